package com.brarefen.common.utils;

import android.content.Context;

/**
 * Whether the user has agreed to the user agreement and privacy policy, kept in preferences.
 */
public class AgreementUtils {
    private static final String PREFS = "agreement";
    private static final String KEY = "agreed";

    public static boolean isAgreed(Context context) {
        // False until setAgreed has been called.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY, false);
    }

    public static void setAgreed(Context context, boolean agreed) {
        // Apply writes to disk in the background, but isAgreed sees the new value at once.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY, agreed).apply();
    }
}
