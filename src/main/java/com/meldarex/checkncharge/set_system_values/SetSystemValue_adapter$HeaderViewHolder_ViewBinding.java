/*
 * Binds a SetSystemValue_adapter header holder to its row by looking up the section header text
 * view and image view as required views, so a layout missing either one throws at bind time.
 * unbind nulls both fields so the holder stops referencing the views.
 */
package com.meldarex.checkncharge.set_system_values;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.emerson.checkncharge.R;

public class SetSystemValue_adapter$HeaderViewHolder_ViewBinding implements Unbinder {
    private SetSystemValue_adapter.HeaderViewHolder target;

    public SetSystemValue_adapter$HeaderViewHolder_ViewBinding(SetSystemValue_adapter.HeaderViewHolder headerViewHolder, View view) {
        this.target = headerViewHolder;
        headerViewHolder.headerText = Utils.findRequiredViewAsType(view, R.id.sectionHeaderTextView, "field 'headerText'", TextView.class);
        headerViewHolder.headerImage = Utils.findRequiredViewAsType(view, R.id.sectionHeaderImageView, "field 'headerImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        target.headerText = null;
        target.headerImage = null;
    }
}
