/*
 * Commits the wheel choice when the popup closes by any route except Cancel. It passes the option
 * at selectedIndex for the stored row to onValueChosen, then clears the cancel flag for the next
 * popup.
 */
package com.meldarex.checkncharge.set_system_values;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final PopupRunnable runnable;

    PopupDismissListener(PopupRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onDismiss() {
        if (!runnable.handler.activity.cancelled) {
            runnable.handler.activity.onValueChosen(runnable.handler.activity.getOptions(runnable.rowIndex), runnable.handler.activity.getOptions(runnable.rowIndex).get(runnable.handler.activity.selectedIndex), runnable.rowIndex);
        }
        runnable.handler.activity.cancelled = false;
        runnable.handler.activity.popupWindow.dismiss();
    }
}
