/*
 * Builds the R-410A refrigerant from the raw resource CCR410AData. It stores the vapor and
 * subcooling lookups as JSON objects and the superheat, airflow and ptLookup tables as arrays,
 * then sets blend to false. The resource is loaded and parsed once per table.
 */
package com.meldarex.checkncharge.model.refrigerant;

import android.content.Context;

import com.meldarex.checkncharge.utility.AppInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class Refrigerant410A extends RefrigerantBase {
    public Refrigerant410A(Context context) {
        refrigerantName = "R-410A";
        try {
            vaporLookup = new JSONObject(AppInfo.loadRawResource(context, "CCR410AData")).getJSONObject("vaporLookup");
            subcoolingLookup = new JSONObject(AppInfo.loadRawResource(context, "CCR410AData")).getJSONObject("subcoolingLookup");
            superheatLookup = new JSONObject(AppInfo.loadRawResource(context, "CCR410AData")).getJSONArray("superheatLookup");
            airflowLookup = new JSONObject(AppInfo.loadRawResource(context, "CCR410AData")).getJSONArray("airflowLookup");
            ptLookup = new JSONObject(AppInfo.loadRawResource(context, "CCR410AData")).getJSONArray("ptLookup");
            blend = false;
        } catch (JSONException je) {
            // When a table or key is missing or malformed, the rest of the assignments are skipped
            // and those fields stay null, but the object is still created.
            je.printStackTrace();
        }
    }
}
