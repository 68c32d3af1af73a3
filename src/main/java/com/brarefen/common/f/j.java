package com.brarefen.common.f;

import android.widget.Toast;

import com.brarefen.common.base.VTBApplication;

/**
 * Toasts.
 */
public class j {
    public static void a(String text) {
        Toast.makeText(VTBApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
