/*
 * Walks the purchase screen through each answer a row tap can give: a free refrigerant, no billing
 * service, a purchase offer, a restore that finds nothing, a restore of a purchase the billing
 * client has recorded, and a refrigerant already owned. Row 4 is R-134a throughout.
 */
package com.meldarex.checkncharge.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import com.emerson.checkncharge.R;
import com.meldarex.checkncharge.ScreenTest;
import com.meldarex.checkncharge.select_area.SelectAreaActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import billing.library.android.inapp.service.BillingClient;

public class PurchaseRefrigerantActivityTest extends ScreenTest {

    private static void tapRow(PurchaseRefrigerantActivity screen, int row) {
        // Row, position and id are all the same index, as in openArea.
        tap(() -> screen.listView.performItemClick(screen.listView.getChildAt(row), row, row));
    }

    @Test
    public void purchaseScreenOffersRestoresAndMarksRefrigerants() {
        SelectAreaActivity start = Robolectric.buildActivity(SelectAreaActivity.class).setup().get();
        select(start, R.id.action_purchase);
        PurchaseRefrigerantActivity screen = next(start, PurchaseRefrigerantActivity.class);
        tapRow(screen, 1);
        assertEquals("This refrigerant is included free of charge.", dialogMessage());
        tapRow(screen, 4);
        assertEquals("The billing service is not available on this device.", dialogMessage());

        installStore();
        tapRow(screen, 4);
        assertEquals("Would you like to purchase R-134a?", dialogMessage());
        // Accepting the offer buys nothing here: the restore that follows still finds no purchase.
        press(DialogInterface.BUTTON_POSITIVE);
        tapRow(screen, 4);
        press(DialogInterface.BUTTON_NEUTRAL);
        assertEquals("No purchase of R-134a was found.", dialogMessage());
        assertFalse(prefs().isR134aPurchased());

        // Recording the product in the billing client is what lets the next restore find it.
        BillingClient.recordPurchase("r134a");
        tapRow(screen, 4);
        press(DialogInterface.BUTTON_NEUTRAL);
        assertTrue(prefs().isR134aPurchased());
        // Once the refrigerant is restored, its row's price is hidden.
        assertEquals(View.INVISIBLE, screen.listView.getChildAt(4).findViewById(R.id.price).getVisibility());
        tapRow(screen, 4);
        assertEquals("You already own this refrigerant. Please select another.", dialogMessage());
    }
}
