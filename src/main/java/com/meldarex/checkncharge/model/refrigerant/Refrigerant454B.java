/*
 * Builds the R-454B refrigerant from the raw resource CCR454BData: vapor and subcooling lookups as
 * JSON objects, and superheat, airflow and ptLookup tables as arrays. It is flagged as a blend.
 * The text is loaded and parsed afresh for each table.
 */
package com.meldarex.checkncharge.model.refrigerant;

import android.content.Context;

import com.meldarex.checkncharge.utility.AppInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class Refrigerant454B extends RefrigerantBase {
    public Refrigerant454B(Context context) {
        refrigerantName = "R-454B";
        try {
            vaporLookup = new JSONObject(AppInfo.loadRawResource(context, "CCR454BData")).getJSONObject("vaporLookup");
            subcoolingLookup = new JSONObject(AppInfo.loadRawResource(context, "CCR454BData")).getJSONObject("subcoolingLookup");
            superheatLookup = new JSONObject(AppInfo.loadRawResource(context, "CCR454BData")).getJSONArray("superheatLookup");
            airflowLookup = new JSONObject(AppInfo.loadRawResource(context, "CCR454BData")).getJSONArray("airflowLookup");
            ptLookup = new JSONObject(AppInfo.loadRawResource(context, "CCR454BData")).getJSONArray("ptLookup");
            blend = true;
        } catch (JSONException je) {
            // Any parse or key failure skips the rest of the try, so blend stays false and the
            // unassigned tables stay null.
            je.printStackTrace();
        }
    }
}
