/*
 * Holds the calculator's inputs in one process-wide instance and derives picker options from the
 * selected refrigerant's lookup tables. Inputs are kept as strings, and every getter turns an
 * unset (null) field into "-", which Calculations treats as a missing value. The table-based
 * option lists read selectedRefrigerant, and several also read vaporPressure, liquidPressure,
 * indoorDryBulb or estimateWetBulb straight from the fields, so those must be set before the lists
 * are requested. The refrigerant name and icon lists match by index.
 */
package com.meldarex.checkncharge.calculator;

import com.emerson.checkncharge.R;
import com.meldarex.checkncharge.base.App;
import com.meldarex.checkncharge.helpers.ChargeCheckType;
import com.meldarex.checkncharge.model.Label;
import com.meldarex.checkncharge.model.refrigerant.RefrigerantBase;
import com.meldarex.checkncharge.utility.AppInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CalculatorState {

    /**
     * This is created lazily by getInstance, and nothing here clears it, so inputs persist until a
     * setter overwrites them.
     */
    private static CalculatorState instance;

    public ChargeCheckType chargeCheckType;

    /**
     * The table-based option methods dereference this without a null check, so a refrigerant must
     * be selected before any of them is called.
     */
    public RefrigerantBase selectedRefrigerant;

    /**
     * All input fields start as null and stay null until their setter runs.
     */
    private String requiredSubcooling;
    private String estimateDryBulb;
    private String estimateWetBulb;
    private String vaporLineTemp;
    private String vaporPressure;

    private String indoorDryBulb;
    private String indoorWetBulb;
    private String outletDryBulb;

    private String liquidLineTemp;
    private String liquidPressure;
    private String requiredSuperheat;

    private CalculatorState() {
    }

    /**
     * The method is synchronized so that two threads making the first call at once cannot each
     * create an instance.
     */
    public static synchronized CalculatorState getInstance() {
        if (instance == null) {
            instance = new CalculatorState();
        }
        return instance;
    }

    /**
     * This returns the stored string, or "-" when the field is unset; every getter below follows
     * the same rule.
     */
    public String getRequiredSubcooling() {
        return this.requiredSubcooling == null ? "-" : this.requiredSubcooling;
    }

    public String getVaporPressure() {
        return this.vaporPressure == null ? "-" : this.vaporPressure;
    }

    public String getIndoorDryBulb() {
        return this.indoorDryBulb == null ? "-" : this.indoorDryBulb;
    }

    public String getIndoorWetBulb() {
        return this.indoorWetBulb == null ? "-" : this.indoorWetBulb;
    }

    public String getVaporLineTemp() {
        return this.vaporLineTemp == null ? "-" : this.vaporLineTemp;
    }

    public String getOutletDryBulb() {
        return this.outletDryBulb == null ? "-" : this.outletDryBulb;
    }

    public String getEstimateWetBulb() {
        return this.estimateWetBulb == null ? "-" : this.estimateWetBulb;
    }

    public String getRequiredSuperheat() {
        return this.requiredSuperheat == null ? "-" : this.requiredSuperheat;
    }

    public String getLiquidLineTemp() {
        return this.liquidLineTemp == null ? "-" : this.liquidLineTemp;
    }

    public String getLiquidPressure() {
        return this.liquidPressure == null ? "-" : this.liquidPressure;
    }

    public String getEstimateDryBulb() {
        return this.estimateDryBulb == null ? "-" : this.estimateDryBulb;
    }

    /**
     * Returns the row-0 headers of airflowLookup for every cell not marked "x" in the row whose
     * first cell equals indoorDryBulb. If no row matches, selectedIndex stays 0 and the header row
     * is filtered against itself. selectedRefrigerant and indoorDryBulb must be set, since
     * indoorDryBulb is dereferenced directly.
     */
    public List<String> getAirflowColumns() {
        List<String> list = new ArrayList<>();
        try {
            int selectedIndex = 0;
            int length = this.selectedRefrigerant.airflowLookup.length();
            // The scan starts at 1 to skip the header row, and if a key appears twice, the later
            // row wins.
            for (int i = 1; i < length; ++i) {
                if (this.indoorDryBulb.equals(this.selectedRefrigerant.airflowLookup.getJSONArray(i).getString(0))) {
                    selectedIndex = i;
                }
            }

            length = this.selectedRefrigerant.airflowLookup.getJSONArray(0).length();
            for (int i = 1; i < length; i++) {
                // A cell "x" means the row has no value under that column, so the header is
                // dropped; with headers ["","60","65"] and row ["70","x","55"] the result is
                // ["65"].
                if (!this.selectedRefrigerant.airflowLookup.getJSONArray(selectedIndex).getString(i).equals("x")) {
                    list.add(this.selectedRefrigerant.airflowLookup.getJSONArray(0).getString(i));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * This returns column 0 of each row after the header; a row that fails to read is skipped and
     * the rest still load.
     */
    public List<String> getAirflowRowLabels() {
        List<String> list = new ArrayList<>();
        for (int i = 1, length = this.selectedRefrigerant.airflowLookup.length(); i < length; i++) {
            try {
                list.add(this.selectedRefrigerant.airflowLookup.getJSONArray(i).getString(0));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Same filtering as getAirflowColumns, applied to superheatLookup and keyed by estimateWetBulb.
     */
    public List<String> getSuperheatColumns() {
        List<String> list = new ArrayList<>();
        try {
            int selectedIndex = 0;
            int length = this.selectedRefrigerant.superheatLookup.length();

            for (int i = 1; i < length; ++i) {
                // estimateWetBulb is compared exactly as stored, unlike Calculations, which strips
                // "-" before matching.
                if (this.estimateWetBulb.equals(this.selectedRefrigerant.superheatLookup.getJSONArray(i).getString(0))) {
                    selectedIndex = i;
                }
            }

            length = this.selectedRefrigerant.superheatLookup.getJSONArray(0).length();
            for (int i = 1; i < length; i++) {
                if (!this.selectedRefrigerant.superheatLookup.getJSONArray(selectedIndex).getString(i).equals("x")) {
                    list.add(this.selectedRefrigerant.superheatLookup.getJSONArray(0).getString(i));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public List<String> getSuperheatRowLabels() {
        List<String> list = new ArrayList<>();
        for (int i = 1, length = this.selectedRefrigerant.superheatLookup.length(); i < length; i++) {
            try {
                list.add(this.selectedRefrigerant.superheatLookup.getJSONArray(i).getString(0));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * This returns "50" through "75", which is 26 values.
     */
    public List<String> getLowRangeOptions() {
        List<String> list = new ArrayList<>();
        for (int i = 50; i < 76; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }

    /**
     * This returns "0" through "25" inclusive, which is 26 values.
     */
    public List<String> getSmallRange() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i <= 25; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }

    /**
     * Returns 46 consecutive values starting at the vaporLookup entry for the current vapor
     * pressure; a start of 40 gives 40 through 85. The list is empty if the key is missing. A non-numeric
     * entry throws NumberFormatException.
     */
    public List<String> getTemperatureOptions() {
        List<String> list = new ArrayList<>();
        try {
            int startingValue = Integer.parseInt(this.selectedRefrigerant.vaporLookup.getString(this.vaporPressure));
            for (int i = 0; i <= 45; i++) {
                list.add(String.valueOf(startingValue + i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * This counts down 26 values from the subcoolingLookup entry for the current liquid pressure,
     * so a start of 100 gives 100 down to 75, and then passes them through AppInfo.sortList. An
     * unknown pressure leaves the list empty, and a non-numeric entry throws
     * NumberFormatException.
     */
    public List<String> getLiquidTemperatureOptions() {
        List<String> list = new ArrayList<>();
        try {
            int startingValue = Integer.parseInt(this.selectedRefrigerant.subcoolingLookup.getString(this.liquidPressure));
            for (int i = 0; i <= 25; i++) {
                list.add(String.valueOf(startingValue - i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return AppInfo.sortList(list);
    }

    /**
     * This returns "0" through "45", which is 46 values.
     */
    public List<String> getZeroBasedRange() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i <= 45; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }

    /**
     * Each key offered here is a pressure that getTemperatureOptions can look up in vaporLookup,
     * so choosing from this list keeps that lookup from missing.
     */
    public List<String> getPressureOptions() {
        List<String> list = new ArrayList<>();
        Iterator<String> keys = this.selectedRefrigerant.vaporLookup.keys();
        while (keys.hasNext()) {
            list.add(keys.next());
        }
        return AppInfo.sortList(list);
    }

    /**
     * These are the keys of subcoolingLookup, the pressures that getLiquidTemperatureOptions can
     * look up.
     */
    public List<String> getLiquidPressureOptions() {
        List<String> list = new ArrayList<>();
        Iterator<String> keys = this.selectedRefrigerant.subcoolingLookup.keys();
        while (keys.hasNext()) {
            list.add(keys.next());
        }
        return AppInfo.sortList(list);
    }

    /**
     * The order is fixed: indoor dry bulb, indoor wet bulb, outlet dry bulb. Arrays.asList gives a
     * fixed-size list, so callers cannot add or remove entries.
     */
    public List<String> getIndoorValues() {
        return Arrays.asList(getIndoorDryBulb(), getIndoorWetBulb(), getOutletDryBulb());
    }

    public List<String> getLiquidValues() {
        return Arrays.asList(getLiquidPressure(), getLiquidLineTemp(), getRequiredSubcooling());
    }

    public List<String> getVaporValues() {
        // Positions 2 and 4 always hold empty strings, which puts required superheat at index 3
        // and the estimated wet and dry bulbs at 5 and 6.
        return Arrays.asList(getVaporPressure(), getVaporLineTemp(), "", getRequiredSuperheat(), "", getEstimateWetBulb(), getEstimateDryBulb());
    }

    /**
     * This reads the id-th object of ptLookup into key/value Labels and sorts them by key as
     * integers, so "5" comes before "10". A key that is not an integer makes the comparator throw
     * NumberFormatException.
     */
    public List<Label> getSortedEntries(int id) {
        List<Label> labels = new ArrayList<>();
        try {
            JSONObject object = this.selectedRefrigerant.ptLookup.getJSONObject(id);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                Label entry = new Label();
                entry.key = keys.next();
                entry.value = object.get(entry.key).toString();
                labels.add(entry);
            }
        } catch (JSONException e) {
            // keep the entries read so far
        }
        Collections.sort(labels, new Comparator<Label>() {
            @Override
            public int compare(Label o1, Label o2) {
                return Integer.valueOf(o1.key).compareTo(Integer.valueOf(o2.key));
            }
        });
        return labels;
    }

    /**
     * The four tab titles are read from string resources through the application context, in tab
     * order.
     */
    public List<String> getTabTitles() {
        return Arrays.asList(
                App.getAppContext().getString(R.string.SUPERHEAT_NON_TXV),
                App.getAppContext().getString(R.string.SUBCOOLING_TXV),
                App.getAppContext().getString(R.string.AIRFLOW),
                App.getAppContext().getString(R.string.PT_Table)
        );
    }

    /**
     * Index i here matches index i in getRefrigerantIcons, and both lists hold 16 entries, so a
     * new refrigerant must be added to both lists at the same position.
     */
    public List<String> getRefrigerantNames() {
        return Arrays.asList(
                "R-22",
                "R-410A",
                "R-32",
                "R-407C",
                "R-134a",
                "R-452B",
                "R-454B",
                "R-438A",
                "R-422B",
                "R-427A",
                "R-421A",
                "R-404A",
                "R-290",
                "R-448A",
                "R-449A",
                "R-407A"
        );
    }

    public List<Integer> getRefrigerantIcons() {
        return Arrays.asList(
                R.drawable.r22,
                R.drawable.r410a,
                R.drawable.r32,
                R.drawable.r407c,
                R.drawable.r134a,
                R.drawable.r452b,
                R.drawable.r454b,
                R.drawable.r438a,
                R.drawable.r422b,
                R.drawable.r427a,
                R.drawable.r421a,
                R.drawable.r404a,
                R.drawable.r290,
                R.drawable.r448a,
                R.drawable.r449a,
                R.drawable.r407a
        );
    }

    /**
     * Setters store the value as given, including null, which the getter then reports as "-".
     */
    public void setRequiredSubcooling(String value) {
        this.requiredSubcooling = value;
    }

    public void setVaporPressure(String value) {
        this.vaporPressure = value;
    }

    public void setIndoorDryBulb(String value) {
        this.indoorDryBulb = value;
    }

    public void setIndoorWetBulb(String value) {
        this.indoorWetBulb = value;
    }

    public void setVaporLineTemp(String value) {
        this.vaporLineTemp = value;
    }

    public void setOutletDryBulb(String value) {
        this.outletDryBulb = value;
    }

    public void setEstimateWetBulb(String value) {
        this.estimateWetBulb = value;
    }

    public void setRequiredSuperheat(String value) {
        this.requiredSuperheat = value;
    }

    public void setLiquidLineTemp(String value) {
        this.liquidLineTemp = value;
    }

    public void setLiquidPressure(String value) {
        this.liquidPressure = value;
    }

    public void setEstimateDryBulb(String value) {
        this.estimateDryBulb = value;
    }
}
