package com.meldarex.checkncharge.calculator;

import com.meldarex.checkncharge.model.refrigerant.RefrigerantBase;

import org.json.JSONException;

public class Calculations {

    /**
     * Treats superheatLookup as a grid: row 0 holds column headers and column 0 holds row keys.
     * Returns the cell where the wet-bulb row meets the dry-bulb column. Returns an empty string
     * if nothing matches or a read past the table's end throws JSONException.
     */
    public String lookupTargetSuperheat(RefrigerantBase ref) {
        CalculatorState calculatorState = CalculatorState.getInstance();
        for (int i = 0; i < 15; i++) {
            try {
                for (int j = 0; j < 17; j++) {
                    // Dashes are stripped from the state values only, so table keys must be stored
                    // without them.
                    if (ref.superheatLookup.getJSONArray(i).getString(0).equals(calculatorState.getEstimateWetBulb().replace("-", ""))) {
                        if (ref.superheatLookup.getJSONArray(0).getString(j).equals(calculatorState.getEstimateDryBulb().replace("-", ""))) {
                            return ref.superheatLookup.getJSONArray(i).getString(j);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return "";
            }
        }
        return "";
    }

    public String getRequiredSubcooling(RefrigerantBase ref) {
        return CalculatorState.getInstance().getRequiredSubcooling();
    }

    /**
     * Same grid scan over airflowLookup, with the indoor dry bulb as the row key and the indoor
     * wet bulb as the column header, limited to 9 rows and 20 columns.
     */
    public String lookupTargetOutletDryBulb(RefrigerantBase ref) {
        CalculatorState calculatorState = CalculatorState.getInstance();
        for (int i = 0; i < 9; i++) {
            try {
                for (int j = 0; j < 20; j++) {
                    if (ref.airflowLookup.getJSONArray(i).getString(0).equals(calculatorState.getIndoorDryBulb().replace("-", ""))) {
                        if (ref.airflowLookup.getJSONArray(0).getString(j).equals(calculatorState.getIndoorWetBulb().replace("-", ""))) {
                            return ref.airflowLookup.getJSONArray(i).getString(j);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return "";
            }
        }
        return "";
    }

    public String getCurrentSubcooling(RefrigerantBase ref) {
        String result;
        CalculatorState calculatorState = CalculatorState.getInstance();
        try {
            // All four inputs must be integer strings. A "-" placeholder makes parseInt throw
            // NumberFormatException, which propagates to the caller. getRequiredSubcooling returns
            // the same required subcooling, so those terms cancel: 10 + 55 - 10 - 40 = 15.
            result = String.valueOf(
                    Integer.parseInt(calculatorState.getRequiredSubcooling())
                            + Integer.parseInt(ref.subcoolingLookup.getString(calculatorState.getLiquidPressure()))
                                    - Integer.parseInt(getRequiredSubcooling(ref))
                                    - Integer.parseInt(calculatorState.getLiquidLineTemp()));
        } catch (JSONException e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    public String getCurrentSuperheat(RefrigerantBase ref) {
        String result;
        CalculatorState calculatorState = CalculatorState.getInstance();
        try {
            // Dashes are removed before parsing. For example, subcooling 12 with a vapor lookup of
            // 8 gives "4".
            result = String.valueOf(
                    Integer.parseInt(calculatorState.getVaporLineTemp().replace("-", ""))
                            - Integer.parseInt(ref.vaporLookup.getString(calculatorState.getVaporPressure())));
        } catch (JSONException e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    public String getOutletDryBulb(RefrigerantBase ref) {
        return CalculatorState.getInstance().getOutletDryBulb();
    }

    public String fahrenheitToCelsius(String value) {
        // "-" passes through unchanged. Otherwise 77 gives (77 - 32) / 1.8 = "25.0", formatted
        // with the default locale's decimal separator.
        return value.equals("-") ? value
                : String.format("%.1f", (Double.valueOf(value) - 32.0) / 1.8);
    }

    // Converts psi to kPa, rounded to the nearest multiple of 5.
    public String psiToKpa(String value) {
        if (!value.equals("-")) {
            // For example, 100 psi: 689.476 / 5 = 137.9, rounded to 138, times 5 = 690.
            value = String.valueOf(
                    (int) Math.round(Integer.valueOf(value) * 6.89476 / 5) * 5);
        }
        return value;
    }

    public String fahrenheitDeltaToCelsius(String value) {
        // A temperature difference has no 32-degree offset, so only the scale applies: 9 gives
        // "5.0".
        return !value.equals("-")
                ? String.format("%.1f", Double.valueOf(value) / 1.8) : value;
    }
}
