/*
 * Stand-in for the in-app billing library, which no reachable registry serves. The billing
 * service counts as available when some installed app answers the store's billing intent.
 */
package billing.library.android.inapp.service;

import android.content.Context;
import android.content.Intent;

public final class BillingSupport {

    static final Intent BILLING_INTENT = new Intent("com.android.vending.billing.InAppBillingService.BIND")
            .setPackage("com.android.vending");

    public static boolean isServiceAvailable(Context context) {
        return !context.getPackageManager().queryIntentServices(BILLING_INTENT, 0).isEmpty();
    }
}
