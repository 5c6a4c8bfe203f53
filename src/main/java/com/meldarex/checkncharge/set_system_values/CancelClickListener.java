/*
 * Sets the cancel flag before dismissing the popup, so the dismiss listener skips committing the
 * wheel value and resets the flag.
 */
package com.meldarex.checkncharge.set_system_values;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final ItemClickHandler handler;

    CancelClickListener(ItemClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        handler.activity.cancelled = true;
        handler.activity.popupWindow.dismiss();
    }
}
