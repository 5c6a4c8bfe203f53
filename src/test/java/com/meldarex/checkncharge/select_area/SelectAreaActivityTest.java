/*
 * Drives the start screen. It checks the prompt, the four areas and the menu icons. Choosing a
 * free refrigerant saves the name, loads the refrigerant and shows a notice only for the first
 * pick. A locked refrigerant becomes usable only after a restore finds a recorded purchase.
 * Tapping an area before any refrigerant is chosen asks for one instead of opening a screen.
 */
package com.meldarex.checkncharge.select_area;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.emerson.checkncharge.R;
import com.meldarex.checkncharge.ScreenTest;
import com.mikepenz.iconics.IconicsDrawable;

import billing.library.android.inapp.service.BillingClient;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

public class SelectAreaActivityTest extends ScreenTest {

    /** The start screen; also writes target/start-screen.png for a person to look at. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void startScreenShowsPromptAreasAndMenu() throws Exception {
        // Native graphics mode and a fixed 360 by 640 dp xhdpi screen make the drawn bitmap real
        // pixels of a known size.
        SelectAreaActivity activity = Robolectric.buildActivity(SelectAreaActivity.class).setup().get();

        assertEquals("Select a refrigerant", activity.textView.getText().toString());
        assertEquals(4, activity.listView.getChildCount());
        TextView superheat = activity.listView.getChildAt(0).findViewById(R.id.title);
        assertEquals("Superheat (Non-TXV)", superheat.getText().toString());
        Menu menu = menu(activity);
        // The menu icons are Iconics drawables, which relies on App having set up Iconics before
        // the menu is built.
        assertTrue(menu.findItem(R.id.action_settings).getIcon() instanceof IconicsDrawable);
        assertTrue(menu.findItem(R.id.table).getIcon() instanceof IconicsDrawable);

        View screen = activity.getWindow().getDecorView();
        // The decor view has to be laid out, which setup does; otherwise its width and height are
        // zero and createBitmap throws.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and writing fails if the target folder
        // doesn't exist.
        try (FileOutputStream out = new FileOutputStream(new File("target/start-screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void chosenRefrigerantIsSavedLoadedAndNoticedUntilDismissed() {
        SelectAreaActivity activity = Robolectric.buildActivity(SelectAreaActivity.class).setup().get();
        tap(() -> activity.textView.performClick());
        assertTrue(activity.popupWindow.isShowing());
        // The popup lists all 16 refrigerants; row 1 is free and row 2 is locked.
        assertEquals(16, activity.popupListView.getAdapter().getCount());
        View free = activity.popupListView.getChildAt(1);
        View locked = activity.popupListView.getChildAt(2);
        assertEquals(View.VISIBLE, free.findViewById(R.id.checkBox).getVisibility());
        assertEquals(View.INVISIBLE, free.findViewById(R.id.iconView).getVisibility());
        // A locked row shows the icon and a faded title, while a free row shows the check box and
        // hides the icon.
        assertEquals(View.VISIBLE, locked.findViewById(R.id.iconView).getVisibility());
        assertTrue(locked.findViewById(R.id.title).getAlpha() < 1f);

        tap(() -> activity.clickItemAt(0));
        assertEquals("R-22", prefs().getSavedRefrigerant());
        assertEquals("R-22", activity.calculatorHolder.selectedRefrigerant.refrigerantName);
        assertTrue(activity.textView.getText().toString().startsWith("R-22\ntap here"));
        assertFalse(activity.popupWindow.isShowing());
        // Picking R-22 shows a notice that must be dismissed; picking R-410A afterwards shows no
        // dialog.
        assertTrue(dialogMessage().startsWith("Subcooling is only"));
        press(DialogInterface.BUTTON_POSITIVE);

        tap(() -> activity.textView.performClick());
        tap(() -> activity.clickItemAt(1));
        assertEquals("R-410A", prefs().getSavedRefrigerant());
        assertNull(dialog());
    }

    @Test
    public void lockedRefrigerantUnlocksOnlyOnRestoreOfWhatTheStoreReports() {
        SelectAreaActivity activity = Robolectric.buildActivity(SelectAreaActivity.class).setup().get();
        tap(() -> activity.textView.performClick());
        tap(() -> activity.clickItemAt(2));
        assertEquals("R-32 must be purchased before it can be used.", dialogMessage());
        // Accepting the prompt with no store installed leads to the not-available message.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("The billing service is not available on this device.", dialogMessage());

        installStore();
        tap(() -> activity.clickItemAt(2));
        // With a store installed, accepting the prompt still leaves the flag unset.
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(prefs().isR32Purchased());
        tap(() -> activity.clickItemAt(2));
        press(DialogInterface.BUTTON_NEUTRAL);
        assertEquals("No purchase of R-32 was found.", dialogMessage());
        assertFalse(prefs().isR32Purchased());

        BillingClient.recordPurchase("r32");
        tap(() -> activity.clickItemAt(2));
        press(DialogInterface.BUTTON_NEUTRAL);
        assertTrue(prefs().isR32Purchased());
        // A restore sets only the flag of the product the store reports, R-32, and not others such
        // as R-404A.
        assertFalse(prefs().isR404aPurchased());
        // The list is redrawn, so the restored row now shows its check box.
        assertEquals(View.VISIBLE, activity.popupListView.getChildAt(2).findViewById(R.id.checkBox).getVisibility());
        tap(() -> activity.clickItemAt(2));
        // The same row that was refused before now loads R-32.
        assertEquals("R-32", activity.calculatorHolder.selectedRefrigerant.refrigerantName);
    }

    @Test
    public void areaTappedBeforeAnyRefrigerantAsksForOne() {
        SelectAreaActivity activity = Robolectric.buildActivity(SelectAreaActivity.class).setup().get();
        tap(() -> activity.listView.performItemClick(activity.listView.getChildAt(0), 0, 0));
        assertEquals("Please select a refrigerant first by tapping the title.", dialogMessage());
        // No screen is started, so no intent is queued.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
