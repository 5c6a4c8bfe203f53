/*
 * Shows the outcome of a charge check as a verdict button, two value readouts and a one-bar
 * horizontal chart. onCreate reads the check type, refrigerant and settings held by the base
 * activity's calculatorHolder and refrigerantSettings, and gets the current and target values from
 * Calculations. It compares them in Fahrenheit whole numbers to set the tolerance flag and the
 * button colour and text. Only then does it convert the readouts to Celsius if asked, parse them
 * back as floats for the bar and the dashed target line, and add degree signs last. The options
 * menu opens the area selection or the PT table, with a 600 ms guard against repeated taps.
 */
package com.meldarex.checkncharge.system_charge_results;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.emerson.checkncharge.R;
import com.meldarex.checkncharge.calculator.Analytics;
import com.meldarex.checkncharge.calculator.Calculations;
import com.meldarex.checkncharge.base.BaseActivity;
import com.meldarex.checkncharge.helpers.ChargeCheckType;
import com.meldarex.checkncharge.select_area.PtTable;
import com.meldarex.checkncharge.utility.AppInfo;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.mikepenz.iconics.IconicsColor;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.IconicsSize;
import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome;
import com.mikepenz.iconics.view.IconicsButton;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class SystemChargeResultsActivity extends BaseActivity {

    /**
     * Bound by SystemChargeResultsActivity_ViewBinding, so these fields are filled before onCreate
     * uses them.
     */
    @BindView(R.id.titleTextView)
    TextView textView;
    @BindView(R.id.chargeRangeButton)
    IconicsButton chargeRangeButton;
    @BindView(R.id.currentValue)
    TextView currentValue;
    @BindView(R.id.recommendValue)
    TextView recommendValue;
    @BindView(R.id.currentLabel)
    TextView currentLabel;
    @BindView(R.id.recommendLabel)
    TextView recommendLabel;
    /**
     * Not bound by annotation; looked up in onCreate after the layout is set.
     */
    protected HorizontalBarChart chart;
    String[] labels;
    /**
     * Set only inside the JSON try block, so it stays false if a lookup throws. It turns both the
     * button and the bar green.
     */
    private Boolean withinTolerance = false;
    /**
     * elapsedRealtime timestamp of the last menu tap that was acted on; used by the 600 ms guard
     * in onOptionsItemSelected.
     */
    private long lastClickTime = 0;

    /**
     * The annotation names no id; the generated binding class attaches this to chargeRangeButton.
     * Tapping the verdict button just closes this screen.
     */
    @OnClick
    void chargeRangeButtonClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_system_charge_results);


        // Without a chosen check type nothing here can be computed, so control goes to area
        // selection and every view stays unfilled.
        if (calculatorHolder.chargeCheckType == null) {
            startSelectArea(false);
        } else {
            //reading data
            final boolean celsius = refrigerantSettings.isCelcius();

            textView.setText(AppInfo.buildTitle(calculatorHolder, refrigerantSettings));

            chart = findViewById(R.id.chart1);
            chart.getXAxis().setEnabled(false);
            chart.getAxisRight().setEnabled(false);
            chart.setScaleEnabled(false);
            chart.setPinchZoom(false);

            chart.setClickable(false);

            chart.setDrawGridBackground(true);
            chart.setGridBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.graphGridBackground, null));

            chart.setBorderColor(Color.BLACK);
            chart.getDescription().setEnabled(true);

            Description description = new Description();
            // Pixel dimension divided by density gives a dp number, which the chart treats as its
            // text size; 24 px at density 2 gives 12.
            description.setTextSize((int) (getResources().getDimension(R.dimen.text_Size_Graph_Description) / getResources().getDisplayMetrics().density));
            // A known target (mode 1) uses "required" wording here and in the label below, so the
            // two should change together.
            if(refrigerantSettings.getSuperheatKnown() == 1) {
                description.setText(getString(R.string.DASHED_LINE_KEY_REQUIRED));
            } else {
                description.setText(getString(R.string.DASHED_LINE_KEY));
            }
            chart.setDescription(description);
            // Negative offset moves the description from its default spot toward the plot area.
            chart.getDescription().setYOffset(-15);

            YAxis yAxis = chart.getAxisLeft();

            yAxis.setDrawAxisLine(false);
            yAxis.setGridColor(ResourcesCompat.getColor(getResources(), R.color.graphGridLine, null));
            // Axis starts at 0 with labels on multiples of 5; the maximum is set per check type
            // below.
            yAxis.setAxisMinimum(0);
            yAxis.setGranularity(5f);
            yAxis.setLabelCount(10);

            chart.setFitBars(true);
            chart.animateY(2500);

            Calculations calc = new Calculations();
            // Indexed by ChargeCheckType.ordinal(), so the order must follow the enum's
            // declaration order: superheat, subcooling, outlet dry-bulb.
            labels = new String[]{
                    getString(R.string.SUPERHEAT),
                    getString(R.string.SUBCOOLING),
                    getString(R.string.OUTLET_DRYBULB),
            };

            currentLabel.setText(getString(R.string.CURRENT, labels[calculatorHolder.chargeCheckType.ordinal()]));

            // Only superheat with a known target is called "required"; every other case is
            // labelled "recommended".
            if (calculatorHolder.chargeCheckType == ChargeCheckType.CCSuperheat && refrigerantSettings.getSuperheatKnown() == 1) {
                recommendLabel.setText(getString(R.string.REQUIRED, labels[calculatorHolder.chargeCheckType.ordinal()]));
            } else {
                recommendLabel.setText(getString(R.string.RECOMMENDED, labels[calculatorHolder.chargeCheckType.ordinal()]));
            }

            try {
                if (calculatorHolder.chargeCheckType == ChargeCheckType.CCSuperheat) {
                    // Axis maximum comes from a fixed cell of the refrigerant's superheat lookup
                    // table. A missing row or column throws JSONException, which skips the rest of
                    // this block.
                    yAxis.setAxisMaximum(Float.parseFloat(calculatorHolder.selectedRefrigerant.superheatLookup.getJSONArray(14).getString(1)));

                    currentValue.setText(calc.getCurrentSuperheat(calculatorHolder.selectedRefrigerant));
                    if(refrigerantSettings.getSuperheatKnown() == 0) {
                        recommendValue.setText(calc.lookupTargetSuperheat(calculatorHolder.selectedRefrigerant));
                    } else {
                        recommendValue.setText(calculatorHolder.getRequiredSuperheat());
                    }

                    // Superheat allows a gap of 5 degrees F: current 12 against target 15 differs
                    // by 3, so it counts as within tolerance.
                    withinTolerance = Math.abs(Integer.parseInt(currentValue.getText().toString()) - Integer.parseInt(recommendValue.getText().toString())) <= 5;

                    // For superheat, a reading above target means add charge (blue) and one at or
                    // below it means remove charge (red). This is the reverse of the subcooling
                    // rule.
                    if (Integer.parseInt(currentValue.getText().toString()) > Integer.parseInt(recommendValue.getText().toString())) {
                        ((GradientDrawable)chargeRangeButton.getBackground()).setColor(ContextCompat.getColor(this, R.color.graphBlue));
                        chargeRangeButton.setText(getString(R.string.add_charge));
                    } else {
                        ((GradientDrawable)chargeRangeButton.getBackground()).setColor(ContextCompat.getColor(this, R.color.graphRed));
                        chargeRangeButton.setText(getString(R.string.remove_charge));
                    }
                } else if (calculatorHolder.chargeCheckType == ChargeCheckType.CCSubcooling) {
                    List<String> smallRange = calculatorHolder.getSmallRange();

                    // The last entry of the small range sets the axis top, so the list must not be
                    // empty.
                    yAxis.setAxisMaximum(Float.parseFloat(smallRange.get(smallRange.size() - 1)));

                    currentValue.setText(calc.getCurrentSubcooling(calculatorHolder.selectedRefrigerant));
                    recommendValue.setText(calc.getRequiredSubcooling(calculatorHolder.selectedRefrigerant));

                    // Subcooling and outlet dry-bulb both allow a gap of 3 degrees F.
                    withinTolerance = Math.abs(Integer.parseInt(currentValue.getText().toString()) - Integer.parseInt(recommendValue.getText().toString())) <= 3;

                    // Low subcooling means add charge; equal or higher means remove charge.
                    if (Integer.parseInt(currentValue.getText().toString()) < Integer.parseInt(recommendValue.getText().toString())) {
                        ((GradientDrawable)chargeRangeButton.getBackground()).setColor(ContextCompat.getColor(this, R.color.graphBlue));
                        chargeRangeButton.setText(getString(R.string.add_charge));
                    } else {
                        ((GradientDrawable)chargeRangeButton.getBackground()).setColor(ContextCompat.getColor(this, R.color.graphRed));
                        chargeRangeButton.setText(getString(R.string.remove_charge));
                    }
                } else if (calculatorHolder.chargeCheckType == ChargeCheckType.CCAirflow) {
                    // Axis maximum for airflow comes from a fixed cell of the airflow lookup
                    // table.
                    yAxis.setAxisMaximum(Float.parseFloat(calculatorHolder.selectedRefrigerant.airflowLookup.getJSONArray(8).getString(19)));

                    // The readout shows the magnitude of the outlet dry-bulb, dropping any minus
                    // sign.
                    currentValue.setText(String.valueOf(Math.abs(Integer.parseInt(calc.getOutletDryBulb(calculatorHolder.selectedRefrigerant)))));
                    recommendValue.setText(calc.lookupTargetOutletDryBulb(calculatorHolder.selectedRefrigerant));

                    // The tolerance uses the signed values freshly computed by calc, not the
                    // readout text. A negative reading can therefore fail tolerance even though
                    // its magnitude is close to the target.
                    withinTolerance = Math.abs(Integer.parseInt(calc.getOutletDryBulb(calculatorHolder.selectedRefrigerant)) - Integer.parseInt(calc.lookupTargetOutletDryBulb(calculatorHolder.selectedRefrigerant))) <= 3;

                    // Compares the unsigned readout: below target asks for more airflow, equal or
                    // above asks for less.
                    if (Integer.parseInt(currentValue.getText().toString()) < Integer.parseInt(recommendValue.getText().toString())) {
                        ((GradientDrawable)chargeRangeButton.getBackground()).setColor(ContextCompat.getColor(this, R.color.graphBlue));
                        chargeRangeButton.setText(getString(R.string.increase_airflow));
                    } else {
                        ((GradientDrawable)chargeRangeButton.getBackground()).setColor(ContextCompat.getColor(this, R.color.graphRed));
                        chargeRangeButton.setText(getString(R.string.decrease_airflow));
                    }
                }
            } catch (JSONException e) {
                // On failure the values already written stay as they are and withinTolerance keeps
                // its earlier value.
                e.printStackTrace();
            }
            // Runs after the directional choice, so being within tolerance overrides the blue/red
            // verdict with green.
            if (withinTolerance) {
                ((GradientDrawable)chargeRangeButton.getBackground()).setColor(ContextCompat.getColor(this, R.color.graphGreen));
                if (calculatorHolder.chargeCheckType == ChargeCheckType.CCAirflow) {
                    chargeRangeButton.setText(getString(R.string.correct_airflow));
                } else {
                    chargeRangeButton.setText(getString(R.string.correct_charge));
                }
            }

            // Superheat and subcooling are temperature differences, so they use the delta
            // conversion. Outlet dry-bulb is an absolute temperature.
            if (celsius) {
                // Conversion happens only after all comparisons, so the tolerance and direction
                // always use Fahrenheit numbers.
                if (calculatorHolder.chargeCheckType == ChargeCheckType.CCSuperheat || calculatorHolder.chargeCheckType == ChargeCheckType.CCSubcooling) {
                    currentValue.setText(calc.fahrenheitDeltaToCelsius(currentValue.getText().toString()));
                    recommendValue.setText(calc.fahrenheitDeltaToCelsius(recommendValue.getText().toString()));
                } else {
                    currentValue.setText(calc.fahrenheitToCelsius(currentValue.getText().toString()));
                    recommendValue.setText(calc.fahrenheitToCelsius(recommendValue.getText().toString()));
                }
            } else {
                currentValue.setText(currentValue.getText().toString());
                recommendValue.setText(recommendValue.getText().toString());
            }

            // parse reads a leading number regardless of the pattern. If it fails, both floats
            // stay 0 and the bar and the dashed line are drawn at zero.
            DecimalFormat df = new DecimalFormat("00.0");
            float recommendedValueFloat = 0;
            float currentValueFloat = 0;
            try {
                // Parsed from the possibly converted text, so the chart is in the same unit as the
                // readouts.
                recommendedValueFloat = df.parse(recommendValue.getText().toString()).floatValue();

                currentValueFloat = df.parse(currentValue.getText().toString()).floatValue();
            } catch (ParseException e) {
                e.printStackTrace();
            }

            Legend legend = chart.getLegend();
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
            legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            legend.setDrawInside(false);
            // Same px-to-dp scaling as the description text.
            legend.setFormSize((int) (getResources().getDimension(R.dimen.text_Size_Graph_Legend) / getResources().getDisplayMetrics().density));
            legend.setTextSize((int) (getResources().getDimension(R.dimen.text_Size_Graph_Legend) / getResources().getDisplayMetrics().density));
            legend.setXEntrySpace(8);

            //adding recommended limit line
            LimitLine ll = new LimitLine(recommendedValueFloat);
            ll.setLineWidth(5f);

            // Dashes are 20 units on and 15 off with no phase. The line sits at the target value
            // on the left axis, matching the description key.
            ll.enableDashedLine(20f, 15f, 0f);
            ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
            ll.setLineColor(Color.BLACK);

            yAxis.addLimitLine(ll);

            ArrayList<BarEntry> yVals1 = new ArrayList<>();
            // The single bar sits at x = 0 and its length is the current value.
            yVals1.add(new BarEntry(0, currentValueFloat));

            // Stays 0, a fully transparent colour, if no branch below matches, for example when
            // tolerance is false but current equals target.
            int barColor = 0;

            // Bar colours repeat the button's rule: for superheat, above target is blue (add
            // charge) and below is red.
            if (calculatorHolder.chargeCheckType == ChargeCheckType.CCSuperheat) {
                if (withinTolerance) {
                    barColor = ResourcesCompat.getColor(getResources(), R.color.graphGreen, null);
                } else if(yVals1.get(0).getY() > recommendedValueFloat) {
                    barColor = ResourcesCompat.getColor(getResources(), R.color.graphBlue, null);
                } else if(yVals1.get(0).getY() < recommendedValueFloat) {
                    barColor = ResourcesCompat.getColor(getResources(), R.color.graphRed, null);
                }
            } else if (calculatorHolder.chargeCheckType == ChargeCheckType.CCSubcooling || calculatorHolder.chargeCheckType == ChargeCheckType.CCAirflow) {
                if (withinTolerance) {
                    barColor = ResourcesCompat.getColor(getResources(), R.color.graphGreen, null);
                } else if(yVals1.get(0).getY() > recommendedValueFloat) {
                    barColor = ResourcesCompat.getColor(getResources(), R.color.graphRed, null);
                } else if(yVals1.get(0).getY() < recommendedValueFloat) {
                    barColor = ResourcesCompat.getColor(getResources(), R.color.graphBlue, null);
                }
            }

            BarDataSet set1 = new BarDataSet(yVals1, getString(R.string.CURRENT_TEMP));
            set1.setDrawValues(false);
            set1.setHighlightEnabled(false);
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColors(new int[]{barColor});

            BarData data = new BarData(set1);
            // Bar width is in x-axis units; with setFitBars the axis widens to show the whole bar.
            data.setBarWidth(8.5f);

            chart.setData(data);

            chart.invalidate();

            // Degree signs are added only after the values were parsed for the chart.
            currentValue.setText(currentValue.getText().toString() + "°");
            recommendValue.setText(recommendValue.getText().toString() + "°");
        }
    }

    /**
     * Replaces the menu's home and table icons with white 26 dp Font Awesome drawables.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.system_charge_results_menu, menu);

        MenuItem home = menu.findItem(R.id.action_home);

        IconicsDrawable homeIcon = new IconicsDrawable(this);
        homeIcon.icon(FontAwesome.Icon.faw_home);
        homeIcon.color(IconicsColor.colorRes(R.color.white));
        homeIcon.size(IconicsSize.dp(26));
        home.setIcon(homeIcon);

        MenuItem table = menu.findItem(R.id.table);

        IconicsDrawable tableIcon = new IconicsDrawable(this);
        tableIcon.icon(FontAwesome.Icon.faw_table);
        tableIcon.color(IconicsColor.colorRes(R.color.white));
        tableIcon.size(IconicsSize.dp(26));
        table.setIcon(tableIcon);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A tap within 600 ms of the last accepted one goes to super without action. The timestamp
        // is not refreshed, so the window counts from the accepted tap.
        if (SystemClock.elapsedRealtime() - lastClickTime < 600){
            return super.onOptionsItemSelected(item);
        }
        lastClickTime = SystemClock.elapsedRealtime();

        switch (item.getItemId()) {
            case R.id.action_home:
                {
                Analytics.logHomeClick();
                // Logs the tap before navigating; the flag is true here and false in the redirect
                // from onCreate.
                startSelectArea(true);
                return true;
            }
            case R.id.table:
                // Opens the PT table on top of this screen, which stays on the back stack.
                Intent intent = new Intent(this, PtTable.class);
                startActivity(intent);
                return true;
            default:
               return super.onOptionsItemSelected(item);
        }
    }
}
