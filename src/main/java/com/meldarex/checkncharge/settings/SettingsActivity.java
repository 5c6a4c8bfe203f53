/*
 * Shows the settings screen as a sticky-header list backed by SettingsAdapter, and turns each
 * tapped row into an action chosen by its position. Positions must line up with the adapter's
 * label order. Rows 0 and 1 toggle the unit switches, whose own listener stores the preference.
 * Rows 2 to 7 send mail, open the store listing, open a web page, share, open or offer to install
 * another app, and open the license agreement screen. A shared last-click time drops rapid repeat
 * taps, and row 8, the version row, has no action.
 */
package com.meldarex.checkncharge.settings;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.emerson.checkncharge.R;
import com.meldarex.checkncharge.calculator.Analytics;
import com.meldarex.checkncharge.base.BaseActivity;
import com.meldarex.checkncharge.utility.AppInfo;
import com.meldarex.checkncharge.utility.EULAAgreementActivity;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class SettingsActivity extends BaseActivity {

    @BindView(R.id.listView)
    StickyListHeadersListView listView;

    @BindView(R.id.titleTextView)
    TextView titleTextView;
    /**
     * Elapsed-realtime milliseconds of the last accepted tap. Starting at 0 lets the first tap
     * through.
     */
    private long lastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initLayout(R.layout.activity_settings);

        titleTextView.setText(getString(R.string.APP_SETTINGS));

        // Built once here and captured by the listener, the mail body lists app name, app version
        // and Android release, each on its own line.
        String appVersion = "\nApp Version: " + AppInfo.getVersionName(this);
        String androidVersion = "\nAndroidOS: " + Build.VERSION.RELEASE;
        String appName = "\n\nApp Name: " + AppInfo.getAppName(this);
        String finalEmailString = appName + appVersion + androidVersion;

        final SettingsAdapter adapter = new SettingsAdapter(this);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores clicks that come within 600 ms of the previous one.
                if (SystemClock.elapsedRealtime() - lastClickTime < 600) {
                    return;
                }
                // The time is stamped before the action runs, so taps are blocked for 600 ms from
                // the start of the action.
                lastClickTime = SystemClock.elapsedRealtime();

                // Toggling the row's switch fires the adapter's checked-change listener, which
                // flips and stores the unit. This handler writes no preference itself.
                if (position == 0) {
                    Switch button = view.findViewById(R.id.unitSwitch);
                    button.toggle();
                } else if (position == 1) {
                    Switch button = view.findViewById(R.id.unitSwitch);
                    button.toggle();
                } else if (position == 2) { //Contact Us
                    // SENDTO with a bare mailto URI limits handlers to mail apps. If none
                    // resolves, the tap does nothing.
                    Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
                    sendIntent.setData(Uri.parse("mailto:")); // only email apps should handle this
                    //put places email to send in this String array
                    String[] to = {"support@vendor.example"};
                    sendIntent.putExtra(Intent.EXTRA_EMAIL, to);

                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, finalEmailString);

                    if (sendIntent.resolveActivity(getPackageManager()) != null) {
                        startActivity(sendIntent);
                    }

                } else if (position == 3) { //Rate Us
                    final Uri marketUri = Uri.parse("market://details?id=" + getPackageName());
                    final Intent intent = new Intent(Intent.ACTION_VIEW, marketUri);
                    // NO_HISTORY keeps the store page out of the back stack, and the document
                    // flags open it as a separate task each time.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        // no market app available, fall back to the web store
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                } else if (position == 4) { //other apps
                    Intent otherAppsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example/mobileapps"));
                    startActivity(otherAppsIntent);
                } else if (position == 5) { //Share

                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");

                    String msg = getString(R.string.CHECK_OUT_APP) + '\n';
                    share.putExtra(Intent.EXTRA_TEXT, msg + "https://delivr.com/1iwes_qr");
                    // The chooser shows the app picker with the localized title every time,
                    // instead of using a default share target.
                    startActivity(Intent.createChooser(
                            share,
                            getString(R.string.SHARE_VIA)
                    ));

                } else if (position == 6) {
                    // The tap is logged before checking whether the other app is installed, so it
                    // is counted either way.
                    Analytics.logCopelandMobileClick();
                    final Intent intent = getPackageManager().getLaunchIntentForPackage("com.meldarex.copelandmobile");
                    // A null launch intent means the package is absent or has no launcher entry,
                    // so a dialog offers to install it.
                    if (intent == null) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(SettingsActivity.this);
                        builder.setTitle(getString(R.string.OPEN_COPELAND_MOBILE));
                        builder.setMessage(getString(R.string.NEED_COPELAND_MOBILE));
                        builder.setCancelable(true);
                        builder.setNegativeButton(getString(R.string.CANCEL_BUTTON), null);
                        builder.setPositiveButton(getString(R.string.INSTALL_BUTTON),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        final Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                                        viewIntent.setData(Uri.parse("market://details?id=com.meldarex.copelandmobile"));
                                        // When no app handles the market scheme, the https store
                                        // URL is used instead.
                                        if (viewIntent.resolveActivity(getPackageManager()) == null) {
                                            viewIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.meldarex.copelandmobile"));
                                        }
                                        viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        SettingsActivity.this.startActivity(viewIntent);
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();

                    } else {
                        // NEW_TASK opens the other app in its own task rather than on top of this
                        // one.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }

                } else if (position == 7) {
                    // The application context only names the target class. The activity itself
                    // starts it, so no new-task flag is needed.
                    final Intent intent = new Intent(getApplicationContext(), EULAAgreementActivity.class);
                    startActivity(intent);
                }
            }
        });

    }
}
