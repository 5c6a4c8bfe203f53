package com.meldarex.checkncharge.purchase;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PurchaseRefrigerant_adapter$ViewHolder_ViewBinding implements Unbinder {

    public PurchaseRefrigerant_adapter$ViewHolder_ViewBinding(PurchaseRefrigerant_adapter.ViewHolder viewHolder, View view) {
        viewHolder.title = Utils.d(view, R.id.title, "field 'title'", TextView.class);
        viewHolder.checkBoxImage = Utils.d(view, com.emerson.checkncharge.R.id.checkBoxImage, "field 'checkBoxImage'", TextView.class);
        viewHolder.imageView = Utils.d(view, com.emerson.checkncharge.R.id.imageView, "field 'imageView'", ImageView.class);
        viewHolder.price = Utils.d(view, com.emerson.checkncharge.R.id.price, "field 'price'", TextView.class);
    }
}
