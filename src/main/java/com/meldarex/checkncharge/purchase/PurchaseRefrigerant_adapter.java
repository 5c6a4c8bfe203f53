/*
 * Adapter for the purchase list, with one row per refrigerant name. Each row shows the name, its
 * icon and either a cart marker or a check mark, depending on whether the activity reports it
 * purchased. Rows are recycled through a ViewHolder kept in the view's tag.
 */
package com.meldarex.checkncharge.purchase;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.emerson.checkncharge.R;

import java.util.List;

public class PurchaseRefrigerant_adapter extends BaseAdapter {
    Context context;
    List<String> items;
    LayoutInflater inflater;

    /**
     * context must be a PurchaseRefrigerantActivity, since getView casts it to read icons and
     * purchase state.
     */
    public PurchaseRefrigerant_adapter(Context context, List<String> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Returns the position itself, not the name.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_purchase_refrigerant, parent, false);
            holder = new ViewHolder(convertView);
            // Set once at inflation; recycled rows keep the bold face.
            holder.title.setTypeface(null, Typeface.BOLD);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String item = items.get(position);
        // Icons are read by the same position as names, so the icon list must line up with items
        // and be at least as long.
        holder.imageView.setImageResource(((PurchaseRefrigerantActivity)context).calculatorHolder.getRefrigerantIcons().get(position));
        holder.title.setText(item);
        // Each branch resets text, alpha and visibility because a recycled row may still carry the
        // other state.
        if(!((PurchaseRefrigerantActivity)context).isRefrigerantPurchased(position)) {
            holder.checkBoxImage.setText("");
            holder.title.setAlpha(1f);
            holder.imageView.setAlpha(1f);
            holder.price.setText("{faw-shopping-cart}");
            holder.price.setVisibility(View.VISIBLE);
        }else{
            holder.checkBoxImage.setText("{faw-check}");
            holder.title.setAlpha(0.439216f);
            holder.imageView.setAlpha(0.439216f);
            // INVISIBLE keeps the price's space, so purchased and unpurchased rows stay aligned.
            holder.price.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.title)        TextView title;
        @BindView(R.id.checkBoxImage)      TextView checkBoxImage;
        @BindView(R.id.imageView)    ImageView imageView;
        @BindView(R.id.price) TextView price;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
