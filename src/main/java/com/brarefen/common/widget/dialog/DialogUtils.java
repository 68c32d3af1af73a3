/*
 * Builds a ConfirmDialog and shows it at once, returning no handle to close it later.
 */
package com.brarefen.common.widget.dialog;

import android.content.Context;

/**
 * Shows the app's dialogs.
 */
public class DialogUtils {
    public static void showConfirm(Context context, String title, String message, ConfirmDialog.OnConfirmListener listener) {
        new ConfirmDialog(context, title, message, listener).show();
    }
}
