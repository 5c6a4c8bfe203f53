/*
 * Feeds a RecyclerView of labelled system values, pairing labels and values by position, with the
 * label list setting the row count. The context must be a SetSystemValueActivity, because the
 * adapter reads its calculatorHolder.chargeCheckType to decide header and selectable rows, and
 * asks it which rows are editable or default. In superheat mode positions 2 and 4 become headers,
 * and every other position is a cell whose value is shown in the stored temperature or pressure
 * unit. Preferences supply the units, read once at construction, and the superheat-known choice,
 * read on each bind, which checks one header and collapses spacer rows. Row taps reach an
 * ItemSelectionListener.
 */
package com.meldarex.checkncharge.set_system_values;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.emerson.checkncharge.R;
import com.meldarex.checkncharge.calculator.Calculations;
import com.meldarex.checkncharge.base.App;
import com.meldarex.checkncharge.helpers.ChargeCheckType;
import com.meldarex.checkncharge.helpers.PrefsStore;
import com.mikepenz.iconics.IconicsColor;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.IconicsSize;
import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome;

import java.util.List;

public class SetSystemValue_adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    LayoutInflater inflater;
    Context context;
    List<String> labels;
    /**
     * Each cell position is also looked up in values, so it needs an entry for every cell row the
     * labels produce.
     */
    List<String> values;
    private PrefsStore prefs = PrefsStore.getInstance(App.getAppContext().getSharedPreferences("prefs", Context.MODE_PRIVATE));
    private Calculations converter = new Calculations();
    /**
     * Units are captured when the adapter is built, so changing them in settings afterwards only
     * affects adapters built later.
     */
    private boolean celsius = prefs.isCelcius();
    private boolean kpa = prefs.isKPA();
    /**
     * Handed to each holder as it is created, not read at click time.
     */
    private ItemSelectionListener listener;

    public SetSystemValue_adapter(Context context, List<String> labels, List<String> values) {

        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.labels = labels;
        this.values = values;

    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the superheat check type has headers. For example, with seven labels, positions 2
        // and 4 render as headers and 0, 1, 3, 5 and 6 render as cells.
        if (((SetSystemValueActivity) context).calculatorHolder.chargeCheckType == ChargeCheckType.CCSuperheat)
            if (position == 2 || position == 4)
                return 2;

        return 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        final View cell = inflater.inflate(R.layout.list_item_set_system_value, parent, false);
        final View header = inflater.inflate(R.layout.superheat_header, parent, false);

        // View type 1 is a cell and any other type is a header. The listener is captured here, so
        // holders created before setOnItemSelectedListener keep a null listener and ignore taps.
        if (viewType == 1) {
            return new SetSystemValue_adapter.CellViewHolder(cell, listener);
        } else {
            return new SetSystemValue_adapter.HeaderViewHolder(header, listener);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = holder.getItemViewType();

        if (type == 1) {
            CellViewHolder cellHolder = (CellViewHolder) holder;
            TextView label = cellHolder.label;
            TextView value = cellHolder.value;
            View itemView = cellHolder.itemView;


            label.setText(labels.get(position));

            // Editable rows hold Fahrenheit temperatures. With Celsius selected, default rows go
            // through the delta conversion and the others through the absolute conversion.
            if (((SetSystemValueActivity) context).isEditableRow(position)) {
                if (!celsius) {
                    value.setText(context.getString(R.string.SYSTEM_VALUE_STRING, values.get(position), "°"));
                } else if (!((SetSystemValueActivity) context).isDefaultRow(position)) {
                    value.setText(context.getString(R.string.SYSTEM_VALUE_STRING, converter.fahrenheitToCelsius(values.get(position)), "°"));
                } else {
                    value.setText(context.getString(R.string.SYSTEM_VALUE_STRING, converter.fahrenheitDeltaToCelsius(values.get(position)), "°"));
                }
            } else {
                // Other rows hold psig values, converted to kPa when that unit is set. Four
                // hair-space characters take the place of the degree sign used on temperature
                // rows.
                if (!kpa) {
                    value.setText(context.getString(R.string.SYSTEM_VALUE_STRING, values.get(position), "\u200A\u200A\u200A\u200A"));
                } else {
                    value.setText(context.getString(R.string.SYSTEM_VALUE_STRING, converter.psiToKpa(values.get(position)), "\u200A\u200A\u200A\u200A"));
                }
            }

            // Dims rows that can't be selected and collapses spacer rows.
            itemView.setClickable(isSelectable(position));
            // Both alpha branches run because holders are recycled, and a dimmed holder reused for
            // a selectable position would otherwise stay dimmed.
            if (!isSelectable(position)) {
                label.setAlpha(0.25f);
                value.setAlpha(0.25f);
            } else {
                label.setAlpha(1f);
                value.setAlpha(1f);
            }

            // Visible rows get their height back from the label's minimum height, which undoes the
            // zero height that a recycled spacer row may have left.
            if (!isSpacer(position)) {
                itemView.setVisibility(View.VISIBLE);
                itemView.getLayoutParams().height = cellHolder.label.getMinHeight();
            } else {
                itemView.setVisibility(View.GONE);
                itemView.getLayoutParams().height = 0;
            }

        } else if (type == 2) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            headerHolder.headerText.setText(labels.get(position));
            // A superheatKnown of 1 checks the header at position 2 and 0 checks the one at 4. Any
            // other value shows both as empty circles.
            if (prefs.getSuperheatKnown() == 1 && position == 2 || prefs.getSuperheatKnown() == 0 && position == 4) {

                headerHolder.headerImage.setImageDrawable(new IconicsDrawable(context)
                        .icon(FontAwesome.Icon.faw_check_circle)
                        .color(IconicsColor.colorRes(R.color.CheckChargeBlue))
                        .size(IconicsSize.dp(22)));
            } else
                headerHolder.headerImage.setImageDrawable(new IconicsDrawable(context)
                        .icon(FontAwesome.Icon.faw_circle)
                        .color(IconicsColor.colorRes(R.color.CheckChargeBlue))
                        .size(IconicsSize.dp(22)));
        }
    }

    /**
     * In superheat mode a row is unselectable when it is a spacer, when it is row 1 and values[0]
     * is "-", or when it is row 6 and values[5] is "-". Subcooling and airflow block only row 1
     * when values[0] is "-". For example, superheat with superheatKnown 1 makes rows 5 and 6
     * spacers, so they are unselectable whatever their values.
     */
    public boolean isSelectable(int row) {
        if (((SetSystemValueActivity) context).calculatorHolder.chargeCheckType == ChargeCheckType.CCSuperheat
                && ((row == 1 && values.get(0).equals("-"))
                || (row == 6) && values.get(5).equals("-")
                || isSpacer(row))) {
            return false;
        }

        if (((SetSystemValueActivity) context).calculatorHolder.chargeCheckType == ChargeCheckType.CCSubcooling
                && (row == 1) && values.get(0).equals("-")) {
            return false;
        }

        if (((SetSystemValueActivity) context).calculatorHolder.chargeCheckType == ChargeCheckType.CCAirflow
                && (row == 1) && values.get(0).equals("-")) {
            return false;
        }

        return true;
    }

    /**
     * Must be called before the RecyclerView creates holders, since each holder keeps the listener
     * it was built with.
     */
    public void setOnItemSelectedListener(ItemSelectionListener listener) {
        this.listener = listener;
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sectionHeaderImageView)
        ImageView headerImage;

        @BindView(R.id.sectionHeaderTextView)
        TextView headerText;

        public HeaderViewHolder(@NonNull View itemView, final ItemSelectionListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Headers report taps just like cells. NO_POSITION is skipped, which happens when the
            // holder's item was removed or layout is still pending.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        int pos = getAdapterPosition();
                        if (pos != RecyclerView.NO_POSITION) {
                            listener.onItemSelected(pos);
                        }
                    }
                }
            });
        }
    }

    static class CellViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.label)
        TextView label;

        @BindView(R.id.value)
        TextView value;

        public CellViewHolder(@NonNull View row, final ItemSelectionListener listener) {
            super(row);
            ButterKnife.bind(this, row);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        int pos = getAdapterPosition();
                        if (pos != RecyclerView.NO_POSITION) {
                            listener.onItemSelected(pos);
                        }
                    }
                }
            });
        }
    }

    /**
     * Spacer rows depend on superheatKnown alone, whatever the check type: 0 hides row 3, 1 hides
     * rows 5 and 6, and 2 hides rows 3, 5 and 6. Any other value yields no spacers.
     */
    public boolean isSpacer(int row){
        return (prefs.getSuperheatKnown() == 0 && row == 3 || prefs.getSuperheatKnown() == 1 && (row == 5 || row == 6)
                || prefs.getSuperheatKnown() == 2 && (row == 3 || row == 5 || row == 6));
    }

    /**
     * Receives the adapter position of a tapped header or cell.
     */
    public interface ItemSelectionListener {
        void onItemSelected(int position);
    }
}
