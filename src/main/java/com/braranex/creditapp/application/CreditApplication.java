package com.braranex.creditapp.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/**
 * Application of the credit report part: keeps the app context and the current activity.
 */
public class CreditApplication extends Application {
    public static Activity currentActivity;
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set once here. getContext returns null until the application's onCreate has run.
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
