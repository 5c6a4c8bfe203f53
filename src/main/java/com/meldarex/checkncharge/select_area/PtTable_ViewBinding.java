/*
 * Connects PtTable to its layout. After the base binding, the title, the table list, the tab group
 * with its bubble and dew buttons, and the two column headings are looked up by id and stored in
 * the activity's fields. Each lookup fails when its view is missing or of another type, so the
 * layout must hold all seven ids before onCreate sets texts and listeners on them.
 */
package com.meldarex.checkncharge.select_area;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.emerson.checkncharge.R;
import com.meldarex.checkncharge.base.BaseActivity_ViewBinding;

import info.hoang8f.android.segmented.SegmentedGroup;

public class PtTable_ViewBinding extends BaseActivity_ViewBinding {

    public PtTable_ViewBinding(PtTable ptTable, View view) {
        super(ptTable, view);
        ptTable.titleTextView = Utils.findRequiredViewAsType(view, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        ptTable.ptlistview = Utils.findRequiredViewAsType(view, R.id.ptlistview, "field 'ptlistview'", ListView.class);
        ptTable.tabSegment = Utils.findRequiredViewAsType(view, R.id.tabSegment, "field 'tabSegment'", SegmentedGroup.class);
        ptTable.bubbleTab = Utils.findRequiredViewAsType(view, R.id.bubbleTab, "field 'bubbleTab'", RadioButton.class);
        ptTable.dewTab = Utils.findRequiredViewAsType(view, R.id.dewTab, "field 'dewTab'", RadioButton.class);
        ptTable.temperatureTitle = Utils.findRequiredViewAsType(view, R.id.temperatureTitle, "field 'temperatureTitle'", TextView.class);
        ptTable.pressureTitle = Utils.findRequiredViewAsType(view, R.id.pressureTitle, "field 'pressureTitle'", TextView.class);
    }
}
