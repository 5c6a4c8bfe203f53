/*
 * Binds SettingsActivity's list and title views after the base class binding has filled its own
 * fields. Both lookups are required, so a layout that lacks either id, or has another view type
 * there, throws at bind time.
 */
package com.meldarex.checkncharge.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.emerson.checkncharge.R;
import com.meldarex.checkncharge.base.BaseActivity_ViewBinding;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class SettingsActivity_ViewBinding extends BaseActivity_ViewBinding {
    public SettingsActivity_ViewBinding(SettingsActivity settingsActivity, View view) {
        super(settingsActivity, view);
        settingsActivity.listView = Utils.findRequiredViewAsType(view, R.id.listView, "field 'listView'", StickyListHeadersListView.class);
        settingsActivity.titleTextView = Utils.findRequiredViewAsType(view, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    }
}
