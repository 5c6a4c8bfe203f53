/*
 * Shows a table of saturation temperature against pressure for the selected refrigerant. onCreate
 * titles the screen, picks °F/°C and psig/kPa headings from stored settings and hides the
 * bubble/dew tabs for non-blends. It then checks the bubble tab, which drives onCheckedChanged to
 * load the sorted rows for that tab index into PtTable_adapter. Later tab changes reuse the same
 * adapter.
 */
package com.meldarex.checkncharge.select_area;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.emerson.checkncharge.R;
import com.meldarex.checkncharge.model.Label;
import com.meldarex.checkncharge.base.App;
import com.meldarex.checkncharge.base.BaseActivity;
import com.meldarex.checkncharge.helpers.PrefsStore;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.List;

public class PtTable extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.ptlistview)
    ListView ptlistview;
    @BindView(R.id.tabSegment)
    SegmentedGroup tabSegment;
    @BindView(R.id.bubbleTab)
    RadioButton bubbleTab;
    @BindView(R.id.dewTab)
    RadioButton dewTab;
    @BindView(R.id.temperatureTitle)
    TextView temperatureTitle;
    @BindView(R.id.pressureTitle)
    TextView pressureTitle;

    /**
     * Field initializers run before the activity has a base context, so the application context is
     * used; celsius and useKpa are read once here, per instance.
     */
    private PrefsStore settings = PrefsStore.getInstance(App.getAppContext().getSharedPreferences("prefs", Context.MODE_PRIVATE));
    private boolean celsius = settings.isCelcius();
    private boolean useKpa = settings.isKPA();
    PtTable_adapter adapter;


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int radioId) {

        // bubbleTab maps to 0 and dewTab to 1; any other id leaves tabIndex unchanged.
        switch (radioId) {
            case R.id.bubbleTab:
                tabIndex = 0;
                break;
            case R.id.dewTab:
                tabIndex = 1;
                break;
        }
        List<Label> rows = calculatorHolder.getSortedEntries(tabIndex);
        // The first call creates and attaches the adapter; later calls hand it new rows, which it
        // converts to the chosen units before the redraw.
        if (adapter == null) {
            adapter = new PtTable_adapter(this, rows);
            ptlistview.setAdapter(adapter);
        } else {
            adapter.setRows(rows);
            adapter.notifyDataSetChanged();
        }
    }

    int tabIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initLayout(R.layout.activity_pttable);

        titleTextView.setText(getString(R.string.PT_Table) + "\n" + calculatorHolder.selectedRefrigerant.refrigerantName);
        // Non-blends lose the tab bar but still get the bubble rows, since tab index 0 is checked
        // below.
        if (!calculatorHolder.selectedRefrigerant.blend) {
            tabSegment.setVisibility(View.GONE);
        }
        if (!celsius){
            temperatureTitle.setText( getString(R.string.SATURATION_TEMPERATURE) + "\n\u00B0F");
        }else{
            temperatureTitle.setText( getString(R.string.SATURATION_TEMPERATURE) + "\n\u00B0C");
        }

        if (!useKpa){
            pressureTitle.setText( getString(R.string.PRESSURE) + "\npsig");
        }else{
            pressureTitle.setText( getString(R.string.PRESSURE) + "\nkPa");
        }

        // The listener must be attached before the check below, or no rows are loaded.
        tabSegment.setOnCheckedChangeListener(this);
        tabSegment.setTintColor(ContextCompat.getColor(getApplicationContext(), R.color.CheckChargeBlue));
        bubbleTab.setChecked(true);// this will trigger listener

    }

}
