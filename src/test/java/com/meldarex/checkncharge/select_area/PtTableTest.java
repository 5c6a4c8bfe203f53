/*
 * Sets both units through the settings screen and unlocks R-407C by restoring a recorded purchase.
 * It then opens the PT table and checks that the title, unit headers and first row follow those
 * settings, and that the dew tab changes the pressure for the same temperature.
 */
package com.meldarex.checkncharge.select_area;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.emerson.checkncharge.R;
import com.meldarex.checkncharge.ScreenTest;
import com.meldarex.checkncharge.settings.SettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import billing.library.android.inapp.service.BillingClient;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class PtTableTest extends ScreenTest {

    private static String cell(PtTable table, int row, int id) {
        // Reads a text view from a visible row of the table's list.
        return ((TextView) table.ptlistview.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void blendShowsBubbleAndDewInTheUnitsSetInSettings() {
        SelectAreaActivity start = Robolectric.buildActivity(SelectAreaActivity.class).setup().get();
        select(start, R.id.action_settings);
        SettingsActivity settings = next(start, SettingsActivity.class);
        ListView rows = ((StickyListHeadersListView) settings.findViewById(R.id.listView)).getWrappedList();
        // Tapping rows 0 and 1 of the settings list turns on Celsius and kPa, as the assertion and
        // the toast that follow show.
        tap(() -> rows.performItemClick(rows.getChildAt(0), 0, 0));
        tap(() -> rows.performItemClick(rows.getChildAt(1), 1, 1));
        assertTrue(prefs().isCelcius() && prefs().isKPA());
        assertEquals("Pressure unit set to kPa", ShadowToast.getTextOfLatestToast());

        installStore();
        BillingClient.recordPurchase("r407c");
        tap(() -> start.textView.performClick());
        tap(() -> start.clickItemAt(3));
        // The first pick of the locked row brings up the purchase prompt, whose neutral button
        // restores; picking the row again then chooses it.
        press(DialogInterface.BUTTON_NEUTRAL);
        tap(() -> start.clickItemAt(3));
        select(start, R.id.table);
        PtTable table = next(start, PtTable.class);

        assertEquals("PT Table\nR-407C", table.titleTextView.getText().toString());
        // The tab segment is shown for R-407C, whose rows have separate bubble and dew pressures.
        assertEquals(View.VISIBLE, table.tabSegment.getVisibility());
        assertEquals("Saturation Temperature\n°C", table.temperatureTitle.getText().toString());
        assertEquals("Pressure\nkPa", table.pressureTitle.getText().toString());
        assertEquals("-40.0", cell(table, 0, R.id.temp));
        assertEquals("20", cell(table, 0, R.id.pressure));
        tap(() -> table.dewTab.performClick());
        assertEquals("-40.0", cell(table, 0, R.id.temp));
        // The same -40.0 °C row, with dew pressure -15 kPa in place of bubble pressure 20.
        assertEquals("-15", cell(table, 0, R.id.pressure));
    }
}
