/*
 * Handles the restore button of the purchase dialog. With no billing service it shows a message
 * with only an OK button. If the billing client is connected and reports the refrigerant's product
 * as purchased, the activity restores it. Otherwise, including when the client is not connected,
 * the user is told no purchase was found for that refrigerant.
 */
package com.meldarex.checkncharge.select_area;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.emerson.checkncharge.R;

import billing.library.android.inapp.service.BillingSupport;

class RestorePurchaseClickListener implements DialogInterface.OnClickListener{

    final RefrigerantItemClickListener listener;

    final String refrigerant;

    RestorePurchaseClickListener(RefrigerantItemClickListener listener, String refrigerant) {
        this.listener = listener;
        this.refrigerant = refrigerant;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(!BillingSupport.isServiceAvailable(listener.context))
        {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(listener.context);
            dialogBuilder.setMessage(listener.activity.getString(R.string.BILLING_SERVICE_NOT_AVAILABLE));
            dialogBuilder.setCancelable(true);
            dialogBuilder.setNegativeButton(listener.activity.getString(R.string.OK_BUTTON), null);
            dialogBuilder.create();
            dialogBuilder.show();
        }
        else if(listener.activity.billingClient.isConnected() && listener.activity.billingClient.isPurchased(listener.activity.toProductId(refrigerant)))
        {
            listener.activity.restorePurchase(listener.activity.toProductId(refrigerant));
        }
        else
        {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(listener.context);
            // The refrigerant name fills the message's format argument.
            dialogBuilder.setMessage(listener.activity.getString(R.string.PURCHASE_NOT_FOUND, refrigerant));
            dialogBuilder.setCancelable(true);
            dialogBuilder.setNegativeButton(listener.activity.getString(R.string.OK_BUTTON), null);
            dialogBuilder.create();
            dialogBuilder.show();
        }
    }
}
