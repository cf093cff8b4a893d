/*
 * Stand-in for the remote config service (not served on Maven Central). The server's answer is the
 * properties file named by the system property currency.config; without it every value is its
 * default.
 */
package com.yynet.currency;

import android.content.Context;

import com.yynet.currency.callback.CurrencyCallback;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class CurrencyManager {
    private static final Properties values = new Properties();
    private static String appType;

    public static void init(Context context) {
        load();
    }

    public static void setAppType(Context context, String type) {
        appType = type;
    }

    public static void refreshConfig(Context context, String type, CurrencyCallback callback) {
        load();
        callback.onResult();
    }

    public static String getValue(String key, String defaultValue) {
        return values.getProperty(key, defaultValue);
    }

    private static synchronized void load() {
        values.clear();
        String file = System.getProperty("currency.config");
        if (file == null || file.isEmpty()) {
            return;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            values.load(reader);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
