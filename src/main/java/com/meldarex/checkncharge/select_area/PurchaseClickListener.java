/*
 * Handles the purchase button of the dialog that RefrigerantItemClickListener builds for an
 * unpurchased refrigerant. If the billing service is unavailable, it shows a message with only an
 * OK button and stops. Otherwise it starts the purchase flow for the refrigerant's product id
 * through the activity's billing client.
 */
package com.meldarex.checkncharge.select_area;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.emerson.checkncharge.R;

import billing.library.android.inapp.service.BillingSupport;

class PurchaseClickListener implements DialogInterface.OnClickListener {

    final RefrigerantItemClickListener listener;

    final String refrigerant;

    PurchaseClickListener(RefrigerantItemClickListener listener, String refrigerant) {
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
            return;
        }

        // The cast needs the listener's context to be the SelectAreaActivity itself, which is the
        // case for the listener built in showRefrigerantPopup.
        listener.activity.billingClient.launchPurchase((SelectAreaActivity)listener.context, listener.activity.toProductId(refrigerant));
    }
}
