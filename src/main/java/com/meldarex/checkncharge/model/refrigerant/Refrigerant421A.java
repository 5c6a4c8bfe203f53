/*
 * Populates the R-421A refrigerant from the raw resource CCR421AData. The vapor and subcooling
 * lookups are stored as JSON objects, and the superheat, airflow and ptLookup tables as arrays.
 * blend is marked true. Every assignment reloads and reparses the full resource text.
 */
package com.meldarex.checkncharge.model.refrigerant;

import android.content.Context;

import com.meldarex.checkncharge.utility.AppInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class Refrigerant421A extends RefrigerantBase {
    public Refrigerant421A(Context context) {
        refrigerantName = "R-421A";
        try {
            vaporLookup = new JSONObject(AppInfo.loadRawResource(context, "CCR421AData")).getJSONObject("vaporLookup");
            subcoolingLookup = new JSONObject(AppInfo.loadRawResource(context, "CCR421AData")).getJSONObject("subcoolingLookup");
            superheatLookup = new JSONObject(AppInfo.loadRawResource(context, "CCR421AData")).getJSONArray("superheatLookup");
            airflowLookup = new JSONObject(AppInfo.loadRawResource(context, "CCR421AData")).getJSONArray("airflowLookup");
            ptLookup = new JSONObject(AppInfo.loadRawResource(context, "CCR421AData")).getJSONArray("ptLookup");
            blend = true;
        } catch (JSONException je) {
            // A failure anywhere in the try leaves blend at false, not true, and leaves every
            // table after the failing one null.
            je.printStackTrace();
        }
    }
}
