/*
 * Reacts to taps on the refrigerant purchase list by showing one of four dialogs. Taps within 600
 * ms of the last accepted tap are dropped. The two refrigerants named in the check only get a
 * complementary notice, and already purchased ones get a notice too. All others get an error when
 * billing is unavailable, or else a prompt whose buttons hand off to PurchaseConfirmListener or
 * RestorePurchaseListener. The activity supplies the names, the purchase state and the shared tap
 * time.
 */
package com.meldarex.checkncharge.purchase;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import com.emerson.checkncharge.R;
import com.meldarex.checkncharge.calculator.Analytics;

import billing.library.android.inapp.service.BillingSupport;

class PurchaseItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Source of names, purchase state and billing; the two dialog listeners reach the activity and
     * context through these fields.
     */
    final PurchaseRefrigerantActivity activity;
    final Context context;

    PurchaseItemClickListener(PurchaseRefrigerantActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

        // Debounce example: with lastClickTime at 10,000 ms, a tap at 10,400 ms gives 400 < 600
        // and is ignored without updating the time, so the window runs from the last accepted tap.
        if (SystemClock.elapsedRealtime() - activity.lastClickTime < 600) return;
        activity.lastClickTime = SystemClock.elapsedRealtime();

        // Position indexes the same list the adapter shows, so it maps the tapped row to its name.
        final String refrigerant = activity.calculatorHolder.getRefrigerantNames().get(position);
        // Exact, case-sensitive match; these two only get an information dialog and never reach
        // the purchase or billing checks.
        if (activity.calculatorHolder.getRefrigerantNames().get(position).equals("R-22") || activity.calculatorHolder.getRefrigerantNames().get(position).equals("R-410A")){
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(activity.getString(R.string.COMPLEMENTARY_REF));
            builder.setMessage(activity.getString(R.string.REF_IS_COMPLEMENTARY));
            builder.setCancelable(true);
            builder.setNegativeButton(activity.getString(R.string.OK_BUTTON), null);
            builder.show();
        } else {
            if (activity.isRefrigerantPurchased(position)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(activity.getString(R.string.ALREADY_PURCHASED));
                builder.setMessage(activity.getString(R.string.PLEASE_SELECT_ANOTHER));
                builder.setCancelable(true);
                builder.setNegativeButton(activity.getString(R.string.OK_BUTTON), null);
                builder.show();
            } else {
                // Logged before the billing check, so an attempt counts even when the service
                // turns out to be unavailable.
                Analytics.logPurchaseRefrigerant(refrigerant);
                if (!BillingSupport.isServiceAvailable(context)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage(activity.getString(R.string.BILLING_SERVICE_NOT_AVAILABLE));
                    builder.setCancelable(true);
                    builder.setNegativeButton(activity.getString(R.string.OK_BUTTON), null);
                    builder.create();
                    builder.show();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(activity.getString(R.string.PURCHASE_REF));
                    builder.setMessage(activity.getString(R.string.WOULD_YOU_LIKE_TO, refrigerant));
                    builder.setCancelable(true);
                    builder.setNegativeButton(activity.getString(R.string.NO_THANKS_BUTTON), null);
                    builder.setPositiveButton(activity.getString(R.string.PURCHASE_BUTTON), new PurchaseConfirmListener(this, refrigerant));
                    builder.setNeutralButton(activity.getString(R.string.RESTORE_PURCHASE_BUTTON), new RestorePurchaseListener(this, refrigerant));
                    builder.create();
                    builder.show();
                }
            }
        }
    }

}
