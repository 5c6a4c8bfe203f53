/*
 * Binds the refrigerant row holder's title, checkbox, image and cart icon views from the row view;
 * unbind sets all four fields back to null. Each lookup fails, naming the quoted field, when its
 * view is missing or has another type.
 */
package com.meldarex.checkncharge.select_area;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.emerson.checkncharge.R;

public class SelectRefrigerantPopup_adapter$ViewHolder_ViewBinding implements Unbinder {
    private SelectRefrigerantPopup_adapter.ViewHolder target;

    public SelectRefrigerantPopup_adapter$ViewHolder_ViewBinding(SelectRefrigerantPopup_adapter.ViewHolder target, View source) {
        this.target = target;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.iconView = Utils.findRequiredViewAsType(source, R.id.iconView, "field 'iconView'", TextView.class);
    }

    @Override
    public void unbind() {
        target.title = null;
        target.checkBox = null;
        target.imageView = null;
        target.iconView = null;
    }
}
