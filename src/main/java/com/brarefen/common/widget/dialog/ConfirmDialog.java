/*
 * Wraps an AlertDialog built once. Its confirm button calls onConfirm, and its cancel button calls
 * cancel; the title is set only when it is non-empty.
 */
package com.brarefen.common.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

/**
 * A confirm dialog: a title, a message, and confirm / cancel buttons that report to its listener.
 */
public class ConfirmDialog {
    private final AlertDialog dialog;

    public ConfirmDialog(Context context, String title, String message, OnConfirmListener listener) {
        // Back or an outside touch also reports cancel through the cancel listener. The negative
        // button only dismisses the dialog, so cancel runs once per close.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", (d, which) -> listener.onConfirm())
                .setNegativeButton("取消", (d, which) -> listener.cancel())
                .setOnCancelListener(d -> listener.cancel());
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        dialog = builder.create();
    }

    public void show() {
        dialog.show();
    }

    public interface OnConfirmListener {
        void onConfirm();

        void cancel();
    }
}
