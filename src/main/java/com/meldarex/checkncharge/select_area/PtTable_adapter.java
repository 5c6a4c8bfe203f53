/*
 * Adapter for the table, holding Label rows whose key is shown as temperature and whose value is
 * shown as pressure. Unit flags come from stored settings in the constructor. setRows rewrites the
 * rows into those units before keeping them, so getView only displays them.
 */
package com.meldarex.checkncharge.select_area;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.emerson.checkncharge.R;
import com.meldarex.checkncharge.calculator.Calculations;
import com.meldarex.checkncharge.model.Label;
import com.meldarex.checkncharge.base.App;
import com.meldarex.checkncharge.helpers.PrefsStore;

import java.util.List;

public class PtTable_adapter extends BaseAdapter {

    LayoutInflater inflater;
    List<Label> rows;
    private PrefsStore settings;
    private Calculations converter;
    private boolean celsius;
    private boolean useKpa;



    /**
     * The flags must be read before setRows runs, because setRows reads them; if left false, the
     * rows would skip conversion.
     */
    public PtTable_adapter(Context context, List<Label> rows) {

        settings = PrefsStore.getInstance(App.getAppContext().getSharedPreferences("prefs", Context.MODE_PRIVATE));
        converter = new Calculations();
        celsius = settings.isCelcius();
        useKpa = settings.isKPA();


        inflater = LayoutInflater.from(context);
        setRows(rows);
    }

    /**
     * Converts in place: each Label's value and key are overwritten, so every holder of those
     * Label objects sees the converted numbers. With both flags false, the rows are kept
     * unchanged.
     */
    public void setRows(List<Label> rows) {

        if (useKpa){
            for(int i=0; i<rows.size(); i++){
                rows.get(i).value = converter.psiToKpa(rows.get(i).value);
            }
        }

        if (celsius){
            for(int i=0; i<rows.size(); i++){
                rows.get(i).key = converter.fahrenheitToCelsius(rows.get(i).key);
            }
        }


        this.rows = rows;
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    /**
     * Returns the position, not the Label.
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
            convertView = inflater.inflate(R.layout.list_item_pttable, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // key fills the temperature column and value the pressure column, matching the headings
        // PtTable sets from the same settings.
        holder.temp.setText(rows.get(position).key);
        holder.pressure.setText(rows.get(position).value);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.pressure)        TextView pressure;
        @BindView(R.id.temp)        TextView temp;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
