/*
 * Builds the screen in code, with no layout: one padded TextView inside a ScrollView. It shows the
 * privacy text only when the type extra equals "privacy"; any other value, or none, shows the
 * agreement. Company and app names come from the replay extras, and the privacy text also shows
 * the channelType and app_privacy extras.
 */
package com.brarefen.common.baseUi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Shows the user agreement or the privacy policy, by the "type" extra, for the company and app
 * named in the extras.
 */
public class UserPrivacyOrAgreementActivity extends Activity {
    public enum Type {
        agreement, privacy
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String company = intent.getStringExtra("replayCompanyName");
        String app = intent.getStringExtra("replayAppName");
        TextView text = new TextView(this);
        // Converts 16 dp to pixels; on a screen of density 3.0 this is 48 px, and the cast drops
        // any fraction.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        // Calling equals on the constant means a missing extra (null) falls through to the
        // agreement instead of throwing.
        if (Type.privacy.name().equals(intent.getStringExtra("type"))) {
            setTitle("隐私政策");
            // Any extra that is missing is concatenated as the word "null".
            text.setText("《" + app + "》隐私政策\n\n" + company + "（以下简称“我们”）重视你的个人信息保护。"
                    + "本应用仅在你同意后读取存储权限，用于保存你选择下载或分享的图片；"
                    + "广告服务可能收集设备标识信息用于展示广告。我们不会将你的个人信息出售给第三方。"
                    + "\n\n渠道：" + intent.getStringExtra("channelType")
                    + "\n完整政策：" + intent.getStringExtra("app_privacy"));
        } else {
            setTitle("用户协议");
            text.setText("《" + app + "》用户协议\n\n本协议是你与" + company + "之间关于使用《" + app
                    + "》的约定。应用内的文章与壁纸仅供个人阅读与欣赏，请勿用于商业用途。"
                    + "使用本应用即表示你同意遵守本协议。");
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
