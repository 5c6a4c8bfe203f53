/*
 * Fills SelectAreaActivity's title and list fields from the inflated layout after the base binding
 * runs. Each lookup fails, naming the quoted field in its error, when the view is missing or has
 * the wrong type.
 */
package com.meldarex.checkncharge.select_area;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.emerson.checkncharge.R;
import com.meldarex.checkncharge.base.BaseActivity_ViewBinding;

public class SelectAreaActivity_ViewBinding extends BaseActivity_ViewBinding {
    public SelectAreaActivity_ViewBinding(SelectAreaActivity target, View source) {
        super(target, source);

        target.textView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'textView'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    }
}
