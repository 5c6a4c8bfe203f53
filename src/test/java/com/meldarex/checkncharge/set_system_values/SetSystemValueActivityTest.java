/*
 * Robolectric tests that drive the system-value calculator the way a user would: each test opens a
 * calculator area, taps its rows, sets values through the wheel popup and then checks the three
 * texts on the results screen. The helpers build on one another. pick opens a row with tapRow,
 * scans the wheel's adapter for the wanted option, clicks it and confirms with Set. calculate
 * checks that the button is enabled, clicks it and takes the results screen that opens. A row's
 * choice can change which other rows Calculate waits for, so the steps within a test must run in
 * the order written.
 */
package com.meldarex.checkncharge.set_system_values;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.emerson.checkncharge.R;
import com.meldarex.checkncharge.ScreenTest;
import com.meldarex.checkncharge.select_area.PtTable;
import com.meldarex.checkncharge.system_charge_results.SystemChargeResultsActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * The fixed 360 by 800 dp screen keeps every row the tests touch laid out, because the
 * RecyclerView has a view holder only for laid-out rows.
 */
@Config(qualifiers = "w360dp-h800dp")
public class SetSystemValueActivityTest extends ScreenTest {

    private static void tapRow(SetSystemValueActivity calculator, int row) {
        // A row that is not laid out has no view holder, so this throws a NullPointerException
        // instead of tapping.
        tap(() -> calculator.recyclerView.findViewHolderForAdapterPosition(row).itemView.performClick());
    }

    /** Opens the row's wheel, taps the option shown as value and closes the popup with Set. */
    private static void pick(SetSystemValueActivity calculator, int row, String value) {
        tapRow(calculator, row);
        ListAdapter options = calculator.wheelView.getAdapter();
        int index = 0;
        // The value must be one of the wheel's options, because the loop has no end of its own;
        // items are matched by equals against the String.
        while (!options.getItem(index).equals(value)) {
            index++;
        }
        // The lambda below can capture only an effectively final local, and index changes inside
        // the loop.
        int position = index;
        tap(() -> calculator.wheelView.performItemClick(null, position, position));
        tap(() -> calculator.popupWindow.getContentView().findViewById(R.id.headerSet).performClick());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void assertShown(SystemChargeResultsActivity results, String current, String target, String advice) {
        // Comparing the three texts as one list makes a failure show all of them together.
        assertEquals(Arrays.asList(current, target, advice), Arrays.asList(text(results, R.id.currentValue),
                text(results, R.id.recommendValue), text(results, R.id.chargeRangeButton)));
    }

    private static SystemChargeResultsActivity calculate(SetSystemValueActivity calculator) {
        // View.performClick runs the click listener even on a disabled button, so the enabled
        // state has to be asserted separately.
        assertTrue(calculator.calculateButton.isEnabled());
        tap(() -> calculator.calculateButton.performClick());
        return next(calculator, SystemChargeResultsActivity.class);
    }

    @Test
    public void superheatWithKnownTargetAsksToAddCharge() {
        SetSystemValueActivity calculator = openArea(startWith(0), 0, SetSystemValueActivity.class);
        assertEquals("Superheat (Non-TXV)\nR-22", calculator.textView.getText().toString());
        assertFalse(calculator.recyclerView.findViewHolderForAdapterPosition(1).itemView.isClickable());
        pick(calculator, 0, "68");
        pick(calculator, 1, "60");
        // Choosing row 2 alone leaves Calculate disabled, because the required superheat is still
        // unset.
        tapRow(calculator, 2);
        assertFalse(calculator.calculateButton.isEnabled());

        tapRow(calculator, 3);
        // Cancel drops the option picked on the wheel, so the required superheat stays at its
        // placeholder "-".
        tap(() -> calculator.wheelView.performItemClick(null, 12, 12));
        tap(() -> calculator.popupWindow.getContentView().findViewById(R.id.headerCancel).performClick());
        assertEquals("-", calculator.calculatorHolder.getRequiredSuperheat());
        tapRow(calculator, 3);
        // Dismissing the popup without Set or Cancel keeps the picked option, here the one shown
        // as 10.
        tap(() -> calculator.wheelView.performItemClick(null, 10, 10));
        tap(() -> calculator.popupWindow.dismiss());
        assertEquals("10", calculator.calculatorHolder.getRequiredSuperheat());

        // Tapping row 4 turns Calculate off again, and tapping row 2 turns it back on with the 10
        // already set.
        tapRow(calculator, 4);
        assertFalse(calculator.calculateButton.isEnabled());
        tapRow(calculator, 2);
        SystemChargeResultsActivity results = calculate(calculator);
        assertEquals("Required Superheat", text(results, R.id.recommendLabel));
        // With 68 and 60 picked, the current superheat reads 20°, above the required 10°, which
        // asks for more charge.
        assertShown(results, "20°", "10°", "Add Charge");
    }

    @Test
    public void superheatWithEstimatedTargetReadsTheTable() {
        SetSystemValueActivity calculator = openArea(startWith(0), 0, SetSystemValueActivity.class);
        // With row 4 chosen, no required value is picked; the 14° target checked below comes from
        // the picks in rows 5 and 6.
        tapRow(calculator, 4);
        pick(calculator, 0, "68");
        pick(calculator, 1, "52");
        // Row 6 is not clickable before row 5 has a value.
        assertFalse(calculator.recyclerView.findViewHolderForAdapterPosition(6).itemView.isClickable());
        pick(calculator, 5, "64");
        pick(calculator, 6, "85");
        SystemChargeResultsActivity results = calculate(calculator);
        // A current 12° against a 14° target still counts as correct, so a 2° gap lies inside the
        // accepted band.
        assertShown(results, "12°", "14°", "Charge Is Correct");
    }

    @Test
    public void subcoolingBelowTheRequiredAsksToAddCharge() {
        SetSystemValueActivity calculator = openArea(startWith(0), 1, SetSystemValueActivity.class);
        pick(calculator, 0, "260");
        pick(calculator, 1, "112");
        // Without the required subcooling in row 2, Calculate stays off even though both readings
        // are set.
        assertFalse(calculator.calculateButton.isEnabled());
        pick(calculator, 2, "15");
        SystemChargeResultsActivity results = calculate(calculator);
        // Picks of 260 and 112 give a current subcooling of 8°, under the required 15°, so charge
        // must be added.
        assertShown(results, "8°", "15°", "Add Charge");
    }

    /** The airflow calculator with 80° indoor dry bulb, 67° wet bulb and 52° outlet air picked. */
    private static SetSystemValueActivity airflowWithColdOutletAir() {
        SetSystemValueActivity calculator = openArea(startWith(0), 2, SetSystemValueActivity.class);
        pick(calculator, 0, "80");
        pick(calculator, 1, "67");
        pick(calculator, 2, "52");
        return calculator;
    }

    @Test
    public void coldOutletAirAsksToIncreaseAirflow() {
        SetSystemValueActivity calculator = airflowWithColdOutletAir();
        // The PT table opens from the menu with the same refrigerant in its title, and the
        // calculator can still calculate afterwards.
        select(calculator, R.id.action_pt_table);
        assertEquals("PT Table\nR-22", text(next(calculator, PtTable.class), R.id.titleTextView));
        SystemChargeResultsActivity results = calculate(calculator);
        assertShown(results, "52°", "60°", "Increase Airflow");
        // The advice button closes the results screen.
        tap(() -> results.findViewById(R.id.chargeRangeButton).performClick());
        assertTrue(results.isFinishing());
    }

    @Test
    public void resultsOpenWhenTheAirflowTableLacksItsAxisCell() throws Exception {
        SetSystemValueActivity calculator = airflowWithColdOutletAir();
        // Removing entry 19 of row 8 shortens that row of the refrigerant's airflow table before
        // calculating, so the lookup for these picks finds no cell.
        calculator.calculatorHolder.selectedRefrigerant.airflowLookup.getJSONArray(8).remove(19);
        SystemChargeResultsActivity results = calculate(calculator);
        // The results screen still opens, showing only the degree signs and no advice, rather than
        // failing.
        assertShown(results, "°", "°", "");
    }
}
