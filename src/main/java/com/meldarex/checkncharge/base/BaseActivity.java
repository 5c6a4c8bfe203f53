/*
 * Base class of the app's screens, gathering what they share: the process-wide calculator state,
 * the preferences store, a billing client per screen and a tap fade. Subclasses run onCreate
 * before initLayout, so the settings exist before views bind. selectCalculator turns a saved
 * refrigerant name into a refrigerant object by reflection. isRefrigerantPurchased, toProductId
 * and restorePurchase map refrigerant names to purchase flags and store product ids.
 * restorePurchase ends in refreshList, which does nothing here and is overridden by screens that
 * show the list.
 */
package com.meldarex.checkncharge.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.meldarex.checkncharge.calculator.CalculatorState;
import com.meldarex.checkncharge.helpers.PrefsStore;
import com.meldarex.checkncharge.model.refrigerant.RefrigerantBase;
import com.meldarex.checkncharge.select_area.SelectAreaActivity;

import billing.library.android.inapp.service.BillingClient;

/**
 * Shared state and helpers of every screen: the calculator inputs, the settings and purchase
 * flags, and the billing client.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Every screen holds the same CalculatorState object, so inputs set on one screen are what the
     * next screen reads.
     */
    public CalculatorState calculatorHolder = CalculatorState.getInstance();
    public PrefsStore refrigerantSettings;
    public BillingClient billingClient;
    /**
     * Brief fade played on a tapped view.
     */
    public Animation clickAnimation = new AlphaAnimation(1f, 0.4f);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every screen opens the same private "prefs" file, so settings and purchase flags written
        // on one screen are read by the others.
        refrigerantSettings = PrefsStore.getInstance(getSharedPreferences("prefs", MODE_PRIVATE));
        // A new billing client is made for each screen and tied to that activity.
        billingClient = new BillingClient(this);
        // The fade goes from full opacity to 0.4 over 150 ms.
        clickAnimation.setDuration(150);
    }

    public void initLayout(int layoutId) {
        setContentView(layoutId);
        // Binding has to follow setContentView, because the views to bind exist only once the
        // layout is inflated.
        ButterKnife.bind(this);
    }

    /**
     * Returns to the start screen. From the results screen its refrigerant popup stays closed;
     * otherwise it opens.
     */
    public void startSelectArea(boolean fromResults) {
        Intent intent = new Intent(this, SelectAreaActivity.class);
        intent.putExtra("FROM", fromResults ? "RESULTS" : "CALCULATOR");
        // CLEAR_TOP brings forward a start screen already in the back stack and closes the screens
        // above it; finish then closes this one as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Loads the named refrigerant ("R-22" is Refrigerant22) into
     * calculatorHolder.selectedRefrigerant, or none when no name is saved.
     */
    public void selectCalculator(String refrigerant) {
        // Cleared first, so an empty name or a failed lookup never leaves an earlier refrigerant
        // in place.
        calculatorHolder.selectedRefrigerant = null;
        if (refrigerant.isEmpty()) {
            return;
        }
        try {
            // Example: "R-410A" loses "R-" and becomes Refrigerant410A, in the same package as
            // RefrigerantBase, and that class needs a public constructor taking a Context. A name
            // with no matching class lands in the catch and leaves the field null.
            calculatorHolder.selectedRefrigerant = (RefrigerantBase) Class.forName(RefrigerantBase.class.getPackage().getName()
                    + ".Refrigerant" + refrigerant.replace("R-", "")).getConstructor(android.content.Context.class).newInstance(this);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }

    /**
     * position indexes getRefrigerantNames(). R-22 and R-410A are free; the others need their
     * purchase flag.
     */
    public boolean isRefrigerantPurchased(int position) {
        // A position outside the list throws; a name not listed below counts as not purchased.
        switch (calculatorHolder.getRefrigerantNames().get(position)) {
            case "R-22":
            case "R-410A": return true;
            case "R-32": return refrigerantSettings.isR32Purchased();
            case "R-407C": return refrigerantSettings.isR407CPurchased();
            case "R-134a": return refrigerantSettings.isR134aPurchased();
            case "R-452B": return refrigerantSettings.isR452bPurchased();
            case "R-454B": return refrigerantSettings.isR454bPurchased();
            case "R-438A": return refrigerantSettings.isR438aPurchased();
            case "R-422B": return refrigerantSettings.isR422bPurchased();
            case "R-427A": return refrigerantSettings.isR427aPurchased();
            case "R-421A": return refrigerantSettings.isR421aPurchased();
            case "R-404A": return refrigerantSettings.isR404aPurchased();
            case "R-290": return refrigerantSettings.isR290Purchased();
            case "R-448A": return refrigerantSettings.isR448aPurchased();
            case "R-449A": return refrigerantSettings.isR449aPurchased();
            case "R-407A": return refrigerantSettings.isR407aPurchased();
            default: return false;
        }
    }

    /**
     * The store's product id of a refrigerant: "R-407C" is "r407c".
     */
    public String toProductId(String refrigerant) {
        // Dashes are removed first and the text is then lower-cased, so "R-410A" gives "r410a".
        return refrigerant.replace("-", "").toLowerCase();
    }

    /**
     * Unlocks the refrigerant of a product that the store reports as bought, then redraws the
     * list on screen.
     */
    public void restorePurchase(String productId) {
        // An id that matches no case changes no flag, but the list is still redrawn.
        switch (productId) {
            case "r32": refrigerantSettings.setR32Purchased(); break;
            case "r407c": refrigerantSettings.setR407CPurchased(); break;
            case "r134a": refrigerantSettings.setR134aPurchased(); break;
            case "r452b": refrigerantSettings.setR452bPurchased(); break;
            case "r454b": refrigerantSettings.setR454bPurchased(); break;
            case "r438a": refrigerantSettings.setR438aPurchased(); break;
            case "r422b": refrigerantSettings.setR422bPurchased(); break;
            case "r427a": refrigerantSettings.setR427aPurchased(); break;
            case "r421a": refrigerantSettings.setR421aPurchased(); break;
            case "r404a": refrigerantSettings.setR404aPurchased(); break;
            case "r290": refrigerantSettings.setR290Purchased(); break;
            case "r448a": refrigerantSettings.setR448aPurchased(); break;
            case "r449a": refrigerantSettings.setR449aPurchased(); break;
            case "r407a": refrigerantSettings.setR407aPurchased(); break;
        }
        refreshList();
    }

    /**
     * Redraws the refrigerant list of a screen that shows one.
     */
    public void refreshList() {
    }
}
