/*
 * Wraps one SharedPreferences object in a process-wide singleton and gives typed read and write
 * methods over fixed string keys. Each refrigerant has a purchase flag that is only ever written
 * as true and reads back as false by default. The Celsius and kPa unit choices are booleans, and a
 * shown-once flag, an int superheat mode and a saved refrigerant string make up the rest of the
 * stored state. Writes use apply, so getters see a new value at once while saving to disk happens
 * in the background. getInstance must be called before any accessor, and only the first
 * SharedPreferences passed to it is kept.
 */
package com.meldarex.checkncharge.helpers;

import android.content.SharedPreferences;

public class PrefsStore {

    /**
     * Set by the first getInstance call and never replaced, so every caller shares one store.
     */
    private static PrefsStore instance;

    private final SharedPreferences prefs;

    private PrefsStore (SharedPreferences prefs) {

        this.prefs = prefs;
    }

    /**
     * Synchronized so that two threads racing on the first call cannot build two instances; a
     * prefs argument passed after that first call is ignored.
     */
    public synchronized static PrefsStore getInstance(SharedPreferences prefs) {

        if (instance == null) {
            instance = new PrefsStore(prefs);
        }

        return instance;
    }

    /**
     * This method and isAlwaysAvailable both return true without reading any stored value.
     */
    public boolean isAlwaysAllowed() {
        return true;
    }

    public boolean isAlwaysAvailable() {
        return true;
    }

    /**
     * Purchase setters only ever store true, and no method here clears a flag, so once set it
     * stays set until the preference data itself is removed.
     */
    public void setR404aPurchased() {

        prefs.edit().putBoolean("isR404aPurchased", true).apply();
    }

    public void setR407aPurchased() {

        prefs.edit().putBoolean("isR407aPurchased", true).apply();
    }

    public void setR407CPurchased() {

        prefs.edit().putBoolean("isR407CPurchased", true).apply();
    }

    public void setR427aPurchased() {

        prefs.edit().putBoolean("isR427aPurchased", true).apply();
    }

    public void setR448aPurchased() {

        prefs.edit().putBoolean("isR448aPurchased", true).apply();
    }

    public void setR421aPurchased() {

        prefs.edit().putBoolean("isR421aPurchased", true).apply();
    }

    public void setR422bPurchased() {

        prefs.edit().putBoolean("isR422bPurchased", true).apply();
    }

    public void setR449aPurchased() {

        prefs.edit().putBoolean("isR449aPurchased", true).apply();
    }

    public void setR452bPurchased() {

        prefs.edit().putBoolean("isR452bPurchased", true).apply();
    }

    public void setR454bPurchased() {

        prefs.edit().putBoolean("isR454bPurchased", true).apply();
    }

    public void setR32Purchased() {

        prefs.edit().putBoolean("isR32Purchased", true).apply();
    }

    public void setR438aPurchased() {

        prefs.edit().putBoolean("isR438aPurchased", true).apply();
    }

    /**
     * Purchase getters default to false, so a refrigerant that was never recorded reads as not
     * purchased.
     */
    public boolean isR404aPurchased() {

        return prefs.getBoolean("isR404aPurchased", false);
    }

    public boolean isR407aPurchased() {

        return prefs.getBoolean("isR407aPurchased", false);
    }

    public boolean isR407CPurchased() {

        return prefs.getBoolean("isR407CPurchased", false);
    }

    public boolean isR427aPurchased() {

        return prefs.getBoolean("isR427aPurchased", false);
    }

    public boolean isR448aPurchased() {

        return prefs.getBoolean("isR448aPurchased", false);
    }

    public boolean isR421aPurchased() {

        return prefs.getBoolean("isR421aPurchased", false);
    }

    public boolean isR422bPurchased() {

        return prefs.getBoolean("isR422bPurchased", false);
    }

    public boolean isR449aPurchased() {

        return prefs.getBoolean("isR449aPurchased", false);
    }

    public boolean isR452bPurchased() {

        return prefs.getBoolean("isR452bPurchased", false);
    }

    public boolean isR454bPurchased() {

        return prefs.getBoolean("isR454bPurchased", false);
    }

    public boolean isR32Purchased() {

        return prefs.getBoolean("isR32Purchased", false);
    }

    public boolean isR438aPurchased() {

        return prefs.getBoolean("isR438aPurchased", false);
    }


    /**
     * The key string must match the one in setCelcius exactly; if either spelling changes, values
     * saved earlier are no longer found.
     */
    public boolean isCelcius() {

        return prefs.getBoolean("isCelcius", false);
    }

    public boolean isCriticallyChargedSystemShown() {

        return prefs.getBoolean("isCriticallyChargedSystemShown", false);
    }

    public boolean isKPA() { return prefs.getBoolean("isKPA", false); }

    /**
     * The Boolean argument is unboxed, so passing null throws a NullPointerException instead of
     * storing anything.
     */
    public void setCelcius( Boolean state) {

        prefs.edit().putBoolean("isCelcius", state).apply();

    }

    /**
     * One-way flag that can only be set to true; nothing in this class resets it.
     */
    public void setCriticallyChargedSystemShown () {

        prefs.edit().putBoolean("isCriticallyChargedSystemShown", true).apply();
    }

    public void setKPA( Boolean state) {

        prefs.edit().putBoolean("isKPA", state).apply();

    }


    /**
     * R134a and R290 follow the same write-true, default-false pattern as the other refrigerant
     * flags.
     */
    public void setR134aPurchased() {

        prefs.edit().putBoolean("isR134aPurchased", true).apply();
    }

    public boolean isR134aPurchased() {

        return prefs.getBoolean("isR134aPurchased", false);
    }

    public void setR290Purchased() {

        prefs.edit().putBoolean("isR290Purchased", true).apply();
    }

    public boolean isR290Purchased() {

        return prefs.getBoolean("isR290Purchased", false);
    }

    /**
     * Stores the mode as an int; getSuperheatKnown returns 0 when nothing has been stored yet.
     */
    public void setSuperheatKnown (int mode) {

        prefs.edit().putInt("isSuperheatKnown", mode).apply();
    }

    public int getSuperheatKnown() {

        return prefs.getInt("isSuperheatKnown", 0);
    }


    public void setSavedRefrigerant(String refrig) { // Selected refrigerant saved in shared pref

        prefs.edit().putString("savedRefrigerant", refrig).apply();
    }

    /**
     * For a missing key this returns the empty-string default instead of null.
     */
    public String getSavedRefrigerant() {

        return prefs.getString("savedRefrigerant", "");
    }

}
