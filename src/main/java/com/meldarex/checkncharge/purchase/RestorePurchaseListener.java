/*
 * Handles the restore button of the purchase prompt. It converts the chosen refrigerant name to a
 * product id through the activity and either asks the activity to restore that purchase or tells
 * the user nothing was found.
 */
package com.meldarex.checkncharge.purchase;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.emerson.checkncharge.R;

class RestorePurchaseListener implements DialogInterface.OnClickListener {
    final PurchaseItemClickListener itemClickListener;
    final String refrigerant;

    RestorePurchaseListener(PurchaseItemClickListener itemClickListener, String refrigerant) {
        this.itemClickListener = itemClickListener;
        this.refrigerant = refrigerant;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // restorePurchase runs only when both billingClient checks pass, and the second is skipped
        // if the first fails. Otherwise PURCHASE_NOT_FOUND is filled with the refrigerant name.
        if (itemClickListener.activity.billingClient.isConnected() && itemClickListener.activity.billingClient.isPurchased(itemClickListener.activity.toProductId(refrigerant))) {
            itemClickListener.activity.restorePurchase(itemClickListener.activity.toProductId(refrigerant));
        } else {
            // Built on the tap listener's context, the same one that showed the purchase prompt.
            AlertDialog.Builder builder = new AlertDialog.Builder(itemClickListener.context);
            // The name, not the product id, fills the message so the user sees the refrigerant.
            builder.setMessage(itemClickListener.activity.getString(R.string.PURCHASE_NOT_FOUND, refrigerant));
            builder.setCancelable(true);
            builder.setNegativeButton(itemClickListener.activity.getString(R.string.OK_BUTTON), null);
            builder.create();
            builder.show();
        }
    }
}
