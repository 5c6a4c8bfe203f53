/*
 * Loads the R-422B refrigerant from the raw resource CCR422BData into the base fields: vapor and
 * subcooling lookups as JSON objects, and superheat, airflow and ptLookup tables as arrays. blend
 * is then set to true. The resource is parsed separately for each table.
 */
package com.meldarex.checkncharge.model.refrigerant;

import android.content.Context;

import com.meldarex.checkncharge.utility.AppInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class Refrigerant422B extends RefrigerantBase {
    public Refrigerant422B(Context context) {
        refrigerantName = "R-422B";
        try {
            vaporLookup = new JSONObject(AppInfo.loadRawResource(context, "CCR422BData")).getJSONObject("vaporLookup");
            subcoolingLookup = new JSONObject(AppInfo.loadRawResource(context, "CCR422BData")).getJSONObject("subcoolingLookup");
            superheatLookup = new JSONObject(AppInfo.loadRawResource(context, "CCR422BData")).getJSONArray("superheatLookup");
            airflowLookup = new JSONObject(AppInfo.loadRawResource(context, "CCR422BData")).getJSONArray("airflowLookup");
            ptLookup = new JSONObject(AppInfo.loadRawResource(context, "CCR422BData")).getJSONArray("ptLookup");
            blend = true;
        } catch (JSONException je) {
            // Since blend is assigned last, any JSONException leaves it false along with null
            // later tables, and construction still finishes.
            je.printStackTrace();
        }
    }
}
