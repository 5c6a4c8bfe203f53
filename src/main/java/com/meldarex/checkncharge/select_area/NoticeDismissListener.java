/*
 * Records that the critically-charged-system notice has been seen once "Don't show again" is
 * pressed, so RefrigerantItemClickListener stops showing it.
 */
package com.meldarex.checkncharge.select_area;

import android.content.DialogInterface;

class NoticeDismissListener implements DialogInterface.OnClickListener {

    final RefrigerantItemClickListener listener;

    NoticeDismissListener(RefrigerantItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.activity.refrigerantSettings.setCriticallyChargedSystemShown();
    }
}
