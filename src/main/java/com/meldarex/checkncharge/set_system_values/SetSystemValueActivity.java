/*
 * Screen where the user enters measured values for the current charge check (superheat, subcooling
 * or airflow) before calculating. refreshRows pulls the labels and values for the active mode from
 * calculatorHolder into a RecyclerView adapter. A row tap goes to ItemClickHandler, which shows a
 * wheel popup, and the popup's dismiss listener calls onValueChosen to store the choice and
 * refresh. isInputComplete decides whether the calculate action and button are enabled, and it is
 * recomputed each time invalidateOptionsMenu rebuilds the menu. Calculating logs analytics and
 * opens SystemChargeResultsActivity.
 */
package com.meldarex.checkncharge.set_system_values;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.emerson.checkncharge.R;
import com.meldarex.checkncharge.calculator.Analytics;
import com.meldarex.checkncharge.model.refrigerant.RefrigerantBase;
import com.meldarex.checkncharge.base.BaseActivity;
import com.meldarex.checkncharge.helpers.ChargeCheckType;
import com.meldarex.checkncharge.helpers.WheelView;
import com.meldarex.checkncharge.select_area.PtTable;
import com.meldarex.checkncharge.system_charge_results.SystemChargeResultsActivity;
import com.meldarex.checkncharge.utility.AppInfo;
import com.mikepenz.iconics.IconicsColor;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.IconicsSize;
import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome;

import java.util.ArrayList;
import java.util.List;

public class SetSystemValueActivity extends BaseActivity {

    @BindView(R.id.titleTextView)
    TextView textView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.calculateButton)
    Button calculateButton;

    /**
     * Row labels and values for the active mode, replaced on every refreshRows call; a "-" value
     * marks a row with no entry yet.
     */
    List<String> labels = null;
    List<String> values = null;

    /**
     * Created on the first refreshRows call and reused afterwards.
     */
    private SetSystemValue_adapter adapter;
    /**
     * Popup state shared with the listener classes. popupWindow and wheelView are replaced for
     * each picker, selectedIndex tracks the wheel position to commit, and cancelled tells the
     * dismiss listener to skip committing.
     */
    PopupWindow popupWindow;
    WheelView wheelView;
    int selectedIndex;
    boolean cancelled;

    /**
     * Set once back is pressed. From then on isInputComplete returns false and
     * calculateButtonClicked does nothing, so a late calculate tap while finishing cannot open the
     * results screen.
     */
    private boolean backPressed = false;

    // Debounce timestamp for menu and row clicks
    long lastClickTime = 0L;


    /**
     * Logs an analytics event for each checked row whose current value equals the first (MIN) or
     * last (MAX) entry of its option list; e.g. a value "0" against options "0".."30" logs MIN.
     * Superheat checks rows 0 to 3 and the other modes check rows 0 to 2. The label sent comes
     * from a new RefrigerantBase, not from the selected refrigerant.
     */
    private void logLimitHits(){
        RefrigerantBase refrigerant_data = new RefrigerantBase();
        if (calculatorHolder.chargeCheckType == ChargeCheckType.CCSuperheat){
            for (int i = 0; i<=3; i++){
                String current_value = calculatorHolder.getVaporValues().get(i);
                List<String> options_list = getOptions(i);
                // If a one-entry list makes first and last equal, only MIN is logged.
                if(current_value.equals(options_list.get(0))){
                    Analytics.logMaxMinPicked(calculatorHolder.selectedRefrigerant.refrigerantName, "CCSuperheat", refrigerant_data.getVaporLabels().get(i), "MIN", current_value);
                }else if (current_value.equals(options_list.get(options_list.size()-1))){
                    Analytics.logMaxMinPicked(calculatorHolder.selectedRefrigerant.refrigerantName, "CCSuperheat", refrigerant_data.getVaporLabels().get(i), "MAX", current_value);
                }
            }

        }else if (calculatorHolder.chargeCheckType == ChargeCheckType.CCSubcooling){
            for (int i = 0; i<=2; i++){
                String current_value = calculatorHolder.getLiquidValues().get(i);
                List<String> options_list = getOptions(i);
                if(current_value.equals(options_list.get(0))){
                    Analytics.logMaxMinPicked(calculatorHolder.selectedRefrigerant.refrigerantName, "CCSubcooling", refrigerant_data.getLiquidLabels().get(i), "MIN", current_value);
                }else if (current_value.equals(options_list.get(options_list.size()-1))){
                    Analytics.logMaxMinPicked(calculatorHolder.selectedRefrigerant.refrigerantName, "CCSubcooling", refrigerant_data.getLiquidLabels().get(i), "MAX", current_value);
                }
            }
        }else if (calculatorHolder.chargeCheckType == ChargeCheckType.CCAirflow){
            for (int i = 0; i<=2; i++){
                String current_value = calculatorHolder.getIndoorValues().get(i);
                List<String> options_list = getOptions(i);
                if(current_value.equals(options_list.get(0))){
                    Analytics.logMaxMinPicked(calculatorHolder.selectedRefrigerant.refrigerantName, "CCAirflow", refrigerant_data.getIndoorLabels().get(i), "MIN", current_value);
                }else if (current_value.equals(options_list.get(options_list.size()-1))){
                    Analytics.logMaxMinPicked(calculatorHolder.selectedRefrigerant.refrigerantName, "CCAirflow", refrigerant_data.getIndoorLabels().get(i), "MAX", current_value);
                }
            }
        }
    }



    /**
     * Bound to the calculate button by the view binding and also called from the calculate menu
     * action. It logs the calculation type and limit hits, then starts the results screen.
     */
    @OnClick
    void calculateButtonClicked()
    {
        if(!backPressed){
            //log analytics
            String calcType = "";
            if (calculatorHolder.chargeCheckType == ChargeCheckType.CCSuperheat){
                String base_or_known;

                // A known-superheat flag of 0 logs Estimated; any other value logs Known.
                if(refrigerantSettings.getSuperheatKnown() == 0) {
                    base_or_known = "Estimated";
                } else {
                     base_or_known = "Known";
                }
                Analytics.logKnownEstimateSuperheat(base_or_known);
                calcType = "Superheat";

            }else if (calculatorHolder.chargeCheckType == ChargeCheckType.CCSubcooling){
                calcType = "Subcooling";

            }else{
                calcType = "Airflow";
            }
            Analytics.logCalculate(calcType);
            logLimitHits();

            Intent intent = new Intent(SetSystemValueActivity.this, SystemChargeResultsActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Stores chosenVal for rowIndex in calculatorHolder for the active mode, ignoring rows not
     * listed for that mode. It then redraws the rows and rebuilds the menu, which re-evaluates the
     * enabled state of the calculate button.
     */
    public void onValueChosen(List<String> options_list, String chosenVal, int rowIndex)
    {

        // Update the model with the new value
        if (calculatorHolder.chargeCheckType == ChargeCheckType.CCSuperheat) {
            if (rowIndex == 5) {
                // Choosing a different wet bulb clears the row 6 value; choosing the same one
                // keeps it. The other rows 0 follow the same rule for their dependent row.
                if (!calculatorHolder.getEstimateWetBulb().equals(chosenVal)) {
                    calculatorHolder.setEstimateDryBulb(null);
                }
                calculatorHolder.setEstimateWetBulb(chosenVal);
            } else if (rowIndex == 6) {
                calculatorHolder.setEstimateDryBulb(chosenVal);
            } else if (rowIndex == 0) {
                if (!calculatorHolder.getVaporPressure().equals(chosenVal)) {
                    calculatorHolder.setVaporLineTemp(null);
                }
                calculatorHolder.setVaporPressure(chosenVal);
            } else if (rowIndex == 1) {
                calculatorHolder.setVaporLineTemp(chosenVal);
            } else if (rowIndex == 3) {
                calculatorHolder.setRequiredSuperheat(chosenVal);
            }

        } if(calculatorHolder.chargeCheckType == ChargeCheckType.CCSubcooling) {
            if (rowIndex == 2) {
                calculatorHolder.setRequiredSubcooling(chosenVal);
            } else if (rowIndex == 0) {
                if (!calculatorHolder.getLiquidPressure().equals(chosenVal)) {
                    calculatorHolder.setLiquidLineTemp(null);
                }
                calculatorHolder.setLiquidPressure(chosenVal);
            } else if (rowIndex == 1) {
                calculatorHolder.setLiquidLineTemp(chosenVal);
            }
        } if(calculatorHolder.chargeCheckType == ChargeCheckType.CCAirflow) {
            if (rowIndex == 0) {
                if (!calculatorHolder.getIndoorDryBulb().equals(chosenVal)) {
                    calculatorHolder.setIndoorWetBulb(null);
                }
                calculatorHolder.setIndoorDryBulb(chosenVal);
            } else if (rowIndex == 1) {
                calculatorHolder.setIndoorWetBulb(chosenVal);
            } else if (rowIndex == 2) {
                calculatorHolder.setOutletDryBulb(chosenVal);
            }
        }

        // Update the recycler view (both texts + disabled states)
        refreshRows();

        // Update the calculate button (enabled state)
        invalidateOptionsMenu();
    }

    /**
     * Options shown by the wheel for rowIndex. The result is an empty list when chargeCheckType
     * matches no type. Superheat rows other than 0, 1, 5 and 6 get the zero-based range.
     */
    public List<String> getOptions(int rowIndex) {
        List<String> options_list = new ArrayList<>();
        // The three mode checks are separate ifs, not else-ifs; because chargeCheckType holds one
        // value, at most one branch assigns the list.
        if (calculatorHolder.chargeCheckType == ChargeCheckType.CCSuperheat) {
            if (rowIndex == 5) {
                options_list = calculatorHolder.getSuperheatRowLabels();
            } else if (rowIndex == 6) {
                options_list = calculatorHolder.getSuperheatColumns();
            } else if (rowIndex == 0) {
                options_list = calculatorHolder.getPressureOptions();
            } else if (rowIndex == 1) {
                options_list = calculatorHolder.getTemperatureOptions();
            } else if (rowIndex == 3) {
                options_list = calculatorHolder.getZeroBasedRange();
            } else {
                options_list  = calculatorHolder.getZeroBasedRange();
            }

        } if(calculatorHolder.chargeCheckType == ChargeCheckType.CCSubcooling) {
            if (rowIndex  == 2) {
                options_list = calculatorHolder.getSmallRange();
            } else if (rowIndex == 0) {
                options_list = calculatorHolder.getLiquidPressureOptions();
            } else {
                options_list = calculatorHolder.getLiquidTemperatureOptions();
            }
        } if(calculatorHolder.chargeCheckType == ChargeCheckType.CCAirflow) {
            if (rowIndex == 0) {
                options_list = calculatorHolder.getAirflowRowLabels();
            } else if (rowIndex== 1) {
                options_list = calculatorHolder.getAirflowColumns();
            } else {
                options_list = calculatorHolder.getLowRangeOptions();
            }
        }
        return options_list;
    }

    /**
     * Reloads labels and values for the active mode and pushes them to the adapter. The first call
     * creates the adapter and layout manager; later calls replace its lists and call
     * notifyDataSetChanged. If chargeCheckType matches none of the modes, the previous lists are
     * kept.
     */
    public void refreshRows() {
        if (calculatorHolder.chargeCheckType == ChargeCheckType.CCSuperheat) {
            labels = calculatorHolder.selectedRefrigerant.getVaporLabels();
            values = calculatorHolder.getVaporValues();

        } if(calculatorHolder.chargeCheckType == ChargeCheckType.CCSubcooling){
            labels  = calculatorHolder.selectedRefrigerant.getLiquidLabels();
            values  = calculatorHolder.getLiquidValues();

        } if(calculatorHolder.chargeCheckType == ChargeCheckType.CCAirflow) {
            labels = calculatorHolder.selectedRefrigerant.getIndoorLabels();
            values = calculatorHolder.getIndoorValues();
        }

        if(adapter == null)
        {
            adapter = new SetSystemValue_adapter(this, labels, values);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
        else
        {
            adapter.labels = labels;
            adapter.values = values;
            adapter.notifyDataSetChanged();
        }

        // A fresh ItemClickHandler bound to this activity is attached on every refresh.
        adapter.setOnItemSelectedListener(new ItemClickHandler(this));
    }

    /**
     * Superheat needs rows 0 and 1, plus row 3 when the known flag is 1 or rows 5 and 6 when it is
     * 0; any other flag value counts as incomplete. Other modes need every value to differ from
     * "-", and a null values list leaves the result true. It returns false once back has been
     * pressed.
     */
    public Boolean isInputComplete() {
        if(backPressed) {
            return false;
        }

        Boolean isComplete = true;
        if(calculatorHolder.chargeCheckType == ChargeCheckType.CCSuperheat) {
            if(refrigerantSettings.getSuperheatKnown() == 1) {
                if (values.get(0).equals("-") ||  values.get(1).equals("-") || values.get(3).equals("-")) {
                    System.out.println(values.get(3));
                    isComplete = false;
                }
            } else if(refrigerantSettings.getSuperheatKnown() == 0) {
                if (values.get(0).equals("-") ||  values.get(1).equals("-") || values.get(5).equals("-") || values.get(6).equals("-")) {
                    System.out.println(values.get(6));
                    isComplete = false;
                }
            } else {
                isComplete = false;
            }
        } else {
            if (values != null) {
                for (String i : values) {
                    if (i.equals("-")) {
                        isComplete = false;
                    }
                }
            }
        }
        return isComplete;
    }

    /**
     * A row is fixed when its label equals the first vapor label or the first liquid label of the
     * selected refrigerant; the result is passed to wheelView.setItems as its second argument.
     */
    public boolean isEditableRow(int row) {
        if (labels.get(row).equals(calculatorHolder.selectedRefrigerant.getVaporLabels().get(0))) {
            return false;
        } else if (labels.get(row).equals(calculatorHolder.selectedRefrigerant.getLiquidLabels().get(0))) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Compares the row's label with vapor label 3 in superheat mode and with liquid label 2 in
     * every other mode, airflow included. The result is passed to wheelView.setItems as its third
     * argument.
     */
    public boolean isDefaultRow(int row) {
       if (calculatorHolder.chargeCheckType == ChargeCheckType.CCSuperheat) {
            if (labels.get(row).equals(calculatorHolder.selectedRefrigerant.getVaporLabels().get(3))) {
                return true;
            } else {
                return false;
            }
       } else {
           if (labels.get(row).equals(calculatorHolder.selectedRefrigerant.getLiquidLabels().get(2))) {
               return true;
           } else {
               return false;
           }
       }
    }

    /**
     * Sets backPressed before rebuilding the menu, so the rebuilt menu item and button come out
     * disabled while the activity finishes.
     */
    @Override
    public void onBackPressed(){
        backPressed = true;
        Log.e("Back hit", "Back hit");
        invalidateOptionsMenu();
        finish();
    }


    /**
     * When chargeCheckType is null, startSelectArea(false) is called and the rest of setup is
     * skipped. Otherwise refreshRows runs first so the adapter, labels and values exist before the
     * title and divider are added.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initLayout(R.layout.activity_set_system_value);

        if(calculatorHolder.chargeCheckType == null)
        {
            startSelectArea(false);
            return;
        }  else {

            refreshRows();

            textView.setText(AppInfo.buildTitle(calculatorHolder, refrigerantSettings));

            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            recyclerView.addItemDecoration(dividerItemDecoration);

        }



    }


    /**
     * Runs again on each invalidateOptionsMenu, so this is where the calculate menu item and
     * button are enabled or disabled. The button text turns white when input is complete and
     * transparent white otherwise.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.set_system_value_menu, menu);

        menu.findItem(R.id.action_calculate).setEnabled(isInputComplete());

        //Update calculate button
        calculateButton.setEnabled(isInputComplete());
        if(isInputComplete()) {
            calculateButton.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else {
            calculateButton.setTextColor(ContextCompat.getColor(this, R.color.whiteTransparentTwenty));
        }

        {
            // The PT table action gets a white FontAwesome table icon sized 26 dp.
            MenuItem menuItem = menu.findItem(R.id.action_pt_table);
            IconicsDrawable icon = new IconicsDrawable(this);
            icon.icon(FontAwesome.Icon.faw_table);
            icon.color(IconicsColor.colorRes(R.color.white));
            icon.size(IconicsSize.dp(26));
            menuItem.setIcon(icon);
        }

        return true;
    }

    /**
     * Taps within 600 ms of the last row or menu tap go to the superclass instead of being handled
     * here. Because lastClickTime is shared with ItemClickHandler, opening a picker also blocks a
     * menu tap for that window.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < 600) {
            return super.onOptionsItemSelected(item);
        }
        lastClickTime = now;

        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        if (id == R.id.action_calculate) {
            calculateButtonClicked();
            return true;
        } else if (id == R.id.action_pt_table) {
            Intent intent = new Intent(SetSystemValueActivity.this, PtTable.class);
            startActivity(intent);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
