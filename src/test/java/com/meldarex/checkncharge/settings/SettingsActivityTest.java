/*
 * Robolectric tests of the settings list. Tapping rows starts the store page, the companion-app
 * install prompt and the EULA screen, and a recycled unit row must show its own setting without
 * losing the other unit's setting.
 */
package com.meldarex.checkncharge.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.emerson.checkncharge.R;
import com.meldarex.checkncharge.ScreenTest;
import com.meldarex.checkncharge.utility.EULAAgreementActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The 900 dp height keeps all nine rows laid out, because getChildAt reaches only the rows the
 * list has created.
 */
@Config(qualifiers = "w360dp-h900dp")
public class SettingsActivityTest extends ScreenTest {

    @Test
    public void rowsOpenTheStoreTheCompanionAppAndTheEula() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ListView rows = settings.listView.getWrappedList();
        assertEquals("Version 1.0", ((TextView) rows.getChildAt(8).findViewById(R.id.title)).getText().toString());

        tap(() -> rows.performItemClick(rows.getChildAt(3), 3, 3));
        // Robolectric pops each started intent from its queue, so each check reads the activity
        // that the last tap started.
        assertEquals("market://details?id=com.emerson.checkncharge", shadowOf(settings).getNextStartedActivity().getDataString());

        tap(() -> rows.performItemClick(rows.getChildAt(6), 6, 6));
        // Robolectric's package manager lists no other apps, so the companion app counts as
        // missing and a prompt appears instead of a launch.
        AlertDialog install = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("The companion app is not installed. Install it now?", shadowOf(install).getMessage().toString());
        // The positive button opens the companion app's store page as a web link.
        tap(() -> install.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        assertEquals("https://play.google.com/store/apps/details?id=com.meldarex.copelandmobile",
                shadowOf(settings).getNextStartedActivity().getDataString());

        tap(() -> rows.performItemClick(rows.getChildAt(7), 7, 7));
        EULAAgreementActivity eula = next(settings, EULAAgreementActivity.class);
        assertEquals(settings.getString(R.string.EULA_TEXT),
                ((TextView) eula.findViewById(R.id.eulaText)).getText().toString());
    }

    @Test
    public void aUnitRowReusedForTheOtherUnitKeepsBothSettings() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ListView rows = settings.listView.getWrappedList();
        // Row 0 switches the temperature unit to Celsius.
        tap(() -> rows.performItemClick(rows.getChildAt(0), 0, 0));
        SettingsAdapter adapter = (SettingsAdapter) settings.listView.getAdapter();
        // Row 0's view is passed back as the convert view for row 1, so the adapter has to rebind
        // it.
        View reused = adapter.getView(1, adapter.getView(0, null, rows), rows);
        // The reused switch shows row 1's own unchecked state, and the Celsius choice made through
        // row 0 survives the rebinding.
        assertFalse(((Switch) reused.findViewById(R.id.unitSwitch)).isChecked());
        assertTrue(prefs().isCelcius());
        assertEquals("Temperature unit set to °C", ShadowToast.getTextOfLatestToast());
    }
}
