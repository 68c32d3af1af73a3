package com.brarefen.common.widget.dialog;

import android.content.Context;

/**
 * Shows the app's dialogs.
 */
public class c {
    public static void a(Context context, String title, String message, a_2.c listener) {
        new a_2(context, title, message, listener).show();
    }
}
