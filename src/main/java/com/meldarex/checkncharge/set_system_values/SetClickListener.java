/*
 * Dismisses the popup without setting the cancel flag, so the dismiss listener commits the wheel's
 * current selection.
 */
package com.meldarex.checkncharge.set_system_values;

import android.view.View;

class SetClickListener implements View.OnClickListener {
    final ItemClickHandler handler;

    SetClickListener(ItemClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        handler.activity.popupWindow.dismiss();
    }
}
