/*
 * Supplies the refrigerant popup rows from the given name list, taking each row's image, check
 * state and dimming from the owning SelectAreaActivity. A purchased refrigerant shows at full
 * opacity with a checkbox, ticked only for the saved refrigerant. An unpurchased one is dimmed and
 * shows a cart icon instead. Rows are recycled through a ViewHolder in the view tag, and each
 * position serves as both item and id.
 */
package com.meldarex.checkncharge.select_area;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.emerson.checkncharge.R;

import java.util.List;

public class SelectRefrigerantPopup_adapter extends BaseAdapter {
    LayoutInflater inflater;
    List<String> refrigerants;
    /**
     * Must be a SelectAreaActivity; getView casts it on every call to reach calculatorHolder,
     * refrigerantSettings and isRefrigerantPurchased.
     */
    Context context;

    public SelectRefrigerantPopup_adapter(Context context, List<String> refrigerants) {
        inflater = LayoutInflater.from(context);
        this.refrigerants = refrigerants;
        this.context = context;
    }
    @Override
    public int getCount() {
        return refrigerants.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    static class ViewHolder {
        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.checkBox)
        CheckBox checkBox;
        @BindView(R.id.iconView)
        TextView iconView;
        @BindView(R.id.title)
        TextView title;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.list_item_select_refrigerant_popup, parent, false);
            holder = new ViewHolder(convertView);
            holder.title.setTypeface(null, Typeface.BOLD);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String refrigerant = refrigerants.get(position);

        // The icon list is indexed by the same position as the name list, so the two must keep the
        // same length and order.
        holder.imageView.setImageResource(((SelectAreaActivity)context).calculatorHolder.getRefrigerantIcons().get(position));
        holder.title.setText(refrigerant);


        // is refrigerant selected
        if(((SelectAreaActivity) context).refrigerantSettings.getSavedRefrigerant().equals(refrigerant)) {
            holder.checkBox.setChecked(true);
        }
        else {
            holder.checkBox.setChecked(false);
        }

        // Unpurchased rows drop their title and image to about 44% opacity.
        float alpha = 0.439216f;
        holder.title.setAlpha(((SelectAreaActivity) context).isRefrigerantPurchased(position) ? 1 : alpha);
        holder.imageView.setAlpha(((SelectAreaActivity) context).isRefrigerantPurchased(position) ? 1 : alpha);


        // is refrigerant purchased
        holder.iconView.setText("{faw-shopping-cart}");

        // The checkbox and the cart icon swap using INVISIBLE rather than GONE, so both keep their
        // space and the rows stay aligned.
        if(((SelectAreaActivity) context).isRefrigerantPurchased(position)) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.iconView.setVisibility(View.INVISIBLE);
        }
        else {
            holder.checkBox.setVisibility(View.INVISIBLE);
            holder.iconView.setVisibility(View.VISIBLE);
        }

        return convertView;
    }
}
