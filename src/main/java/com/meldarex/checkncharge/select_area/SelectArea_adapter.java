/*
 * Supplies the rows of the area list, one for each entry of calculatorHolder.getTabTitles, each a
 * bold title with a font icon colored by position. Views are recycled through a ViewHolder kept in
 * the row's tag. getItem and getItemId both return the position itself, which is what the
 * activity's click handler switches on.
 */
package com.meldarex.checkncharge.select_area;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.emerson.checkncharge.R;
import com.meldarex.checkncharge.base.App;

import java.util.List;

public class SelectArea_adapter extends BaseAdapter  {

    LayoutInflater inflater;
    List<String> areas;
    String[] icons;


    public SelectArea_adapter(Context context) {
        inflater = LayoutInflater.from(context);
        // The context must be a SelectAreaActivity, or this cast fails.
        areas = ((SelectAreaActivity) context).calculatorHolder.getTabTitles();
        // The icon tokens are indexed by position, so a title list longer than four entries would
        // read past this array.
        icons = new String[]{"{faw_fire_alt}", "{faw_snowflake}", "{faw_wind}", "{faw_table}" };

    }


    @Override
    public int getCount() {
        return areas.size();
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
            convertView = inflater.inflate(R.layout.list_item_select_area, parent, false);
            holder = new ViewHolder(convertView);
            // Bold is applied only on first inflation; recycled rows keep it from then on.
            holder.title.setTypeface(null, Typeface.BOLD);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // This is where you set the view properties at the position
        holder.iconView.setText(icons[position]);
        // Position 3 and any later row keep the gray default; positions 0, 1 and 2 get red, blue
        // and light blue.
        int iconColor = ResourcesCompat.getColor(App.getAppContext().getResources(), R.color.lightGray, null);

        switch (position) {
            case 0:
                iconColor =  ResourcesCompat.getColor(App.getAppContext().getResources(), R.color.graphRed, null);
                break;
            case 1:
                iconColor =  ResourcesCompat.getColor(App.getAppContext().getResources(), R.color.graphBlue, null);
                break;
            case 2:
                iconColor =  ResourcesCompat.getColor(App.getAppContext().getResources(), R.color.lightBlue, null);
                break;
        }
        holder.iconView.setTextColor(iconColor);
        holder.title.setText(areas.get(position));
        return convertView;


    }
}
