/*
 * Builds the R-134a refrigerant by parsing the raw resource CCR134aData into the inherited fields.
 * The vapor and subcooling lookups come out as JSON objects, and the superheat, airflow and
 * ptLookup tables as arrays. blend is set to false. The resource text is loaded and parsed again
 * for each table.
 */
package com.meldarex.checkncharge.model.refrigerant;

import android.content.Context;

import com.meldarex.checkncharge.utility.AppInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class Refrigerant134a extends RefrigerantBase {
    public Refrigerant134a(Context context) {
        refrigerantName = "R-134a";
        try {
            vaporLookup = new JSONObject(AppInfo.loadRawResource(context, "CCR134aData")).getJSONObject("vaporLookup");
            subcoolingLookup = new JSONObject(AppInfo.loadRawResource(context, "CCR134aData")).getJSONObject("subcoolingLookup");
            superheatLookup = new JSONObject(AppInfo.loadRawResource(context, "CCR134aData")).getJSONArray("superheatLookup");
            airflowLookup = new JSONObject(AppInfo.loadRawResource(context, "CCR134aData")).getJSONArray("airflowLookup");
            ptLookup = new JSONObject(AppInfo.loadRawResource(context, "CCR134aData")).getJSONArray("ptLookup");
            blend = false;
        } catch (JSONException je) {
            // A JSONException skips every remaining assignment, so later tables stay null; the
            // error is only printed and the object is still created.
            je.printStackTrace();
        }
    }
}
