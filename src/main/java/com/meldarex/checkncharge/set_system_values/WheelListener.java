/*
 * Copies every wheel position change into the activity's selectedIndex, which PopupDismissListener
 * reads when committing; the final-selection callback does nothing.
 */
package com.meldarex.checkncharge.set_system_values;

import com.meldarex.checkncharge.helpers.WheelView;

class WheelListener implements WheelView.OnWheelItemSelectedListener {
    final ItemClickHandler handler;

    WheelListener(ItemClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onWheelItemChanged(WheelView wheelView, int currentItemPosition) {
        //Don't handle this until we dismiss the popup
        handler.activity.selectedIndex = currentItemPosition;
    }

    /**
     * The choice is committed on dismiss instead.
     */
    @Override
    public void onWheelItemSelected(WheelView wheelView, int position) {
    }
}
