/*
 * Connects PurchaseRefrigerantActivity to its layout. After the base binding runs, the title text
 * and the list are looked up by id and stored in the activity's fields, and binding fails when
 * either view is missing or of another type.
 */
package com.meldarex.checkncharge.purchase;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.emerson.checkncharge.R;
import com.meldarex.checkncharge.base.BaseActivity_ViewBinding;

public class PurchaseRefrigerantActivity_ViewBinding extends BaseActivity_ViewBinding {

    public PurchaseRefrigerantActivity_ViewBinding(PurchaseRefrigerantActivity activity, View view) {
        super(activity, view);
        activity.textView = Utils.findRequiredViewAsType(view, R.id.titleTextView, "field 'textView'", TextView.class);
        activity.listView = Utils.findRequiredViewAsType(view, R.id.listView, "field 'listView'", ListView.class);
    }
}
