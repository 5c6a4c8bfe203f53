/*
 * Shared Robolectric base for the screen tests. Before each test it resets the two singletons and
 * the billing client's recorded purchases, so no test sees another's state. The helpers then drive
 * screens as a user would: tap waits out the tap guard and runs the main looper, next builds the
 * activity another one started, and dialog and press act on the newest open dialog. installStore
 * makes the billing service resolvable, so purchase paths get past the not-available message.
 */
package com.meldarex.checkncharge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.view.Menu;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;

import com.meldarex.checkncharge.calculator.CalculatorState;
import com.emerson.checkncharge.R;
import com.meldarex.checkncharge.helpers.PrefsStore;
import com.meldarex.checkncharge.select_area.SelectAreaActivity;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import billing.library.android.inapp.service.BillingClient;

/**
 * Starts each test on a fresh install: the app's singletons outlive Robolectric's application.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    @Before
    public void freshInstall() throws Exception {
        for (Class<?> singleton : new Class<?>[]{PrefsStore.class, CalculatorState.class}) {
            // Reflection sets the private static field named instance back to null, so the next
            // getInstance builds a new object from the current application.
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        BillingClient.clearPurchases();
    }

    protected static PrefsStore prefs() {
        // Mode 0 is MODE_PRIVATE, the same "prefs" file the app opens.
        return PrefsStore.getInstance(RuntimeEnvironment.getApplication().getSharedPreferences("prefs", 0));
    }

    /** Installs an app that answers the store's billing intent. */
    protected static void installStore() {
        ResolveInfo store = new ResolveInfo();
        store.serviceInfo = new ServiceInfo();
        store.serviceInfo.packageName = "com.android.vending";
        store.serviceInfo.name = "BillingService";
        // Registers a service for the bind intent aimed at the store package, so a query for that
        // intent finds one match.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"), store);
    }

    /** The start screen with the refrigerant at that popup position chosen, its notice closed. */
    protected static SelectAreaActivity startWith(int position) {
        SelectAreaActivity start = Robolectric.buildActivity(SelectAreaActivity.class).setup().get();
        // Opens the refrigerant popup from the title and picks the row; the final press closes the
        // notice that the pick shows.
        tap(() -> start.findViewById(R.id.titleTextView).performClick());
        tap(() -> start.clickItemAt(position));
        press(DialogInterface.BUTTON_NEGATIVE);
        return start;
    }

    /** Taps an area of the start screen and opens the screen that it starts. */
    protected static <T extends Activity> T openArea(SelectAreaActivity start, int area, Class<T> type) {
        ListView areas = start.findViewById(R.id.listView);
        // View, position and id are all the area index, so the list's click listener gets the
        // values a real tap would give.
        tap(() -> areas.performItemClick(areas.getChildAt(area), area, area));
        return next(start, type);
    }

    /** Lets the 600 ms tap guard pass, taps, and runs what the tap posted. */
    protected static void tap(Runnable action) {
        // 700 ms is 100 ms past the guard, and idle(0) afterwards runs whatever has come due
        // without moving the clock.
        idle(700);
        action.run();
        idle(0);
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        // Each call takes one started intent off the queue, so two calls on the same activity
        // return different screens.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity's options menu, as the action bar builds it. */
    protected static Menu menu(Activity activity) {
        Menu menu = new MenuBuilder(activity);
        // The menu is built fresh on each call, so its items reflect the activity's current state.
        activity.onCreateOptionsMenu(menu);
        return menu;
    }

    protected static void select(Activity activity, int itemId) {
        tap(() -> activity.onOptionsItemSelected(menu(activity).findItem(itemId)));
    }

    protected static AlertDialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A latest dialog that has been dismissed counts as none; a showing dialog that is not an
        // AlertDialog would fail the cast.
        return dialog != null && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    protected static String dialogMessage() {
        // Throws when no dialog is showing, because dialog then returns null.
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    protected static void press(int button) {
        tap(() -> dialog().getButton(button).performClick());
    }
}
