/*
 * Shows a short toast with the application object as context, so it needs no activity.
 */
package com.brarefen.common.utils;

import android.widget.Toast;

import com.brarefen.common.base.VTBApplication;

/**
 * Toasts.
 */
public class ToastUtils {
    public static void show(String text) {
        Toast.makeText(VTBApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
