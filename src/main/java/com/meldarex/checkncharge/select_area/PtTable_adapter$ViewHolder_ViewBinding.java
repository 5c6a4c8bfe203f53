package com.meldarex.checkncharge.select_area;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.emerson.checkncharge.R;

public class PtTable_adapter$ViewHolder_ViewBinding implements Unbinder {

    public PtTable_adapter$ViewHolder_ViewBinding(PtTable_adapter.ViewHolder viewHolder, View view) {
        viewHolder.pressure = Utils.d(view, R.id.pressure, "field 'pressure'", TextView.class);
        viewHolder.temp = Utils.d(view, R.id.temp, "field 'temp'", TextView.class);
    }
}
