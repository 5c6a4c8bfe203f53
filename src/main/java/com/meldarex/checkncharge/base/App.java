/*
 * Keeps the single Application object in a static field at start-up, so code without a screen can
 * still reach a context, and sets up Iconics once for the whole process.
 */
package com.meldarex.checkncharge.base;

import android.app.Application;
import android.content.Context;

import com.mikepenz.iconics.Iconics;

/**
 * The application. Iconics is set up here, before any layout with an Iconics view inflates.
 */
public class App extends Application {

    private static App instance;

    /**
     * The App itself, the context that outlives every screen.
     */
    public static Context getAppContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Iconics.init(this);
    }
}
