/*
 * Populates the R-449A refrigerant by parsing the raw resource CCR449AData. Vapor and subcooling
 * lookups are stored as JSON objects, and superheat, airflow and ptLookup as arrays. blend is set
 * true. Each of the five tables loads and parses the text separately.
 */
package com.meldarex.checkncharge.model.refrigerant;

import android.content.Context;

import com.meldarex.checkncharge.utility.AppInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class Refrigerant449A extends RefrigerantBase {
    public Refrigerant449A(Context context) {
        refrigerantName = "R-449A";
        try {
            vaporLookup = new JSONObject(AppInfo.loadRawResource(context, "CCR449AData")).getJSONObject("vaporLookup");
            subcoolingLookup = new JSONObject(AppInfo.loadRawResource(context, "CCR449AData")).getJSONObject("subcoolingLookup");
            superheatLookup = new JSONObject(AppInfo.loadRawResource(context, "CCR449AData")).getJSONArray("superheatLookup");
            airflowLookup = new JSONObject(AppInfo.loadRawResource(context, "CCR449AData")).getJSONArray("airflowLookup");
            ptLookup = new JSONObject(AppInfo.loadRawResource(context, "CCR449AData")).getJSONArray("ptLookup");
            blend = true;
        } catch (JSONException je) {
            // If any lookup throws, the later assignments and the blend flag are skipped, so blend
            // reads false and those tables read null.
            je.printStackTrace();
        }
    }
}
