/*
 * Fills a SetSystemValue_adapter cell holder's label and value text views from an inflated row,
 * and clears them again on unbind. Both lookups are required, so a row layout that lacks either
 * id, or holds another view type there, makes ButterKnife throw.
 */
package com.meldarex.checkncharge.set_system_values;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.emerson.checkncharge.R;

public class SetSystemValue_adapter$CellViewHolder_ViewBinding implements Unbinder {
    private SetSystemValue_adapter.CellViewHolder target;

    public SetSystemValue_adapter$CellViewHolder_ViewBinding(SetSystemValue_adapter.CellViewHolder cellViewHolder, View view) {
        this.target = cellViewHolder;
        cellViewHolder.label = Utils.findRequiredViewAsType(view, R.id.label, "field 'label'", TextView.class);
        cellViewHolder.value = Utils.findRequiredViewAsType(view, R.id.value, "field 'value'", TextView.class);
    }

    @Override
    public void unbind() {
        target.label = null;
        target.value = null;
    }
}
