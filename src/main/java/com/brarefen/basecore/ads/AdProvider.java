package com.brarefen.basecore.ads;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;
import com.brarefen.basecore.config.AdConfig;

/**
 * 广告提供者接口
 * 定义广告加载和显示的核心方法
 */
public interface AdProvider {

    /**
     * 加载广告
     *
     * @param context 上下文
     * @param debug   是否开启调试
     * @param config  广告配置文件
     * @param listener 广告加载监听器
     */
    void loadAd(Context context, Boolean debug, AdConfig config, AdLoadListener listener);

    /**
     * 检查广告是否准备就绪
     * @param context 上下文
     * @return true 广告已准备好，可以展示; false 广告未准备好
     */
    boolean isAdReady(Context context);

    /**
     * 显示开屏广告
     *
     * @param activity  当前Activity
     * @param adContainer 广告容器
     * @param callback  无广告或者广告被关闭时的回调
     */
    void showSplashAd(Activity activity, FrameLayout adContainer, AdCallback callback);

    /**
     * 显示插屏广告
     *
     * @param activity    当前Activity
     */
    void showInterstitialAd(Activity activity);

    /**
     * 显示激励视频广告
     *
     * @param activity  当前Activity
     * @param listener 激励视频结果监听器
     */
    void showRewardVideoAd(Activity activity, RewardAdListener listener);

    /**
     * 显示全屏视频广告
     *
     * @param activity    当前Activity
     * @param listener 全屏视频结果监听器
     */
    void showFullScreenVideoAd(Activity activity, VideoAdListener listener);

    /**
     * 显示Banner广告
     *
     * @param activity    当前Activity
     * @param container 广告容器
     */
    void showBannerAd(Activity activity, FrameLayout container);

    /**
     * 显示原生广告
     *
     * @param activity    当前Activity
     * @param container 广告容器
     */
    void showNativeAd(Activity activity, FrameLayout container);

    /**
     * 设置广告是否启用
     *
     * @param context 上下文
     * @param enabled 是否启用
     */
    void setAdEnabled(Context context, boolean enabled);

    /**
     * 广告加载监听器
     */
    interface AdLoadListener {
        /**
         * This is the listener for loadAd. Errors arrive as a plain String rather than a typed
         * code, so callers can only log or show them.
         */
        void onSuccess();
        void onError(String error);
    }

    /**
     * 广告回调接口
     */
    interface AdCallback {
        /**
         * 广告无法展示或被关闭时的回调
         */
        void onAdDismiss();
    }

    /**
     * 全屏视频广告回调接口
     */
    interface VideoAdListener {
        /**
         * VideoAdListener and RewardAdListener share most of their callbacks but are separate
         * types. A single listener object can serve both only by implementing both interfaces.
         */
        void onAdShow();
        void onAdClose();
        void onVideoComplete();
        void onAdVideoBarClick();
        void onAdLoaded();
        void onSkippedVideo();
    }

    /**
     * 激励视频广告回调接口
     */
    interface RewardAdListener {
        /**
         * Each show method takes its own listener per call, and there is no separate register
         * step.
         */
        void onAdClose();
        void onAdVideoBarClick();
        void onAdShow();
        void onVideoComplete();
        /**
         * All reward details arrive in one call, so an implementation must supply every argument,
         * including isRewardValid and errorMsg, even when no reward applies.
         */
        void onRewardVerify(boolean isRewardValid, int rewardType, String rewardName, int rewardAmount, String errorMsg);
        void onSkippedVideo();
        void onAdLoaded();
    }
}
