/*
 * Handles the positive button of the purchase prompt by asking the activity's billing client to
 * start a purchase, using the product id the activity derives from the chosen refrigerant name.
 */
package com.meldarex.checkncharge.purchase;

import android.content.DialogInterface;

class PurchaseConfirmListener implements DialogInterface.OnClickListener {
    final PurchaseItemClickListener itemClickListener;
    final String refrigerant;

    PurchaseConfirmListener(PurchaseItemClickListener itemClickListener, String refrigerant) {
        this.itemClickListener = itemClickListener;
        this.refrigerant = refrigerant;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        itemClickListener.activity.billingClient.launchPurchase((PurchaseRefrigerantActivity) itemClickListener.context, itemClickListener.activity.toProductId(refrigerant));
    }
}
