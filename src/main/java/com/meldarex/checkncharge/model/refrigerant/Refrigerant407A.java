/*
 * Loads the R-407A refrigerant from the raw resource CCR407AData. Two JSON object lookups (vapor,
 * subcooling) and three arrays (superheat, airflow, ptLookup) are copied into the base fields, and
 * the refrigerant is flagged as a blend. The text is parsed anew for each table.
 */
package com.meldarex.checkncharge.model.refrigerant;

import android.content.Context;

import com.meldarex.checkncharge.utility.AppInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class Refrigerant407A extends RefrigerantBase {
    public Refrigerant407A(Context context) {
        refrigerantName = "R-407A";
        try {
            vaporLookup = new JSONObject(AppInfo.loadRawResource(context, "CCR407AData")).getJSONObject("vaporLookup");
            subcoolingLookup = new JSONObject(AppInfo.loadRawResource(context, "CCR407AData")).getJSONObject("subcoolingLookup");
            superheatLookup = new JSONObject(AppInfo.loadRawResource(context, "CCR407AData")).getJSONArray("superheatLookup");
            airflowLookup = new JSONObject(AppInfo.loadRawResource(context, "CCR407AData")).getJSONArray("airflowLookup");
            ptLookup = new JSONObject(AppInfo.loadRawResource(context, "CCR407AData")).getJSONArray("ptLookup");
            blend = true;
        } catch (JSONException je) {
            // If parsing fails, the blend assignment is skipped along with the later tables, so
            // blend reads false and those tables read null.
            je.printStackTrace();
        }
    }
}
