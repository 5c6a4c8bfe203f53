/*
 * Runs after the row tap's message finishes and shows the picker. It sets the wheel to the row's
 * current value, then creates a focusable, outside-touchable PopupWindow spanning the width,
 * centres it over the recycler view and dims what is behind. The new window goes into the
 * activity's popupWindow field and gets a PopupDismissListener carrying this runnable's rowIndex.
 */
package com.meldarex.checkncharge.set_system_values;

import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.emerson.checkncharge.R;
import com.meldarex.checkncharge.utility.AppInfo;

class PopupRunnable implements Runnable {
    final ItemClickHandler handler;
    final int rowIndex;
    final View popupView;

    PopupRunnable(ItemClickHandler handler, int rowIndex, View popupView) {
        this.handler = handler;
        this.rowIndex = rowIndex;
        this.popupView = popupView;
    }

    @Override
    public void run() {
        String selectedItem = handler.activity.values.get(rowIndex).replace("°", "");
        // A "-" value starts the wheel mid-list; e.g. 41 options give 41 / 2 = 20. Otherwise the
        // value, with its degree sign stripped, is looked up in the options list.
        handler.activity.selectedIndex = selectedItem.equals("-") ? handler.activity.getOptions(rowIndex).size() / 2 : handler.activity.getOptions(rowIndex).indexOf(selectedItem);
        handler.activity.wheelView.setSelection(handler.activity.selectedIndex);

        Point size = new Point();
        handler.activity.getWindowManager().getDefaultDisplay().getSize(size);

        handler.activity.popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        handler.activity.popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(handler.activity, R.drawable.popup_background_rounded));
        handler.activity.popupWindow.setFocusable(true);
        handler.activity.popupWindow.setOutsideTouchable(true);

        handler.activity.popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        handler.activity.popupWindow.setOnDismissListener(new PopupDismissListener(this));

        handler.activity.popupWindow.showAtLocation(handler.activity.recyclerView, Gravity.CENTER, 0, 0);

        AppInfo.dimBehind(handler.activity.popupWindow, handler.activity);
    }
}
