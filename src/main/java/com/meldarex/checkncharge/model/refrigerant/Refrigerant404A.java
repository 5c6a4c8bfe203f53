/*
 * Builds the R-404A refrigerant by parsing the raw resource CCR404AData into the inherited fields.
 * The vapor and subcooling lookups are stored as JSON objects, and the superheat, airflow and
 * ptLookup tables as arrays. blend is set to true. The resource is reloaded and reparsed for every
 * table.
 */
package com.meldarex.checkncharge.model.refrigerant;

import android.content.Context;

import com.meldarex.checkncharge.utility.AppInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class Refrigerant404A extends RefrigerantBase {
    public Refrigerant404A(Context context) {
        refrigerantName = "R-404A";
        try {
            vaporLookup = new JSONObject(AppInfo.loadRawResource(context, "CCR404AData")).getJSONObject("vaporLookup");
            subcoolingLookup = new JSONObject(AppInfo.loadRawResource(context, "CCR404AData")).getJSONObject("subcoolingLookup");
            superheatLookup = new JSONObject(AppInfo.loadRawResource(context, "CCR404AData")).getJSONArray("superheatLookup");
            airflowLookup = new JSONObject(AppInfo.loadRawResource(context, "CCR404AData")).getJSONArray("airflowLookup");
            ptLookup = new JSONObject(AppInfo.loadRawResource(context, "CCR404AData")).getJSONArray("ptLookup");
            blend = true;
        } catch (JSONException je) {
            // Because blend = true is the last step in the try, a JSONException leaves blend at
            // its default false and leaves later tables null.
            je.printStackTrace();
        }
    }
}
