/*
 * Holds one refrigerant's name, lookup tables and blend flag, which a subclass constructor fills.
 * It also builds label lists for indoor, liquid and vapor readings. Each unit-bearing label is a
 * string resource formatted with the unit chosen in the preferences store, and that unit is read
 * on every call.
 */
package com.meldarex.checkncharge.model.refrigerant;

import android.content.Context;

import com.emerson.checkncharge.R;
import com.meldarex.checkncharge.base.App;
import com.meldarex.checkncharge.helpers.PrefsStore;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RefrigerantBase {
    public String refrigerantName;
    public JSONObject vaporLookup;
    public JSONObject subcoolingLookup;
    public JSONArray superheatLookup;
    public JSONArray airflowLookup;
    public JSONArray ptLookup;
    public boolean blend;

    /**
     * This initializer runs before any subclass constructor body, so building any refrigerant
     * calls App.getAppContext() and opens the "prefs" shared preferences at that point.
     */
    private PrefsStore units = PrefsStore.getInstance(App.getAppContext().getSharedPreferences("prefs", Context.MODE_PRIVATE));

    // Formats the string resource with the selected pressure unit.
    private String pressureUnitString(int res) {
        // Example: with kPa selected, a resource taking one argument receives "kPa"; otherwise it
        // receives "psig".
        return App.getAppContext().getString(res, (units.isKPA() ? "kPa" : "psig"));
    }

    // Formats the string resource with the selected temperature unit.
    private String temperatureUnitString(int res) {
        return App.getAppContext().getString(res, (units.isCelcius() ? "°C" : "°F"));
    }

    /**
     * Arrays.asList returns a fixed-size list, so callers can replace entries but cannot add or
     * remove them.
     */
    public List<String> getIndoorLabels() {
        return Arrays.asList(
                temperatureUnitString(R.string.INDOOR_DRYBULB),
                temperatureUnitString(R.string.INDOOR_WETBULB),
                temperatureUnitString(R.string.EVAP_OUTLET_DRYBULB));
    }

    public List<String> getLiquidLabels() {
        return Arrays.asList(
                pressureUnitString(R.string.LIQUID_PRESSURE),
                temperatureUnitString(R.string.LIQUID_LINE_TEMP),
                temperatureUnitString(R.string.REQUIRED_SUBCOOLING));
    }

    /**
     * TARGET_KNOWN and TARGET_ESTIMATE are fetched without a unit argument, unlike the other five
     * entries.
     */
    public List<String> getVaporLabels() {
        return Arrays.asList(
                pressureUnitString(R.string.VAPOR_PRESSURE),
                temperatureUnitString(R.string.VAPOR_LINE_TEMP),
                App.getAppContext().getString(R.string.TARGET_KNOWN),
                temperatureUnitString(R.string.REQUIRED_SUPERHEAT),
                App.getAppContext().getString(R.string.TARGET_ESTIMATE),
                temperatureUnitString(R.string.INDOOR_WETBULB),
                temperatureUnitString(R.string.CONDENSER_DRYBULB));
    }
}
