/*
 * Static helpers around one private SharedPreferences file named credit, reached through the
 * context CreditApplication stores, plus a short toast helper.
 */
package com.braranex.creditapp.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.braranex.creditapp.application.CreditApplication;

/**
 * Stored account, password and last update time, and toasts.
 */
public class AppUtils {

    /**
     * Works only after CreditApplication.onCreate has stored the context; before that, getContext
     * returns null.
     */
    private static SharedPreferences getPreferences() {
        return CreditApplication.getContext().getSharedPreferences("credit", Context.MODE_PRIVATE);
    }

    public static void saveLastUpdateTime(long time) {
        // apply writes to disk in the background, but getLastUpdateTime sees the new value at
        // once.
        getPreferences().edit().putLong("lastUpdateTime", time).apply();
    }

    public static long getLastUpdateTime(long defaultValue) {
        return getPreferences().getLong("lastUpdateTime", defaultValue);
    }

    public static String getAccount(String defaultValue) {
        return getPreferences().getString("account", defaultValue);
    }

    public static String getPassword(String defaultValue) {
        return getPreferences().getString("password", defaultValue);
    }

    public static void showMessage(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
