/*
 * Populates the R-32 refrigerant from the raw resource CCR32Data: vapor and subcooling lookups as
 * JSON objects, and superheat, airflow and ptLookup as arrays. The non-blend flag is then set. The
 * resource is loaded and parsed separately for each of the five tables.
 */
package com.meldarex.checkncharge.model.refrigerant;

import android.content.Context;

import com.meldarex.checkncharge.utility.AppInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class Refrigerant32 extends RefrigerantBase {
    public Refrigerant32(Context context) {
        refrigerantName = "R-32";
        try {
            vaporLookup = new JSONObject(AppInfo.loadRawResource(context, "CCR32Data")).getJSONObject("vaporLookup");
            subcoolingLookup = new JSONObject(AppInfo.loadRawResource(context, "CCR32Data")).getJSONObject("subcoolingLookup");
            superheatLookup = new JSONObject(AppInfo.loadRawResource(context, "CCR32Data")).getJSONArray("superheatLookup");
            airflowLookup = new JSONObject(AppInfo.loadRawResource(context, "CCR32Data")).getJSONArray("airflowLookup");
            ptLookup = new JSONObject(AppInfo.loadRawResource(context, "CCR32Data")).getJSONArray("ptLookup");
            blend = false;
        } catch (JSONException je) {
            // Any failing key or parse aborts the rest of the block, so the later tables stay null
            // while the object is still returned to the caller.
            je.printStackTrace();
        }
    }
}
