/*
 * A single-choice list that works as a picker wheel. setItems converts the option strings for
 * display using the saved unit settings. While the user scrolls, the row in the middle is checked
 * and reported through onWheelItemChanged; when the scroll comes to rest, the checked row is
 * reported through onWheelItemSelected. A tap checks and centres its row and reports both events
 * at once. The scrollState field links the two scroll callbacks, so scrolls caused by layout are
 * ignored.
 */
package com.meldarex.checkncharge.helpers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.meldarex.checkncharge.base.App;
import com.meldarex.checkncharge.calculator.Calculations;

import java.util.ArrayList;
import java.util.List;

/**
 * Scrolling list of options with one checked item. The item that passes the middle while the
 * user scrolls becomes the current one; a tapped item is picked at once. Positions index the
 * options as given, whatever units they are shown in.
 */
public class WheelView extends ListView implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

    private OnWheelItemSelectedListener listener;
    /**
     * Starts as idle, so scroll reports that arrive before any touch leave the checked item alone.
     */
    private int scrollState = SCROLL_STATE_IDLE;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChoiceMode(CHOICE_MODE_SINGLE);
        setOnScrollListener(this);
        setOnItemClickListener(this);
    }

    /**
     * Shows the options in the user's units: editable rows are temperatures (default rows
     * temperature differences), other rows pressures.
     */
    public void setItems(List<String> options, boolean editable, boolean isDefault) {
        // The settings are read on every call, so a unit change takes effect the next time
        // setItems runs.
        PrefsStore prefs = PrefsStore.getInstance(App.getAppContext().getSharedPreferences("prefs", Context.MODE_PRIVATE));
        boolean kpa = prefs.isKPA();
        boolean celsius = prefs.isCelcius();
        Calculations converter = new Calculations();
        List<String> shown = new ArrayList<>();
        for (String option : options) {
            if (!editable) {
                // Non-editable rows are pressures: converted to kPa when that unit is set,
                // otherwise shown as given in psi.
                shown.add(kpa ? converter.psiToKpa(option) : option);
            } else if (!celsius) {
                shown.add(option);
            } else {
                // Default rows hold differences, so only the scale changes and there is no offset:
                // "9" becomes "5.0", not the Celsius value of 9 °F.
                shown.add(isDefault ? converter.fahrenheitDeltaToCelsius(option) : converter.fahrenheitToCelsius(option));
            }
        }
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, shown));
    }

    /**
     * Checks the item at index and scrolls it to the middle of the five rows shown.
     */
    @Override
    public void setSelection(int index) {
        setItemChecked(index, true);
        // Making index minus two the first visible row puts the chosen row third of five. Near the
        // top, such as index 1, the first row is clamped to 0 and the row cannot be centred.
        super.setSelection(Math.max(index - 2, 0));
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        setSelection(position);
        if (listener != null) {
            listener.onWheelItemChanged(this, position);
            listener.onWheelItemSelected(this, position);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int state) {
        scrollState = state;
        // Reported only when some row is checked, so an empty wheel coming to rest reports
        // nothing.
        if (state == SCROLL_STATE_IDLE && listener != null && getCheckedItemPosition() != INVALID_POSITION) {
            listener.onWheelItemSelected(this, getCheckedItemPosition());
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Middle row example: first visible row 10 with 5 rows visible gives 10 + 2 = 12.
        int middle = firstVisibleItem + visibleItemCount / 2;
        // Layout passes report scrolls too; only the user's scrolling moves the wheel.
        if (scrollState != SCROLL_STATE_IDLE && visibleItemCount > 0 && middle != getCheckedItemPosition()) {
            setItemChecked(middle, true);
            if (listener != null) {
                listener.onWheelItemChanged(this, middle);
            }
        }
    }

    public interface OnWheelItemSelectedListener {
        void onWheelItemChanged(WheelView wheelView, int currentItemPosition);

        void onWheelItemSelected(WheelView wheelView, int position);
    }
}
