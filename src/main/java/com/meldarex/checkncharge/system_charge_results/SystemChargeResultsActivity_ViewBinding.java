/*
 * Fills SystemChargeResultsActivity's annotated view fields from the inflated layout, after the
 * base class binds its own. Each lookup is required, so a missing or wrongly typed view fails with
 * an error that names the field. The charge-range button also gets a debouncing click listener
 * that calls chargeRangeButtonClicked.
 */
package com.meldarex.checkncharge.system_charge_results;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.emerson.checkncharge.R;
import com.meldarex.checkncharge.base.BaseActivity_ViewBinding;
import com.mikepenz.iconics.view.IconicsButton;

public class SystemChargeResultsActivity_ViewBinding extends BaseActivity_ViewBinding {

    public SystemChargeResultsActivity_ViewBinding(final SystemChargeResultsActivity target, View source) {
        super(target, source);

        target.textView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'textView'", TextView.class);
        // One lookup serves both the field and the click handler; the description names both for
        // the error message.
        View view = Utils.findRequiredView(source, R.id.chargeRangeButton, "field 'chargeRangeButton' and method 'chargeRangeButtonClicked'");
        target.chargeRangeButton = Utils.castView(view, R.id.chargeRangeButton, "field 'chargeRangeButton'", IconicsButton.class);
        // The debouncing listener drops a click that follows closely on another before calling the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.chargeRangeButtonClicked();
            }
        });
        target.currentValue = Utils.findRequiredViewAsType(source, R.id.currentValue, "field 'currentValue'", TextView.class);
        target.recommendValue = Utils.findRequiredViewAsType(source, R.id.recommendValue, "field 'recommendValue'", TextView.class);

        target.currentLabel = Utils.findRequiredViewAsType(source, R.id.currentLabel, "field 'currentLabel'", TextView.class);
        target.recommendLabel = Utils.findRequiredViewAsType(source, R.id.recommendLabel, "field 'recommendLabel'", TextView.class);
    }
}
