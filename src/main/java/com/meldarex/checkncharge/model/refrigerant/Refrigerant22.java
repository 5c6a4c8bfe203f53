/*
 * Builds the R-22 refrigerant from the raw resource CCR22Data. Two lookups are stored as JSON
 * objects (vapor, subcooling) and three as arrays (superheat, airflow, ptLookup), and blend is
 * marked false. Each table re-reads and re-parses the whole resource.
 */
package com.meldarex.checkncharge.model.refrigerant;

import android.content.Context;

import com.meldarex.checkncharge.utility.AppInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class Refrigerant22 extends RefrigerantBase {
    public Refrigerant22(Context context) {
        refrigerantName = "R-22";
        try {
            vaporLookup = new JSONObject(AppInfo.loadRawResource(context, "CCR22Data")).getJSONObject("vaporLookup");
            subcoolingLookup = new JSONObject(AppInfo.loadRawResource(context, "CCR22Data")).getJSONObject("subcoolingLookup");
            superheatLookup = new JSONObject(AppInfo.loadRawResource(context, "CCR22Data")).getJSONArray("superheatLookup");
            airflowLookup = new JSONObject(AppInfo.loadRawResource(context, "CCR22Data")).getJSONArray("airflowLookup");
            ptLookup = new JSONObject(AppInfo.loadRawResource(context, "CCR22Data")).getJSONArray("ptLookup");
            blend = false;
        } catch (JSONException je) {
            // After a parse or key failure, the tables not yet assigned remain null, and the
            // constructor returns normally once the trace is printed.
            je.printStackTrace();
        }
    }
}
