/*
 * Fills the inherited R-290 fields from the raw resource CCR290Data. The vapor and subcooling
 * tables become JSON objects, and the superheat, airflow and ptLookup tables become arrays. blend
 * is left false. Every table triggers a fresh load and parse of the same text.
 */
package com.meldarex.checkncharge.model.refrigerant;

import android.content.Context;

import com.meldarex.checkncharge.utility.AppInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class Refrigerant290 extends RefrigerantBase {
    public Refrigerant290(Context context) {
        refrigerantName = "R-290";
        try {
            vaporLookup = new JSONObject(AppInfo.loadRawResource(context, "CCR290Data")).getJSONObject("vaporLookup");
            subcoolingLookup = new JSONObject(AppInfo.loadRawResource(context, "CCR290Data")).getJSONObject("subcoolingLookup");
            superheatLookup = new JSONObject(AppInfo.loadRawResource(context, "CCR290Data")).getJSONArray("superheatLookup");
            airflowLookup = new JSONObject(AppInfo.loadRawResource(context, "CCR290Data")).getJSONArray("airflowLookup");
            ptLookup = new JSONObject(AppInfo.loadRawResource(context, "CCR290Data")).getJSONArray("ptLookup");
            blend = false;
        } catch (JSONException je) {
            // On a JSONException the remaining fields are left unset (null), the trace is printed,
            // and construction still completes.
            je.printStackTrace();
        }
    }
}
