/*
 * Butter Knife binding for SetSystemValueActivity. After the base binding runs, it looks up the
 * title, recycler view and calculate button by id and stores them in the activity's fields; a
 * missing required view makes the lookup fail.
 */
package com.meldarex.checkncharge.set_system_values;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.emerson.checkncharge.R;
import com.meldarex.checkncharge.base.BaseActivity_ViewBinding;

public class SetSystemValueActivity_ViewBinding extends BaseActivity_ViewBinding {

    public SetSystemValueActivity_ViewBinding(SetSystemValueActivity target, View source) {
        super(target, source);

        target.textView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'textView'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

        View calculateButton = Utils.findRequiredView(source, R.id.calculateButton, "field 'calculateButton' and method 'calculateButtonClicked'");
        target.calculateButton = Utils.castView(calculateButton, R.id.calculateButton, "field 'calculateButton'", Button.class);

        // Routes button taps to calculateButtonClicked through Butter Knife's
        // DebouncingOnClickListener, which drops rapid repeat clicks.
        calculateButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.calculateButtonClicked();
            }
        });
    }
}
