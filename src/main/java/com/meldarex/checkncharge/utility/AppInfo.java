/*
 * Static helpers with no shared state, used by the screens. They read a raw data file by name,
 * order numeric option strings, measure the status bar, dim the window behind a popup, read the
 * app's label and version, and build a calculator title from the shared state and the saved
 * settings.
 */
package com.meldarex.checkncharge.utility;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.meldarex.checkncharge.calculator.CalculatorState;
import com.meldarex.checkncharge.helpers.PrefsStore;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Small helpers shared by the screens: raw data files, list order, window and app details.
 */
public class AppInfo {

    /**
     * Text of the res/raw file of that name ("CCR22Data" is res/raw/ccr22data.json), or "" when
     * it can't be read.
     */
    public static String loadRawResource(Context context, String name) {
        // The name is lower-cased because raw resource names are lower-case. An unknown name gives
        // id 0, which openRawResource rejects with NotFoundException, caught below.
        int id = context.getResources().getIdentifier(name.toLowerCase(), "raw", context.getPackageName());
        try (InputStream in = context.getResources().openRawResource(id)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads in 4 KB chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException | Resources.NotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Sorts whole-number strings by value, negatives first, and returns the same list.
     */
    public static List<String> sortList(List<String> list) {
        Collections.sort(list, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                // Strings are compared as integers, so "-5" comes before "9" and "9" before "10".
                // A string that isn't a whole number, such as "1.5", throws NumberFormatException.
                return Integer.valueOf(o1).compareTo(Integer.valueOf(o2));
            }
        });
        return list;
    }

    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // Id 0 means the platform defines no such dimension, so the height is given as 0 pixels.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * Dims the activity behind a popup that is showing.
     */
    public static void dimBehind(PopupWindow popupWindow, Context context) {
        // The popup's content sits in a root view whose window the window manager controls; its
        // layout params are changed and applied again to dim the window below it.
        View container = popupWindow.getContentView().getRootView();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) container.getLayoutParams();
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // 0.4 darkens the activity behind by forty percent.
        params.dimAmount = 0.4f;
        windowManager.updateViewLayout(container, params);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * Title of a calculator screen: the check type's name over the chosen refrigerant.
     */
    public static String buildTitle(CalculatorState calculatorHolder, PrefsStore refrigerantSettings) {
        // The check type's ordinal indexes the tab titles, so the enum's order has to match the
        // order of that list.
        return calculatorHolder.getTabTitles().get(calculatorHolder.chargeCheckType.ordinal()) + "\n"
                + refrigerantSettings.getSavedRefrigerant();
    }
}
