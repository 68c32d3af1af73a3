/*
 * Holds one static SharedPreferences. init must run before getBoolean or putBoolean, which
 * otherwise hit a null field, and a later init points every caller at the new file.
 */
package com.seldelix.newreading3.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One preferences file, chosen by init, for the app's simple flags.
 */
public class SPutils {
    private static SharedPreferences preferences;

    public static void init(Context context, String file) {
        preferences = context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        // apply updates the value in memory at once and writes it to disk in the background.
        preferences.edit().putBoolean(key, value).apply();
    }
}
