/*
 * Covers two ways back to the start screen. The results menu's home item returns without the
 * refrigerant popup. Screens opened with no check type finish at once and return with the popup
 * showing.
 */
package com.meldarex.checkncharge.select_area;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.emerson.checkncharge.R;
import com.meldarex.checkncharge.ScreenTest;
import com.meldarex.checkncharge.helpers.ChargeCheckType;
import com.meldarex.checkncharge.set_system_values.SetSystemValueActivity;
import com.meldarex.checkncharge.system_charge_results.SystemChargeResultsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ReturnToStartTest extends ScreenTest {

    @Test
    public void resultsMenuGoesHomeWithoutThePopupAndOpensTheTable() {
        SelectAreaActivity start = startWith(0);
        // State is set on the shared singleton, so the results screen built next reads these
        // inputs.
        start.calculatorHolder.chargeCheckType = ChargeCheckType.CCAirflow;
        start.calculatorHolder.setIndoorDryBulb("80");
        start.calculatorHolder.setIndoorWetBulb("67");
        start.calculatorHolder.setOutletDryBulb("62");
        SystemChargeResultsActivity results = Robolectric.buildActivity(SystemChargeResultsActivity.class).setup().get();
        // With R-22, these three readings give the correct-airflow result.
        assertEquals("Airflow Is Correct", ((TextView) results.findViewById(R.id.chargeRangeButton)).getText().toString());

        select(results, R.id.table);
        PtTable table = next(results, PtTable.class);
        assertEquals("PT Table\nR-22", table.titleTextView.getText().toString());
        select(results, R.id.action_home);
        SelectAreaActivity home = next(results, SelectAreaActivity.class);
        assertTrue(home.textView.getText().toString().startsWith("R-22"));
        // Coming from the results screen, the start screen never creates its popup, so the field
        // stays null.
        assertNull(home.popupWindow);
    }

    @Test
    public void screensOpenedWithoutACheckTypeReturnToTheStartScreenWithThePopup() {
        // Each screen is built with no check type set, because the singletons were reset before
        // the test.
        for (Class<? extends Activity> screen : new Class[]{SetSystemValueActivity.class, SystemChargeResultsActivity.class}) {
            Activity opened = Robolectric.buildActivity(screen).setup().get();
            assertTrue(opened.isFinishing());
            SelectAreaActivity start = next(opened, SelectAreaActivity.class);
            // The popup appears through posted work, so the looper has to run before it is
            // showing.
            idle(0);
            assertTrue(start.popupWindow.isShowing());
        }
    }
}
