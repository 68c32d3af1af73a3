package com.brarefen.common.f;

import android.util.Log;

/**
 * Debug logging.
 */
public class e {
    public static void a(String tag, String msg) {
        Log.d(tag, msg);
    }
}
