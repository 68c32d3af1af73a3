/*
 * Sends each ad request from the app's screens to the single KsAdProvider instance, through one
 * AdManager created when the class loads. Banner and interstitial calls pass straight through. The
 * reward video wraps the caller's OnAdEndListener in a RewardAdListener, and every other video
 * event is ignored.
 */
package com.brarefen.basecore;

import android.app.Activity;
import android.widget.FrameLayout;

import com.brarefen.basecore.ads.AdProvider;
import com.brarefen.basecore.ads.KsAdProvider;

/**
 * The ad calls of the app's screens: a banner, an interstitial, and a reward video that runs its
 * listener when the video closes or cannot be shown.
 */
public class AdManager {
    /**
     * Built when the class loads, so getInstance never returns null and needs no locking.
     */
    private static final AdManager instance = new AdManager();

    public static AdManager getInstance() {
        return instance;
    }

    public void showBanner(Activity activity, FrameLayout container) {
        KsAdProvider.getInstance().showBannerAd(activity, container);
    }

    public void showInterstitial(Activity activity) {
        KsAdProvider.getInstance().showInterstitialAd(activity);
    }

    public void showRewardVideo(Activity activity, OnAdEndListener after) {
        KsAdProvider.getInstance().showRewardVideoAd(activity, new AdProvider.RewardAdListener() {
            @Override
            public void onAdClose() {
                after.onAdEnd();
            }

            @Override
            public void onAdLoaded() {
                // Both onAdLoaded and onAdClose call onAdEnd, so one video can run the caller's
                // listener twice if the provider reports both.
                after.onAdEnd();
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

    /**
     * Takes no arguments, so the reward outcome that onRewardVerify receives never reaches the
     * caller.
     */
    public interface OnAdEndListener {
        void onAdEnd();
    }
}
