/*
 * Checks the calculator's table lookups, unit conversions and option lists against the R-22 data,
 * and the PT row order against R-407C. Each test starts from fresh singletons and loads a
 * refrigerant into the shared state. It then sets inputs and reads results through Calculations,
 * so the expected values are cells of the raw data files.
 */
package com.meldarex.checkncharge.calculator;

import static org.junit.Assert.assertEquals;

import com.meldarex.checkncharge.ScreenTest;
import com.meldarex.checkncharge.model.refrigerant.Refrigerant22;
import com.meldarex.checkncharge.model.refrigerant.Refrigerant407C;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class CalculationRulesTest extends ScreenTest {

    private CalculatorState state;
    private final Calculations calculations = new Calculations();

    @Before
    public void loadR22() {
        state = CalculatorState.getInstance();
        // The refrigerant is built straight from the application context, with no screen involved.
        state.selectedRefrigerant = new Refrigerant22(RuntimeEnvironment.getApplication());
    }

    @Test
    public void tableLookupsGiveTheCellOrNothing() {
        state.setEstimateWetBulb("64");
        state.setEstimateDryBulb("105");
        // A cell's text comes back as stored, here "x"; a dry bulb of 131, beyond the table's
        // columns, gives the empty string.
        assertEquals("x", calculations.lookupTargetSuperheat(state.selectedRefrigerant));
        state.setEstimateDryBulb("131");
        assertEquals("", calculations.lookupTargetSuperheat(state.selectedRefrigerant));
        state.setIndoorDryBulb("84");
        state.setIndoorWetBulb("72");
        assertEquals("64", calculations.lookupTargetOutletDryBulb(state.selectedRefrigerant));
        state.setVaporLineTemp("50");
        state.setVaporPressure("1");
        // A vapor pressure of 1 has no matching entry, so the current superheat is empty rather
        // than a number.
        assertEquals("", calculations.getCurrentSuperheat(state.selectedRefrigerant));
    }

    @Test
    public void conversionsScaleDifferencesAndPassUnsetValues() {
        // 9 °F as a difference times 5/9 is 5.0; 77 °F minus 32, times 5/9, is 25.0; 100 psi times
        // about 6.895 rounds to 690.
        assertEquals("5.0", calculations.fahrenheitDeltaToCelsius("9"));
        assertEquals("690", calculations.psiToKpa("100"));
        assertEquals("25.0", calculations.fahrenheitToCelsius("77"));
        for (String unset : Arrays.asList(
                calculations.psiToKpa("-"), calculations.fahrenheitToCelsius("-"), calculations.fahrenheitDeltaToCelsius("-"))) {
            assertEquals("-", unset);
        }
    }

    @Test
    public void optionListsLeaveOutEmptyCellsAndFollowTheChosenValue() {
        state.setEstimateWetBulb("50");
        // At wet bulb 50 only two columns hold cells, 55 and 60, so the empty ones are left out.
        assertEquals(Arrays.asList("55", "60"), state.getSuperheatColumns());
        state.setIndoorDryBulb("84");
        assertEquals(18, state.getAirflowColumns().size());
        assertEquals("55", state.getAirflowColumns().get(0));

        state.setVaporPressure("68");
        List<String> lineTemperatures = state.getTemperatureOptions();
        // At 68 psi the line temperature list has 46 entries from 40 to 85, one per degree.
        assertEquals(Arrays.asList(46, "40", "85"), Arrays.asList(lineTemperatures.size(), lineTemperatures.get(0), lineTemperatures.get(45)));
        state.setLiquidPressure("260");
        List<String> liquidTemperatures = state.getLiquidTemperatureOptions();
        // At 260 psi the liquid temperatures start at 95, and index 25 is 120.
        assertEquals(Arrays.asList("95", "120"), Arrays.asList(liquidTemperatures.get(0), liquidTemperatures.get(25)));
        assertEquals("38", state.getPressureOptions().get(0));
    }

    @Test
    public void ptRowsSortByTemperatureWithNegativesFirst() {
        state.selectedRefrigerant = new Refrigerant407C(RuntimeEnvironment.getApplication());
        assertEquals("-40", state.getSortedEntries(1).get(0).key);
        assertEquals("-38", state.getSortedEntries(1).get(1).key);
        // Rows are ordered by numeric temperature: -40 first, then -38, and index 95 is 150.
        assertEquals("150", state.getSortedEntries(1).get(95).key);
    }
}
