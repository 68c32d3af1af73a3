package com.brarefen.basecore;

import android.app.Activity;
import android.widget.FrameLayout;

import com.brarefen.basecore.ads.AdProvider;
import com.brarefen.basecore.ads.KsAdProvider;

/**
 * The ad calls of the app's screens: k shows the banner, j an interstitial, l a reward video
 * that runs its h when the video closes or cannot be shown.
 */
public class c {
    private static final c instance = new c();

    public static c c() {
        return instance;
    }

    public void k(Activity activity, FrameLayout container) {
        KsAdProvider.getInstance().showBannerAd(activity, container);
    }

    public void j(Activity activity) {
        KsAdProvider.getInstance().showInterstitialAd(activity);
    }

    public void l(Activity activity, h after) {
        KsAdProvider.getInstance().showRewardVideoAd(activity, new AdProvider.RewardAdListener() {
            @Override
            public void onAdClose() {
                after.a();
            }

            @Override
            public void onAdLoaded() {
                after.a();
            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onRewardVerify(boolean isRewardValid, int rewardType, String rewardName, int rewardAmount, String errorMsg) {
            }

            @Override
            public void onSkippedVideo() {
            }
        });
    }

    public interface h {
        void a();
    }
}
