/*
 * Fills a PurchaseRefrigerant_adapter.ViewHolder with the four row views found by id in an
 * inflated row, and clears them again on unbind; each lookup fails when its view is missing or has
 * another type.
 */
package com.meldarex.checkncharge.purchase;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.emerson.checkncharge.R;

public class PurchaseRefrigerant_adapter$ViewHolder_ViewBinding implements Unbinder {
    private PurchaseRefrigerant_adapter.ViewHolder target;

    public PurchaseRefrigerant_adapter$ViewHolder_ViewBinding(PurchaseRefrigerant_adapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        // checkBoxImage is looked up as a TextView, which matches the adapter setting icon text on
        // it.
        viewHolder.checkBoxImage = Utils.findRequiredViewAsType(view, R.id.checkBoxImage, "field 'checkBoxImage'", TextView.class);
        viewHolder.imageView = Utils.findRequiredViewAsType(view, R.id.imageView, "field 'imageView'", ImageView.class);
        viewHolder.price = Utils.findRequiredViewAsType(view, R.id.price, "field 'price'", TextView.class);
    }

    /**
     * target is kept so that unbind can null the same holder's fields, and the holder then no
     * longer refers to the row views.
     */
    @Override
    public void unbind() {
        target.title = null;
        target.checkBoxImage = null;
        target.imageView = null;
        target.price = null;
    }
}
