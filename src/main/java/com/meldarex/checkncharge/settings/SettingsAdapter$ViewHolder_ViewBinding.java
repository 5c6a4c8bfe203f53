/*
 * Connects a settings row holder to the views it renders: the title, the icon text, the two unit
 * captions and the unit switch. SettingsAdapter builds each holder once per inflated row and keeps
 * it in the view's tag, so this binding runs once per row view, not on every rebind of a recycled
 * row.
 */
package com.meldarex.checkncharge.settings;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.emerson.checkncharge.R;

public class SettingsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SettingsAdapter.ViewHolder target;

    /**
     * Fills all five row fields. Each lookup is required, so a missing or wrongly typed view makes
     * ButterKnife throw.
     */
    public SettingsAdapter$ViewHolder_ViewBinding(SettingsAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        viewHolder.iconView = Utils.findRequiredViewAsType(view, R.id.iconView, "field 'iconView'", TextView.class);
        viewHolder.unitLeft = Utils.findRequiredViewAsType(view, R.id.unitLeft, "field 'unitLeft'", TextView.class);
        viewHolder.unitRight = Utils.findRequiredViewAsType(view, R.id.unitRight, "field 'unitRight'", TextView.class);
        viewHolder.unitSwitch = Utils.findRequiredViewAsType(view, R.id.unitSwitch, "field 'unitSwitch'", Switch.class);
    }

    /**
     * Nulling all five fields lets the holder outlive its row without keeping the views.
     */
    @Override
    public void unbind() {
        target.title = null;
        target.iconView = null;
        target.unitLeft = null;
        target.unitRight = null;
        target.unitSwitch = null;
    }
}
