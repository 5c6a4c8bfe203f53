/*
 * Drives the main screen: a fixed list of charge-check areas, plus a title that opens a
 * refrigerant picker popup. Choosing an area sets calculatorHolder.chargeCheckType and starts the
 * value-entry screen, or opens the PT table, but only once a refrigerant is selected. The popup's
 * rows go through RefrigerantItemClickListener, which saves the choice and calls back into
 * selectCalculator, updateTitle and popupWindow. All tap handlers share lastClickTime as a 600 ms
 * debounce, and onResume clears the calculator's entered values each time the screen comes back.
 */
package com.meldarex.checkncharge.select_area;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.emerson.checkncharge.R;
import com.meldarex.checkncharge.base.BaseActivity;
import com.meldarex.checkncharge.calculator.Analytics;
import com.meldarex.checkncharge.helpers.ChargeCheckType;
import com.meldarex.checkncharge.purchase.PurchaseRefrigerantActivity;
import com.meldarex.checkncharge.set_system_values.SetSystemValueActivity;
import com.meldarex.checkncharge.settings.SettingsActivity;
import com.meldarex.checkncharge.utility.AppInfo;
import com.mikepenz.iconics.IconicsColor;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.IconicsSize;
import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome;

import hotchemi.android.rate.AppRate;

public class SelectAreaActivity extends BaseActivity {

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.titleTextView)
    TextView textView;

    /**
     * A new window is created on every showRefrigerantPopup call; RefrigerantItemClickListener
     * dismisses it after a purchased refrigerant is chosen.
     */
    PopupWindow popupWindow;
    ListView popupListView;
    /**
     * Rebuilt with each popup; refreshList and onResume call notifyDataSetChanged on it, so they
     * rely on showRefrigerantPopup having run at least once.
     */
    SelectRefrigerantPopup_adapter refrigerantAdapter;

    /**
     * Holds the SystemClock.elapsedRealtime milliseconds of the last accepted tap; starting at 0
     * lets the first tap through.
     */
    long lastClickTime = 0;

    public void clickItemAt(int position) {
        // Fires the popup list's item click listener as a user tap would, debounce included, so it
        // needs the popup list to exist.
        popupListView.performItemClick(popupListView.getChildAt(position), position, popupListView.getAdapter().getItemId(position));
    }

    /**
     * Redraws the popup rows so their dimming, checkbox and cart icon are recomputed from the
     * current purchase and selection state.
     */
    @Override
    public void refreshList() {
        refrigerantAdapter.notifyDataSetChanged();
    }

    /**
     * Shown whenever an area or the table menu item is chosen while no refrigerant is selected.
     */
    public void showSelectRefrigerantDialog() {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(SelectAreaActivity.this);
        dialogBuilder.setTitle(getString(R.string.SELECT_REF));
        dialogBuilder.setMessage(getString(R.string.SELECT_REF_MSG));
        dialogBuilder.setCancelable(true);
        dialogBuilder.setNegativeButton(getString(R.string.OK_BUTTON), null);
        dialogBuilder.create();
        dialogBuilder.show();

    }

    public void showRefrigerantPopup() {

        // The adapter gets the holder's own name list, so the popup rows and
        // RefrigerantItemClickListener's lookup by position share one list.
        refrigerantAdapter = new SelectRefrigerantPopup_adapter(SelectAreaActivity.this, calculatorHolder.getRefrigerantNames());

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        final View contentView = inflater.inflate(R.layout.select_refrigerant_popup, null, false);

        popupListView = contentView.findViewById(R.id.selectRefrigerantPopupListView);
        popupListView.setOnItemClickListener(new RefrigerantItemClickListener(SelectAreaActivity.this, this));
        popupListView.setAdapter(refrigerantAdapter);

        // Posted so the scroll runs once the list can lay out; it scrolls to the first name equal
        // to the saved refrigerant and does nothing when none matches, for example when nothing is
        // saved yet.
        popupListView.post(new Runnable() {
            @Override
            public void run() {
                // scroll to selected item
                for (int i = 0; i < calculatorHolder.getRefrigerantNames().size(); i++) {
                    if (calculatorHolder.getRefrigerantNames().get(i).equals(refrigerantSettings.getSavedRefrigerant())) {
                        popupListView.smoothScrollToPosition(i);
                        break;
                    }
                }

            }
        });


        // Creating and showing the window is posted to the content view so the title anchor is
        // laid out and has a window position before the popup is anchored to it.
        findViewById(android.R.id.content).post(new Runnable() {
            @Override
            public void run() {
                // The final true makes the popup focusable, so it takes touch and back-key input
                // while open.
                popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

                popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(SelectAreaActivity.this, R.drawable.popup_background_rounded));
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);

                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                    // Android 7.0: place the popup below the title explicitly before showing it as a drop-down
                    int[] location = new int[2];
                    // The y offset is the title's window y plus its height plus the status bar
                    // height; a title at y 120 that is 80 high, with a 24-pixel status bar, gives
                    // 224.
                    textView.getLocationInWindow(location);

                    popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0,
                            location[1] + textView.getHeight() +
                                    AppInfo.getStatusBarHeight());

                    popupWindow.showAsDropDown(textView, 0, AppInfo.getStatusBarHeight());

                }
                else {
                    // Drops below the title, offset down by the status bar height.
                    popupWindow.showAsDropDown(textView, 0, AppInfo.getStatusBarHeight());
                }

                // Dims the screen behind after showing, once the window exists on screen.
                AppInfo.dimBehind(popupWindow, SelectAreaActivity.this);
                // Fires on any dismissal, including an outside touch, and logs whatever
                // refrigerant is saved at that moment, whether or not it changed.
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Log refrigerant selected event
                        Analytics.logRefrigerantSelected(refrigerantSettings.getSavedRefrigerant());
                        popupWindow.dismiss();
                    }
                });

            }
        });
    }



    /**
     * Builds a two-line title: the saved name at full size, then the tap hint at 65% and, after a
     * space, an icon token whose first character gets a 45% span.
     */
    public void updateTitle() {
        // if selectedRefrigerant is empty
        if (refrigerantSettings.getSavedRefrigerant().isEmpty()) {
            textView.setText(getString(R.string.SELECT_REFRIGERANT));

        }
        else {
            String title = refrigerantSettings.getSavedRefrigerant() + "\n" + getString(R.string.title_tap_here) + " {faw-arrow-down}";

            int titleLength = refrigerantSettings.getSavedRefrigerant().length();
            int tapHereLength = getString(R.string.title_tap_here).length();
            SpannableString styledTitle = new SpannableString(title);
            // For the name "R-22" (4 chars) and an 8-char hint, the spans cover 0–4, then 5–13
            // (skipping the newline at 4), then 14–15, the single character after the space at 13.
            styledTitle.setSpan(new RelativeSizeSpan(1f), 0,titleLength, 0); // set size
            styledTitle.setSpan(new RelativeSizeSpan(0.65f), titleLength + 1,titleLength + tapHereLength + 1, 0); // set size
            styledTitle.setSpan(new RelativeSizeSpan(0.45f), titleLength + tapHereLength + 2 ,titleLength + tapHereLength + 3, 0); // set size
            textView.setText(styledTitle);
        }
    }

    @Override
    public void onBackPressed() {
        // Sends the whole task to the background instead of finishing, so this screen stays in
        // place when the user returns.
        moveTaskToBack(true);
        // dont go back
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_select_area);
        getSharedPreferences("prefs", Context.MODE_PRIVATE);

        Intent intent = getIntent();
        // A missing FROM extra suppresses the popup just as "RESULTS" does; any other value opens
        // it at launch.
        String fromActivity = intent.getStringExtra("FROM");
        // don't show select refrigerant popup if from 'RESULTS'
        updateTitle();

        if (fromActivity != null) {
            if (!fromActivity.equals("RESULTS")) {
                showRefrigerantPopup();
            }
        }

        textView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Same 600 ms debounce shared with the list, the menu and the popup rows.
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 600) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                v.startAnimation(clickAnimation);
                showRefrigerantPopup();

            }
        });

        // calculatorHolder.selectedRefrigerant being null is what later blocks the list items and
        // the table menu entry.
        selectCalculator(refrigerantSettings.getSavedRefrigerant());


        // The adapter shows calculatorHolder.getTabTitles, and the handler below maps positions 0
        // to 3 to superheat, subcooling, airflow and the PT table; higher positions do nothing.
        SelectArea_adapter adapter = new SelectArea_adapter(SelectAreaActivity.this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if ((SystemClock.elapsedRealtime() - lastClickTime) < 600) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();


                // no refrigerant selected
                if (calculatorHolder.selectedRefrigerant == null) {
                    showSelectRefrigerantDialog();
                } else if (position == 0) { // Superheat

                    // The three check types differ only in the chargeCheckType stored in the
                    // shared holder before the same SetSystemValueActivity is started.
                    calculatorHolder.chargeCheckType = ChargeCheckType.CCSuperheat;
                    Intent intent = new Intent(SelectAreaActivity.this, SetSystemValueActivity.class);
                    startActivity(intent);

                }  else if (position == 1) { // Subcooling

                    calculatorHolder.chargeCheckType = ChargeCheckType.CCSubcooling;
                    Intent intent = new Intent(SelectAreaActivity.this, SetSystemValueActivity.class);
                    startActivity(intent);

                } else if (position == 2) {  // Airflow

                    // set the check type
                    calculatorHolder.chargeCheckType = ChargeCheckType.CCAirflow;

                    Intent intent = new Intent(SelectAreaActivity.this, SetSystemValueActivity.class);
                    startActivity(intent);


                } else if (position == 3) {  // PT Table

                    Intent intent = new Intent(SelectAreaActivity.this, PtTable.class);
                    startActivity(intent);

                }

            }
        });

        // monitor records this launch for the rating library, and the rating dialog appears only
        // when that library's conditions are met.
        AppRate.with(this).monitor();
        AppRate.showRateDialogIfMeetsConditions(this);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.select_area_menu, menu);


        // settings icon
        MenuItem settingsMenuitem = menu.findItem(R.id.action_settings);
        // Both menu icons are 26 dp white font glyphs, set in place of any icon the menu resource
        // declares.
        IconicsDrawable settingsIcon = new IconicsDrawable(this);
        settingsIcon.icon(FontAwesome.Icon.faw_cog);
        settingsIcon.color(IconicsColor.colorRes(R.color.white));
        settingsIcon.size(IconicsSize.dp(26));
        settingsMenuitem.setIcon(settingsIcon);

        // table icon
        MenuItem tableMenuitem = menu.findItem(R.id.table);
        IconicsDrawable tableIcon = new IconicsDrawable(this);
        tableIcon.icon(FontAwesome.Icon.faw_table);
        tableIcon.color(IconicsColor.colorRes(R.color.white));
        tableIcon.size(IconicsSize.dp(26));
        tableMenuitem.setIcon(tableIcon);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        if ((SystemClock.elapsedRealtime() - lastClickTime) < 600) {
            // A debounced tap is passed to the superclass instead of being consumed, so the method
            // returns whatever the base handling returns.
            return super.onOptionsItemSelected(item);
        }
        lastClickTime = SystemClock.elapsedRealtime();
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_settings:

                Intent intent = new Intent(this, SettingsActivity.class);
                startActivity(intent);
                return true;

            case R.id.action_purchase:
                startActivity(new Intent(this, PurchaseRefrigerantActivity.class));
                return true;

            case R.id.table:
                // no refrigerant selected
                if (calculatorHolder.selectedRefrigerant == null) {
                    showSelectRefrigerantDialog();
                }
                else {
                    intent = new Intent(this, PtTable.class);
                    startActivity(intent);
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);

        }
    }

    @Override
    protected void onResume() {

        super.onResume();
        Intent intent = getIntent();
        String fromActivity = intent.getStringExtra("FROM");
        // if fromActivity has a value and it's not RESULTS
        if (fromActivity != null) {
            if (!fromActivity.equals("RESULTS")) {
                // The same FROM test decided whether onCreate opened the popup, so
                // refrigerantAdapter has been created whenever this refresh runs.
                refrigerantAdapter.notifyDataSetChanged();
            }

        }
        // reset current values
        calculatorHolder.setEstimateWetBulb(null);
        calculatorHolder.setEstimateDryBulb(null);
        calculatorHolder.setVaporPressure(null);
        calculatorHolder.setRequiredSuperheat(null);
        calculatorHolder.setVaporLineTemp(null);
        calculatorHolder.setRequiredSubcooling(null);

        calculatorHolder.setLiquidLineTemp(null);
        calculatorHolder.setLiquidPressure(null);
        calculatorHolder.setIndoorDryBulb(null);
        calculatorHolder.setIndoorWetBulb(null);

        calculatorHolder.setOutletDryBulb(null);
    }

}
