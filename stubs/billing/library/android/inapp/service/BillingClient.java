/*
 * Stand-in for the in-app billing library's client, which no reachable registry serves. It
 * answers unpaid: a purchase it launches buys nothing, and it knows of a product as bought only
 * once a test has recorded it with recordPurchase.
 */
package billing.library.android.inapp.service;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class BillingClient {

    private static final Set<String> purchased = new HashSet<>();
    private final Context context;

    public BillingClient(Context context) {
        this.context = context;
    }

    /**
     * For tests only: the store's record of a product bought.
     */
    public static void recordPurchase(String productId) {
        purchased.add(productId);
    }

    public static void clearPurchases() {
        purchased.clear();
    }

    public void launchPurchase(Activity activity, String productId) {
        Log.i("BillingClient", "purchase of " + productId + " not made: no store here");
    }

    public boolean isConnected() {
        return BillingSupport.isServiceAvailable(context);
    }

    public boolean isPurchased(String productId) {
        return purchased.contains(productId);
    }
}
