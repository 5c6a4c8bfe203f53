/*
 * Binds the area row holder's title and icon text views from the row view, and unbind sets both
 * fields back to null so the holder no longer refers to the views. A missing or mistyped view
 * makes the lookup fail with the field's name in the error.
 */
package com.meldarex.checkncharge.select_area;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.emerson.checkncharge.R;

public class SelectArea_adapter$ViewHolder_ViewBinding implements Unbinder {
    private SelectArea_adapter.ViewHolder target;

    public SelectArea_adapter$ViewHolder_ViewBinding(SelectArea_adapter.ViewHolder target, View source) {
        this.target = target;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.iconView = Utils.findRequiredViewAsType(source, R.id.iconView, "field 'iconView'", TextView.class);
    }

    @Override
    public void unbind() {
        target.title = null;
        target.iconView = null;
    }
}
