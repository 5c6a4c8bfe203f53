/*
 * Sends app usage events to Firebase Analytics; each static method builds a Bundle of string
 * parameters and logs it under its own fixed event name. Every call fetches the FirebaseAnalytics
 * instance through App.getAppContext(), so that context must exist before any method runs, and the
 * class keeps no state of its own.
 */
package com.meldarex.checkncharge.calculator;

import android.os.Bundle;

import com.meldarex.checkncharge.base.App;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Each method logs one Firebase Analytics event.
 */
public class Analytics {

    /**
     * The caller's area string goes into the event unchanged as the single "area" parameter.
     */
    public static void logCalculate(String area) {
        Bundle bundle = new Bundle();
        bundle.putString("area", area);
        FirebaseAnalytics.getInstance(App.getAppContext()).logEvent("cc_clicked_calculate",
                bundle
        );
    }

    /**
     * The Bundle stays empty, so this event carries no parameters; only its name tells it apart.
     */
    public static void logCopelandMobileClick() {
        Bundle bundle = new Bundle();
        FirebaseAnalytics.getInstance(App.getAppContext()).logEvent("cc_copeland_mobile_clicked",bundle);
    }

    public static void logHomeClick() {
        Bundle bundle = new Bundle();
        FirebaseAnalytics.getInstance(App.getAppContext()).logEvent("cc_clicked_home",bundle);
    }

    public static void logMaxMinPicked(String refrigerant, String checkType, String row, String limit, String value) {
        Bundle bundle = new Bundle();
        // Five values joined with ":" into a single parameter, such as
        // "R-22:CCSubcooling:<row label>:MIN:0". A value containing ":" makes the fields ambiguous.
        bundle.putString("max_min_picked", refrigerant + ":" + checkType + ":" + row + ":" + limit + ":" + value);
        FirebaseAnalytics.getInstance(App.getAppContext()).logEvent("cc_max_min_picked",bundle);
    }

    /**
     * This uses the same "refrigerant" key as logRefrigerantSelected, so only the event name
     * separates a purchase click from a selection.
     */
    public static void logPurchaseRefrigerant(String refName) {
        Bundle bundle = new Bundle();
        bundle.putString("refrigerant", refName);
        FirebaseAnalytics.getInstance(App.getAppContext()).logEvent("cc_clicked_purchase_refrigerant",bundle);
    }

    public static void logRefrigerantSelected(String refName) {
        Bundle bundle = new Bundle();
        bundle.putString("refrigerant", refName);
        FirebaseAnalytics.getInstance(App.getAppContext()).logEvent("cc_selected_refrigerant",bundle);
    }

    public static void logKnownEstimateSuperheat(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("knownOrEstimated", type);
        FirebaseAnalytics.getInstance(App.getAppContext()).logEvent("cc_known_estimate_superheat",bundle);
    }
}
