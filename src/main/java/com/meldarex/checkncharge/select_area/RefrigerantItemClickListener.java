/*
 * Reacts to a tap on a row in the refrigerant popup. A purchased refrigerant is saved, its
 * calculator is selected, the popup closes and the title is refreshed. A one-time subcooling
 * notice follows until the user hides it through NoticeDismissListener. An unpurchased refrigerant
 * is logged and answered with a dialog whose purchase and restore buttons pass the same name to
 * PurchaseClickListener and RestorePurchaseClickListener.
 */
package com.meldarex.checkncharge.select_area;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import com.emerson.checkncharge.R;
import com.meldarex.checkncharge.calculator.Analytics;

class RefrigerantItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * The dialog button listeners read both fields to reach the activity's billing client,
     * settings and strings.
     */
    final SelectAreaActivity activity;
    final Context context;

    RefrigerantItemClickListener(SelectAreaActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Shares the activity's lastClickTime with its other tap handlers, so a tap within 600 ms
        // of the last accepted one anywhere on the screen is dropped; a tap accepted at 1000 ms
        // makes one at 1400 ms be ignored.
        if ((SystemClock.elapsedRealtime() - activity.lastClickTime) < 600) {
            return;
        }
        activity.lastClickTime = SystemClock.elapsedRealtime();

        // The position indexes the same name list the popup adapter was built from, so the row and
        // the refrigerant match.
        String refrigerant = activity.calculatorHolder.getRefrigerantNames().get(position);
        // if refrigerant purchased
        if (activity.isRefrigerantPurchased(position)) {
            activity.refrigerantSettings.setSavedRefrigerant(refrigerant);
            // Passes the value read back from settings rather than the local name, so the
            // calculator follows what was actually stored.
            activity.selectCalculator(activity.refrigerantSettings.getSavedRefrigerant());
            // Dismissing fires the popup's dismiss listener, which logs the saved refrigerant as
            // selected.
            activity.popupWindow.dismiss();

            activity.updateTitle();
            if (!activity.refrigerantSettings.isCriticallyChargedSystemShown()) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                dialogBuilder.setTitle(activity.getString(R.string.NOTICE));
                dialogBuilder.setMessage(activity.getString(R.string.USE_OF_SUBCOOLING));
                dialogBuilder.setCancelable(true);
                dialogBuilder.setNegativeButton(activity.getString(R.string.OK_BUTTON), null);
                dialogBuilder.setPositiveButton(activity.getString(R.string.DONT_SHOW_AGAIN), new NoticeDismissListener(this));
                dialogBuilder.create();
                dialogBuilder.show();

            }
        } else {
            // Log Purchase refrigerant event
            Analytics.logPurchaseRefrigerant(refrigerant);

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
            dialogBuilder.setTitle(activity.getString(R.string.PURCHASE_REF));
            dialogBuilder.setMessage(activity.getString(R.string.MUST_PURCHASE, refrigerant));
            dialogBuilder.setCancelable(true);
            dialogBuilder.setNegativeButton(activity.getString(R.string.NO_THANKS_BUTTON), null);

            dialogBuilder.setPositiveButton(activity.getString(R.string.PURCHASE_BUTTON), new PurchaseClickListener(this, refrigerant));
            dialogBuilder.setNeutralButton(activity.getString(R.string.RESTORE_PURCHASE_BUTTON), new RestorePurchaseClickListener( this, refrigerant));

            dialogBuilder.create();
            dialogBuilder.show();

        }
    }
}
