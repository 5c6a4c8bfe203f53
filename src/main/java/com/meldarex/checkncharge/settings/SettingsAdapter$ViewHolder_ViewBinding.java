package com.meldarex.checkncharge.settings;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SettingsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SettingsAdapter.ViewHolder target;

    /**
     * Fills all five row fields. Each lookup is required, so a missing or wrongly typed view makes
     * ButterKnife throw. The title id resolves through the R class imported here, the others
     * through the app's R.
     */
    public SettingsAdapter$ViewHolder_ViewBinding(SettingsAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.title = (TextView) Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        viewHolder.iconView = (TextView) Utils.findRequiredViewAsType(view, com.emerson.checkncharge.R.id.iconView, "field 'iconView'", TextView.class);
        viewHolder.unitLeft = (TextView) Utils.findRequiredViewAsType(view, com.emerson.checkncharge.R.id.unitLeft, "field 'unitLeft'", TextView.class);
        viewHolder.unitRight = (TextView) Utils.findRequiredViewAsType(view, com.emerson.checkncharge.R.id.unitRight, "field 'unitRight'", TextView.class);
        viewHolder.unitSwitch = (Switch) Utils.findRequiredViewAsType(view, com.emerson.checkncharge.R.id.unitSwitch, "field 'unitSwitch'", Switch.class);
    }

    @Override
    public void unbind() {
        target.title = null;
        target.iconView = null;
        target.unitLeft = null;
        target.unitRight = null;
        target.unitSwitch = null;
    }
}
