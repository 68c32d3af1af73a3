/*
 * Runs one permission request at a time through static state. request records the callback and the
 * refusal prompt, then asks the system either directly or after an explanation dialog.
 * onRequestPermissionsResult, which BaseActivity forwards, ends the request through finish. A new
 * request overwrites any callback still waiting, so only the latest caller hears back.
 */
package com.brarefen.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * Runtime permissions: asks for what is missing, after explaining why, and reports the outcome.
 */
public class PermissionUtils {
    /**
     * Results with any other request code are ignored, so other permission requests on the same
     * screen pass through untouched.
     */
    public static final int REQUEST_CODE = 0x6F;

    private static PermissionCallback pending;
    private static String pendingDeniedPrompt;

    /**
     * Calls callback.onResult(true) at once when every permission is held. Otherwise explains with
     * the message (when explain is set) and requests them; the result arrives through
     * onRequestPermissionsResult, and a refusal shows deniedPrompt when promptOnDenied is set.
     */
    public static void request(Activity activity, boolean explain, boolean cancelable, String title, String message,
                               boolean promptOnDenied, String deniedPrompt, PermissionCallback callback, String... permissions) {
        // Every permission must already be held; if even one is missing, the whole list is sent to
        // the system again.
        boolean granted = true;
        for (String permission : permissions) {
            granted &= activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onResult(true);
            return;
        }
        pending = callback;
        // Kept only when promptOnDenied is set, so finish shows a toast only to callers that asked
        // for one.
        pendingDeniedPrompt = promptOnDenied ? deniedPrompt : null;
        if (!explain) {
            activity.requestPermissions(permissions, REQUEST_CODE);
            return;
        }
        // Confirm starts the system request, and cancel ends the request as denied without asking
        // the system. If cancelable is set, closing the dialog with back or an outside touch runs
        // neither button.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton("确定", (dialog, which) -> activity.requestPermissions(permissions, REQUEST_CODE))
                .setNegativeButton("取消", (dialog, which) -> finish(false));
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.show();
    }

    public static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // An empty results array, which the system returns when the request is interrupted, counts
        // as denied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        finish(granted);
    }

    private static void finish(boolean granted) {
        PermissionCallback callback = pending;
        // The callback is cleared before it is called, so a repeated or stale result finds nothing
        // and returns.
        pending = null;
        if (callback == null) {
            return;
        }
        if (!granted && !TextUtils.isEmpty(pendingDeniedPrompt)) {
            ToastUtils.show(pendingDeniedPrompt);
        }
        callback.onResult(granted);
    }

    public interface PermissionCallback {
        void onResult(boolean granted);
    }
}
