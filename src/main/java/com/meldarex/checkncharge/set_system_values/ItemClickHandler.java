/*
 * Handles a tap on a value row. In superheat mode, rows 2 and 4 act as toggles that set the
 * known-superheat flag to 1 or 0 and refresh the rows, the button and the menu without a popup.
 * Any other row with a non-empty option list builds the picker popup. It fills the header, wires
 * Cancel, Set and wheel listeners that share this handler's activity, and posts a PopupRunnable to
 * show the window. The popup's state lives in activity fields (wheelView, popupWindow,
 * selectedIndex, cancelled), so only one picker is tracked at a time.
 */
package com.meldarex.checkncharge.set_system_values;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.emerson.checkncharge.R;
import com.meldarex.checkncharge.helpers.ChargeCheckType;

import java.util.List;

class ItemClickHandler implements SetSystemValue_adapter.ItemSelectionListener {
    final SetSystemValueActivity activity;

    ItemClickHandler(SetSystemValueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(final int rowIndex) {
        // The toggle rows change which inputs isInputComplete demands, so the button is
        // re-evaluated and the rows redrawn right after the flag changes.
        if (activity.calculatorHolder.chargeCheckType == ChargeCheckType.CCSuperheat
                && rowIndex == 2) {
            activity.refrigerantSettings.setSuperheatKnown(1);
            activity.calculateButton.setEnabled(activity.isInputComplete());
            activity.refreshRows();
            activity.invalidateOptionsMenu();
        } else if (activity.calculatorHolder.chargeCheckType == ChargeCheckType.CCSuperheat
                && rowIndex == 4) {
            activity.refrigerantSettings.setSuperheatKnown(0);
            activity.calculateButton.setEnabled(activity.isInputComplete());
            activity.refreshRows();
            activity.invalidateOptionsMenu();
        } else {
            List<String> options_list = activity.getOptions(rowIndex);
            // A row whose getOptions list is empty ignores the tap, and such taps do not touch the
            // debounce timestamp.
            if (options_list.size() > 0) {

                // Taps within 600 ms of the previous row or menu tap are dropped; e.g. a tap at
                // 10,000 ms after one at 9,700 ms (gap 300) does nothing. lastClickTime is shared
                // with onOptionsItemSelected.
                long now = SystemClock.elapsedRealtime();
                if (now - activity.lastClickTime < 600) {
                    return;
                }
                activity.lastClickTime = now;

                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                View popupView = inflater.inflate(R.layout.set_system_value_popup, null, false);

                ((TextView) popupView.findViewById(R.id.headerTextView)).setText(activity.getString(R.string.SELECT, activity.labels.get(rowIndex)));
                // Both buttons hold this handler so that, when tapped, they can reach the
                // activity's popupWindow and cancelled flag.
                popupView.findViewById(R.id.headerCancel).setOnClickListener(new CancelClickListener(this));
                popupView.findViewById(R.id.headerSet).setOnClickListener(new SetClickListener(this));

                activity.wheelView = popupView.findViewById(R.id.wheelview);

                // The wheel gets the same list that getOptions returns and that the dismiss
                // listener later indexes with selectedIndex, so the two must stay in step.
                activity.wheelView.setItems(activity.getOptions(rowIndex), activity.isEditableRow(rowIndex), activity.isDefaultRow(rowIndex));

                activity.wheelView.setOnWheelItemSelectedListener(new WheelListener(this));

                // Creating and showing the window is deferred by posting to the content view. The
                // description text below is set on the same popupView before that runnable runs,
                // since it runs only after this method returns.
                activity.findViewById(android.R.id.content).post(new PopupRunnable(this, rowIndex, popupView));

                TextView descriptionTextView = popupView.findViewById(R.id.descriptionTextView);

                // The hint under the wheel depends on mode and row and names the unit from the
                // refrigerant settings: kPa or psig for pressures, °C or °F for temperatures. Rows
                // without a hint hide the view.
                if (activity.calculatorHolder.chargeCheckType == ChargeCheckType.CCSuperheat) {
                    if (rowIndex == 3) {
                        descriptionTextView.setVisibility(View.GONE);
                    } else if (rowIndex == 4) {
                        descriptionTextView.setText(activity.getString(R.string.PREVENT_SLUGGING));
                    } else if (rowIndex == 0) {
                        descriptionTextView.setText(activity.getString(R.string.SEL_SUCTION_PRESSURE, activity.refrigerantSettings.isKPA() ? "kPa" : "psig"));
                    } else if (rowIndex == 1) {
                        descriptionTextView.setText(activity.getString(R.string.SEL_SUCTION_TEMP, activity.refrigerantSettings.isCelcius() ? "°C" : "°F"));
                    } else {
                        descriptionTextView.setVisibility(View.GONE);
                    }
                } else if (activity.calculatorHolder.chargeCheckType == ChargeCheckType.CCSubcooling) {
                    if (rowIndex == 1) {
                        descriptionTextView.setText(activity.getString(R.string.IF_NO_SCTEMP, activity.refrigerantSettings.isCelcius() ? "°C" : "°F"));
                    } else if (rowIndex == 0) {
                        descriptionTextView.setText(activity.getString(R.string.SEL_LIQUID_PRESSURE, activity.refrigerantSettings.isKPA() ? "kPa" : "psig"));
                    } else {
                        descriptionTextView.setText(activity.getString(R.string.SEL_LIQUID_TEMP, activity.refrigerantSettings.isCelcius() ? "°C" : "°F"));
                    }
                } else if (activity.calculatorHolder.chargeCheckType == ChargeCheckType.CCAirflow) {
                    if (rowIndex == 0) {
                        descriptionTextView.setVisibility(View.GONE);
                    } else if (rowIndex == 1) {
                        descriptionTextView.setVisibility(View.GONE);
                    } else {
                        descriptionTextView.setText(activity.getString(R.string.SEL_EVAP_TEMP, activity.refrigerantSettings.isCelcius() ? "°C" : "°F"));
                    }
                }
            }
        }
    }
}
