/*
 * Binds the settings list's section header holder to its title text view, and throws if the layout
 * lacks it or holds another view type. unbind nulls the field so the holder drops the view.
 */
package com.meldarex.checkncharge.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.emerson.checkncharge.R;

public class SettingsAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    private SettingsAdapter.HeaderViewHolder target;

    public SettingsAdapter$HeaderViewHolder_ViewBinding(SettingsAdapter.HeaderViewHolder headerViewHolder, View view) {
        this.target = headerViewHolder;
        headerViewHolder.title = Utils.findRequiredViewAsType(view, R.id.section, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        target.title = null;
    }
}
