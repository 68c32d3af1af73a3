package com.seldelix.newreading3.utils;

import android.content.Context;

public class VTBStringUtils {
    /**
     * The text shown when the user refuses a permission.
     */
    public static String getPersmissionsPrompt(Context context) {
        // The app name in the message is the label the system shows for the app.
        return "未获得存储权限，请在系统设置中为“" + context.getApplicationInfo().loadLabel(context.getPackageManager())
                + "”开启后重试";
    }
}
