/*
 * First-run consent AlertDialog built in code. The message is a spannable sentence with two
 * clickable labels, and the two buttons call onDisagree or onAgree. It cannot be cancelled, so the
 * user must press a button to leave it.
 */
package com.brarefen.common.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/**
 * The first-run consent dialog: links to the user agreement and the privacy policy, and the
 * disagree / agree buttons; each reports to the OnActionListener.
 */
public class PermissionsDialog extends AlertDialog {
    private final OnActionListener listener;

    public PermissionsDialog(Context context, OnActionListener listener) {
        super(context);
        this.listener = listener;
        setTitle("用户协议与隐私政策");
        SpannableStringBuilder text = new SpannableStringBuilder("欢迎使用本应用。请在使用前阅读并同意");
        link(text, "《用户协议》", listener::onUserAgreement);
        text.append("和");
        link(text, "《隐私政策》", listener::onPrivacyPolicy);
        text.append("，我们将依此为你提供服务并保护你的个人信息。");
        setMessage(text);
        setCancelable(false);
        setButton(DialogInterface.BUTTON_NEGATIVE, "不同意", (d, which) -> listener.onDisagree());
        setButton(DialogInterface.BUTTON_POSITIVE, "同意", (d, which) -> listener.onAgree());
    }

    private static void link(SpannableStringBuilder text, String label, Runnable action) {
        // The span covers exactly the label just appended, from the old length to the new one. The
        // intro text is 18 characters, so the first label spans 18 to 24.
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                action.run();
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The message TextView exists only after super.onCreate builds the dialog's views. Without
        // the link movement method the labels still draw, but taps on them do nothing.
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
    }

    public interface OnActionListener {
        void onUserAgreement();

        void onDisagree();

        void onPrivacyPolicy();

        void onAgree();
    }
}
