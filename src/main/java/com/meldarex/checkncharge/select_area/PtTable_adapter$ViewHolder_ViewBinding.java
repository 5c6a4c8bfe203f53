/*
 * Fills a PtTable_adapter.ViewHolder with a row's pressure and temperature text views, found by
 * id, and clears both on unbind so the holder stops referring to the row.
 */
package com.meldarex.checkncharge.select_area;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.emerson.checkncharge.R;

public class PtTable_adapter$ViewHolder_ViewBinding implements Unbinder {
    private PtTable_adapter.ViewHolder target;


    public PtTable_adapter$ViewHolder_ViewBinding(PtTable_adapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.pressure = Utils.findRequiredViewAsType(view, R.id.pressure, "field 'pressure'", TextView.class);
        viewHolder.temp = Utils.findRequiredViewAsType(view, R.id.temp, "field 'temp'", TextView.class);
    }

    @Override
    public void unbind() {
        target.pressure = null;
        target.temp = null;
    }
}
