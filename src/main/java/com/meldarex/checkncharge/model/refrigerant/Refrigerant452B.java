/*
 * Loads the R-452B refrigerant from the raw resource CCR452BData. The vapor and subcooling lookups
 * are copied in as JSON objects, and the superheat, airflow and ptLookup tables as arrays. blend
 * is set to true. The resource is reloaded and reparsed once per table.
 */
package com.meldarex.checkncharge.model.refrigerant;

import android.content.Context;

import com.meldarex.checkncharge.utility.AppInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class Refrigerant452B extends RefrigerantBase {
    public Refrigerant452B(Context context) {
        refrigerantName = "R-452B";
        try {
            vaporLookup = new JSONObject(AppInfo.loadRawResource(context, "CCR452BData")).getJSONObject("vaporLookup");
            subcoolingLookup = new JSONObject(AppInfo.loadRawResource(context, "CCR452BData")).getJSONObject("subcoolingLookup");
            superheatLookup = new JSONObject(AppInfo.loadRawResource(context, "CCR452BData")).getJSONArray("superheatLookup");
            airflowLookup = new JSONObject(AppInfo.loadRawResource(context, "CCR452BData")).getJSONArray("airflowLookup");
            ptLookup = new JSONObject(AppInfo.loadRawResource(context, "CCR452BData")).getJSONArray("ptLookup");
            blend = true;
        } catch (JSONException je) {
            // A JSONException leaves blend at its default false and every table after the failing
            // one null; construction still succeeds.
            je.printStackTrace();
        }
    }
}
