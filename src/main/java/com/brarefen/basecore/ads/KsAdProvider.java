/*
 * Wraps the KsAdSDK library behind the AdProvider interface as one lazily created singleton.
 * loadAd must run first: it stores the context and AdConfig, takes the AppInfo switches and
 * applies the stored personal-recommendation flag before starting SDK init; the show methods read
 * that state and return early when it is missing, some through a dismiss or close callback. Each
 * show method builds a KsScene from a numeric unit id and asks the SDK load manager for ads. On
 * load it passes the first ad to a private helper, which attaches an interaction listener and
 * displays it. Switch values and the review flag from AdConfigManager can stop a format before any
 * request is made.
 */
package com.brarefen.basecore.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInitCallback;
import com.kwad.sdk.api.KsInnerAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.SdkConfig;
import com.brarefen.basecore.config.AdConfig;
import com.brarefen.basecore.config.AdConfigManager;
import com.brarefen.basecore.config.AppInfo;
import com.brarefen.basecore.view.SplashSkipButton;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

/**
 * 快手广告提供商
 *
 */
public class KsAdProvider implements AdProvider {
    /* ==================== 单例模式 ==================== */
    private volatile static KsAdProvider instance = null;
    /**
     * Static, so each loadAd call replaces it with the store opened by initPreferences for the
     * latest context.
     */
    private static SharedPreferences prefs;

    /**
     * Set to true only by the init success callback registered in loadAd; a failed init leaves it
     * false.
     */
    private boolean initialized = false;

    /**
     * Used to open the preference store in initPreferences.
     */
    private Context context;
    /**
     * Null until loadAd gets a config with a non-empty app id; the show methods treat null as
     * nothing configured.
     */
    private AdConfig adConfig;

    /**
     * Default size passed by showInterstitialAd; loadInterstitialAd does not use the values in
     * its request.
     */
    private float adWidth = 300;
    private float adHeight = 450;

    /**
     * AppInfo taken from AdConfigManager in loadAd; when it is null the status checks are skipped
     * and only the review flag can stop a request.
     */
    private static AppInfo switchConfig;

    /**
     * Always true, so the canLoadAd guards in the load methods never block a request on their own.
     */
    public boolean canLoadAd() {
        return true;
    }

    /**
     * Double-checked locking: the volatile field lets other threads see the finished instance once
     * it is published, and the second null check inside the lock stops two threads that both saw
     * null from each creating one.
     */
    public static KsAdProvider getInstance() {
        if (instance == null) {
            synchronized (KsAdProvider.class) {
                if (instance == null) {
                    instance = new KsAdProvider();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化存储
     */
    private void initPreferences() {
        // Relies on the context field, which loadAd sets before calling this.
        prefs = context.getSharedPreferences("KS_AD_CONFIG_INFO", Context.MODE_PRIVATE);
    }


    /**
     * Stores the flag as isOpen in the ADNotice_Ks store, which isAdReady reads back, and passes
     * it to the SDK as the personal-recommendation setting; with a null context nothing is stored,
     * but the SDK still gets the value.
     */
    @Override
    public void setAdEnabled(Context context, boolean isOpen) {
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences("ADNotice_Ks", Context.MODE_PRIVATE);
            preferences.edit().putBoolean("isOpen", isOpen).apply();
        }
        KsAdSDK.setPersonalRecommend(isOpen);
    }

    /*===================== 加载开屏广告 ==============*/
    private void showSplashAd(@NonNull Activity activity,
                              @NonNull FrameLayout adContainer,
                              @NonNull String adUnitId,
                              AdCallback callback,
                              SplashSkipButton skipView) {
        // Long.parseLong throws NumberFormatException for a non-numeric or out-of-range id, so
        // unit ids must be plain decimal numbers that fit in a long.
        KsScene scene = new KsScene.Builder(Long.parseLong(adUnitId))
                .build();

        // Built before the request so the same listener, which holds the activity only weakly, can
        // be handed to the ad view when the ad arrives.
        KsSplashScreenAd.SplashScreenAdInteractionListener splashScreenAdInteractionListener =
                new SplashListener(activity, callback);
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int i, String s) {
                // A failed request reaches the caller as onAdDismiss, the same signal as a splash
                // that has finished.
                callback.onAdDismiss();
            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd splashScreenAd) {
                // A finishing activity drops the loaded ad, and no callback is fired.
                if (activity.isFinishing()) {
                    return;
                }
                // No ad, like no view, is reported as a dismissal; the view is built with the
                // listener that reports dismissal back to callback.
                View splashView = splashScreenAd == null ? null
                        : splashScreenAd.getView(activity, splashScreenAdInteractionListener);
                if (splashView == null) {
                    if (callback != null) {
                        callback.onAdDismiss();
                    }
                    return;
                }
                // Clearing first leaves the splash view as the container's only child.
                adContainer.removeAllViews();
                splashView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                adContainer.addView(splashView);
            }

            @Override
            public void onRequestResult(int i) {

            }
        });
    }

    /**
     * Maps splash display events to the caller's AdCallback: a show error, the natural end and a
     * user skip each report onAdDismiss, while the other events only log or do nothing.
     */
    public static class SplashListener implements KsSplashScreenAd.SplashScreenAdInteractionListener {

        /**
         * A weak reference does not keep the activity from being garbage-collected while the SDK
         * holds this listener.
         */
        public WeakReference<Activity> activityRef;
        private AdCallback callback = null;


        public SplashListener(Activity activity, AdCallback callback) {
            this.activityRef = new WeakReference<Activity>(activity);
            this.callback = callback;
        }

        @Override
        public void onAdClicked() {

        }

        @Override
        public void onAdShowError(int code, String extra) {
            if (callback != null) {
                callback.onAdDismiss();
            }
        }

        @Override
        public void onAdShowStart() {
            Log.d("basecore_ks", "开屏广告显示开始");
        }

        @Override
        public void onAdShowEnd() {
            Log.d("basecore_ks", "开屏广告显示结束");
            if (callback != null) {
                callback.onAdDismiss();
            }
        }

        @Override
        public void onDownloadTipsDialogShow() {
            Log.d("basecore_ks", "开屏广告显示下载合规弹窗");
        }

        @Override
        public void onDownloadTipsDialogDismiss() {
            Log.d("basecore_ks", "开屏广告关闭下载合规弹窗");
        }

        @Override
        public void onSkippedAd() {
            Log.d("basecore_ks", "用户跳过开屏广告");
            if (callback != null) {
                callback.onAdDismiss();
            }
        }

        @Override
        public void onDownloadTipsDialogCancel() {
            Log.d("basecore_ks", "开屏广告取消下载合规弹窗");
        }
    }


    /*===================== 展示全屏视频广告 ==============*/

    private void showFullScreenVideo(@NonNull Activity activity,
                                     @Nullable List<KsFullScreenVideoAd> adList,
                                     final VideoAdListener listener) {

        // A finishing activity or an empty result both end through onAdLoaded rather than
        // onAdClose, the same signal as a request error in showFullScreenVideoAd.
        if (activity.isFinishing()) {
            listener.onAdLoaded();
            return;
        }
        if (adList == null || adList.isEmpty()) {
            listener.onAdLoaded();
            return;
        }
        Log.d("basecore_ks", "全屏视频广告请求成功");
        // Only the first ad in the list is shown.
        KsFullScreenVideoAd ad = adList.get(0);
        ad.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdClicked() {
                Log.d("basecore_ks", "全屏视频广告点击");
            }

            @Override
            public void onPageDismiss() {
                Log.d("basecore_ks", "全屏视频广告关闭");
                listener.onAdClose();
            }

            @Override
            public void onVideoPlayError(int i, int i1) {
                Log.d("basecore_ks", "全屏视频广告播放出错");
                // A play error is reported through onAdLoaded, the same way as a failed load.
                listener.onAdLoaded();
            }

            @Override
            public void onVideoPlayEnd() {
                Log.d("basecore_ks", "全屏视频广告播放完成");
                listener.onVideoComplete();
            }

            @Override
            public void onVideoPlayStart() {
                Log.d("basecore_ks", "全屏视频广告播放开始");
            }

            @Override
            public void onSkippedVideo() {
                Log.d("basecore_ks", "全屏视频广告播放跳过");
                listener.onSkippedVideo();
            }
        });
        // The listener is attached before showing, so events raised during display reach the
        // caller's VideoAdListener.
        ad.showFullScreenVideoAd(activity, new KsVideoPlayConfig.Builder().build());
    }


    /*===================== 信息流广告与插屏广告 ==============*/

    private void showFeedAd(@NonNull Activity activity,
                            @NonNull KsFeedAd ad,
                            @NonNull FrameLayout adContainer) {
        // Only the dislike callback changes the UI, by emptying the container; the other callbacks
        // only log.
        ad.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
            @Override
            public void onAdClicked() {
                Log.d("basecore_ks", "广告点击回调");
            }

            @Override
            public void onAdShow() {
                Log.d("basecore_ks", "广告曝光回调");
            }

            @Override
            public void onDislikeClicked() {
                Log.d("basecore_ks", "广告不喜欢回调");
                adContainer.removeAllViews();
            }

            @Override
            public void onDownloadTipsDialogShow() {
                Log.d("basecore_ks", "广告展示下载合规弹窗");

            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                Log.d("basecore_ks", "广告关闭下载合规弹窗");
            }
        });
        ad.setVideoPlayConfig(new KsAdVideoPlayConfig.Builder()
                .videoAutoPlayType(2)
                .build());
        View view = ad.getFeedView(activity);
        // A View can have only one parent, so a feed view that is already attached elsewhere is
        // not added and the container keeps its current content; a null view also leaves it
        // unchanged.
        if (view != null && view.getParent() == null) {
            adContainer.removeAllViews();

            adContainer.addView(view);
        }
    }

    /**
     * Displays an interstitial that has already loaded, using the given play config. Its listener
     * only logs, so nothing reports back to the caller. A finishing activity or a null ad shows
     * nothing.
     */
    private void showInterstitial(@NonNull Activity activity,
            KsVideoPlayConfig config, KsInterstitialAd interstitialAd) {
        if (activity.isFinishing()) {
            return;
        }
        if (interstitialAd != null) {
            interstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                @Override
                public void onAdClicked() {
                    Log.d("basecore_ks", "插屏广告点击");
                }

                @Override
                public void onAdShow() {
                    Log.d("basecore_ks", "插屏广告曝光");
                }

                @Override
                public void onAdClosed() {
                    Log.d("basecore_ks", "用户点击插屏关闭按钮");
                }

                @Override
                public void onPageDismiss() {
                    Log.d("basecore_ks", "插屏广告关闭");
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    Log.d("basecore_ks", "插屏广告播放出错");
                }

                @Override
                public void onVideoPlayEnd() {
                    Log.d("basecore_ks", "插屏广告播放完成");
                }

                @Override
                public void onVideoPlayStart() {
                    Log.d("basecore_ks", "插屏广告播放开始");
                }

                @Override
                public void onSkippedAd() {
                    Log.d("basecore_ks", "插屏广告播放跳过");
                }
            });
            interstitialAd.showInterstitialAd(activity, config);
        } else {
            Log.d("basecore_ks", "暂无可用插屏广告，请等待缓存加载或者重新刷新");
        }
    }

    /*===================== 加载激励视频广告 ==============*/

    private void showRewardVideo(@NonNull Activity activity,
                                 @Nullable List<KsRewardVideoAd> adList,
                                 final RewardAdListener listener) {
        // Unlike the full-screen path, a finishing activity or an empty list is reported here as
        // onAdClose, while a play error below is reported as onAdLoaded.
        if (activity.isFinishing()) {
            listener.onAdClose();
            return;
        }
        if ((adList == null || adList.isEmpty())) {
            listener.onAdClose();
            return;
        }
        Log.d("basecore_ks", "激励视频广告请求成功");
        // Only the first ad in the list is shown.
        KsRewardVideoAd ad = adList.get(0);
        // Inner ads shown inside the reward video get their own listener, which only logs the
        // inner ad's type.
        ad.setInnerAdInteractionListener(new KsInnerAd.KsInnerAdInteractionListener() {
            @Override
            public void onAdClicked(KsInnerAd ksInnerAd) {
                Log.d("basecore_ks", "激励视频内部广告点击：" + ksInnerAd.getType());
            }

            @Override
            public void onAdShow(KsInnerAd ksInnerAd) {
                Log.d("basecore_ks", "激励视频内部广告曝光：" + ksInnerAd.getType());
            }
        });
        ad.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onPageDismiss() {
                Log.d("basecore_ks", "激励视频广告关闭");
                listener.onAdClose();
            }

            @Override
            public void onVideoPlayError(int i, int i1) {
                Log.d("basecore_ks", "激励视频广告播放出错");
                listener.onAdLoaded();
            }

            @Override
            public void onVideoPlayEnd() {
                Log.d("basecore_ks", "激励视频广告播放完成");
                listener.onVideoComplete();
            }

            @Override
            public void onVideoPlayStart() {
                Log.d("basecore_ks", "激励视频广告播放开始");
            }

            @Override
            public void onVideoSkipToEnd(long l) {
                Log.d("basecore_ks", "激励视频广告跳过播放完成");
                // Skipping to the end reports onSkippedVideo, while a normal end reports
                // onVideoComplete.
                listener.onSkippedVideo();
            }

            // Reward verification only logs; none of the reward callbacks call the
            // RewardAdListener.
            @Override
            public void onRewardVerify() {
                Log.d("basecore_ks", "激励视频广告获取激励");
            }

            @Override
            public void onRewardStepVerify(int taskType, int currentTaskStatus) {
                // Both codes go through taskTypeName, so any code outside 0 to 2 is printed as an
                // empty name.
                Log.d("basecore_ks", "激励视频广告分阶段获取激励，当前任务类型为："
                        + taskTypeName(taskType) + "，当前完成任务类型为：" + taskTypeName(currentTaskStatus));
            }

            @Override
            public void onAdClicked() {
                Log.d("basecore_ks", "激励视频广告点击");
            }

            @Override
            public void onExtraRewardVerify(int rewardType) {
                Log.d("basecore_ks", "激励视频广告获取额外奖励：" + rewardType);
            }
        });
        // 1 为竖屏，其余按横屏处理（2）
        int screenOrientation = activity.getRequestedOrientation();
        int orientation;
        if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            orientation = 1;
        } else {
            orientation = 2;
        }
        // Example: SCREEN_ORIENTATION_UNSPECIFIED or SCREEN_ORIENTATION_SENSOR_PORTRAIT is not
        // equal to SCREEN_ORIENTATION_PORTRAIT, so orientation becomes 2 and the video is shown in
        // landscape.
        ad.showRewardVideoAd(activity, new KsVideoPlayConfig.Builder()
                .showLandscape(orientation != 1)
                .build());
    }

    /**
     * Turns a reward task code into a label for the log: 0, 1 and 2 have labels, and any other
     * value gives an empty string.
     */
    private String taskTypeName(int taskType) {
        String taskName;
        switch (taskType) {
            case 0: {
                taskName = "观看视频";
                break;
            }
            case 1: {
                taskName = "浏览落地页";
                break;
            }
            case 2: {
                taskName = "使用APP";
                break;
            }
            default: {
                taskName = "";
            }
        }
        return taskName;
    }

    /* ==========================  接口方法 ========================= */
    @Override
    public void loadAd(Context context, Boolean debug, AdConfig config, AdLoadListener listener) {
        // The context is stored before the config check, so it changes even when this call then
        // fails.
        this.context = context;
        // A null config or a null or empty app id ends with onError and leaves adConfig and
        // switchConfig unchanged.
        if (config == null || config.getAppId() == null || config.getAppId().isEmpty()) {
            listener.onError("广告配置为空");
            return;
        }
        this.adConfig = config;
        // Replaced on each loadAd; the show methods read this field for their status checks.
        switchConfig = AdConfigManager.getInstance().getAppInfo();
        initPreferences();

        SdkConfig.Builder builder = new SdkConfig.Builder();
        // Notifications are turned off; the init callback only records success in initialized, and
        // a failure is ignored.
        SdkConfig initConfig = builder.appId(config.getAppId())
                .showNotification(false)
                .debug(debug)
                .setInitCallback(new KsInitCallback() {
                    @Override
                    public void onSuccess() {
                        initialized = true;
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                })
                .build();
        // Personal recommendation follows the value a user stored earlier through setAdEnabled,
        // on by default.
        setAdEnabled(context, isAdReady(context));
        KsAdSDK.init(context, initConfig);

        // onSuccess is called right after init is started, without waiting for the init callback,
        // so it does not depend on whether init has reported success.
        listener.onSuccess();
    }


    /**
     * Reads the stored recommendation flag, not any ad load state: true when nothing has been
     * stored, false only for a null context or a stored false.
     */
    @Override
    public boolean isAdReady(Context context) {
        if (context == null) {
            return false;
        }
        SharedPreferences preferences =
                context.getSharedPreferences("ADNotice_Ks", Context.MODE_PRIVATE);
        return preferences.getBoolean("isOpen", true);
    }

    /**
     * Requires loadAd first. A missing splash id, or a splash status of 0 in the switches, ends at
     * once with onAdDismiss and makes no request. No skip button is passed on to the helper.
     */
    @Override
    public void showSplashAd(Activity activity, FrameLayout splashContainer, AdCallback callback) {
        if (adConfig == null ||
                adConfig.getSplashAdId() == null || adConfig.getSplashAdId().isEmpty()) {
            callback.onAdDismiss();
            return;
        }
        if (switchConfig != null && switchConfig.getSplashAdStatus() == 0) {
            callback.onAdDismiss();
            return;
        }
        Log.i("basecore", "loadSplashAd ID：" + adConfig.getSplashAdId());
        showSplashAd(activity, splashContainer, adConfig.getSplashAdId(), callback, null);
    }

    /**
     * Passes the default size fields; loadInterstitialAd applies all the checks.
     */
    @Override
    public void showInterstitialAd(Activity activity) {
        loadInterstitialAd(activity, adWidth, adHeight);
    }

    @Override
    public void showRewardVideoAd(Activity activity, RewardAdListener listener) {
        // With no config the listener gets onAdLoaded, the same signal the reward path uses for
        // its other early exits and errors.
        if (adConfig == null) {
            if (listener != null) {
                listener.onAdLoaded();
            }
            return;
        }
        // Empty bid, user and reward values are passed; loadRewardVideoAd does not use them in
        // the request.
        loadRewardVideoAd(activity, "", "", "", 0, listener);
    }

    /**
     * Requests one interstitial and shows it as soon as it loads. Failures and early exits only
     * log or return, so the caller gets no result.
     */
    public void loadInterstitialAd(@Nullable Activity activity, float adWidth, float adHeight) {
        if (adConfig == null || adConfig.getInterstitialAdId() == null
                || adConfig.getInterstitialAdId().isEmpty()) {
            return;
        }
        String unitId = adConfig.getInterstitialAdId();
        // The activity is checked only after the config, so a null activity returns here with just
        // a log line.
        if (activity == null || !canLoadAd() || TextUtils.isEmpty(unitId)) {
            Log.d("basecore_ks", "loadInterstitial ID可能为空");
            return;
        }

        // A status of 0 or an app under review stops the request without any log or callback.
        if ((switchConfig != null && switchConfig.getAdStatus() == 0)
                || AdConfigManager.getInstance().isInReview()) {
            return;
        }

        Log.d("basecore_ks", "loadInterstitial ID:" + unitId);

        KsScene scene = new KsScene.Builder(Long.parseLong(unitId))
                .build();
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int i, String s) {
                // 请求失败回调
                Log.d("basecore_ks", "插屏广告请求失败" + i + s);
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> adList) {
                // 请求成功回调
                if (adList != null && adList.size() > 0) {
                    Log.d("basecore_ks", "插屏广告请求成功");
                    // The loaded ad plays with sound off.
                    KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                            .videoSoundEnable(false)
                            .build();

                    KsInterstitialAd interstitialAd = adList.get(0);
                    // This runs later, in the load callback, so showInterstitial checks again
                    // whether the activity is finishing.
                    showInterstitial(activity, config, interstitialAd);
                }
            }

            @Override
            public void onRequestResult(int i) {
                Log.d("basecore_ks", "插屏广告请求填充个数 " + i);
            }
        });
    }

    /*===================== 加载全屏视频广告 ==============*/

    /**
     * 加载全屏视频广告
     */
    @Override
    public void showFullScreenVideoAd(@NonNull final Activity activity, final VideoAdListener listener) {
        // A missing config, a missing activity or unit id, and suppression by the switches or by
        // review all end with onAdClose, while a request error ends with onAdLoaded.
        if (adConfig == null) {
            listener.onAdClose();
            return;
        }
        final String unitId = adConfig.getFullScreenVideoAdId();
        if (activity == null || !canLoadAd() || TextUtils.isEmpty(unitId)) {
            if (listener != null) {
                listener.onAdClose();
            }
            return;
        }
        if ((switchConfig != null && switchConfig.getAdStatus() == 0)
                || AdConfigManager.getInstance().isInReview()) {
            listener.onAdClose();
            return;
        }
        // Portrait maps to 1 and every other requested orientation maps to 2; the value goes into
        // the scene's screenOrientation.
        int screenOrientation = activity.getRequestedOrientation();
        int orientation;
        if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            orientation = 1;
        } else {
            orientation = 2;
        }

        KsScene scene = new KsScene.Builder(Long.parseLong(unitId))
                .screenOrientation(orientation)
                .build();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                // 请求失败回调
                Log.d("basecore_ks", "全屏视频广告请求失败" + i + s);
                listener.onAdLoaded();
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> adList) {
                // 请求成功回调
                Log.d("basecore_ks", "全屏视频广告数据请求且资源缓存成功");
                // Loading and showing happen in one step: the first ad is displayed as soon as
                // this load callback delivers it.
                showFullScreenVideo(activity, adList, listener);
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> adList) {
                // This earlier result is only logged; display waits for onFullScreenVideoAdLoad.
                Log.d("basecore_ks", "全屏视频广告数据请求成功");
            }
        });
    }


    /**
     * adConfig is read without a null check, so loadAd must have set it first; showRewardVideoAd
     * makes that check before calling this.
     */
    public void loadRewardVideoAd(Activity activity, final String bidEcpm, final String userID,
            String rewardName, int rewardAmount, final RewardAdListener listener) {

        final String unitId = adConfig.getRewardVideoAdId();

        // Each early exit, including the suppression check below, reports onAdLoaded when a
        // listener is given and makes no request.
        if (activity == null || !canLoadAd() || TextUtils.isEmpty(unitId)) {
            Log.d("basecore_csj", "未初始化或者广告id为空");
            if (listener != null) {
                listener.onAdLoaded();
            }
            return;
        }

        if ((switchConfig != null && switchConfig.getAdStatus() == 0)
                || AdConfigManager.getInstance().isInReview()) {
            if (listener != null) {
                listener.onAdLoaded();
            }
            Log.d("basecore_csj", "广告后台禁止开启或者处于审核状态");
            return;
        }


        int screenOrientation = activity.getRequestedOrientation();
        int orientation;
        if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            orientation = 1;
        } else {
            orientation = 2;
        }

        // An empty map is passed as the reward callback extra data; nothing is added to it before
        // the request.
        final HashMap<String, String> extraData = new HashMap<>();

        KsScene scene = new KsScene.Builder(Long.parseLong(unitId))
                .screenOrientation(orientation)
                .rewardCallbackExtraData(extraData)
                .build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                // 请求失败回调
                Log.d("basecore_ks", "激励视频广告请求失败" + i + s);
                // Unlike the early exits above, this calls the listener without a null check, so a
                // request that reaches the SDK needs a non-null listener.
                listener.onAdLoaded();
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> adList) {
                // 请求成功回调
                Log.d("basecore_ks", "激励视频广告数据请求且资源缓存成功");
                // showRewardVideo shows the first loaded ad at once.
                showRewardVideo(activity, adList, listener);
            }

            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> adList) {
                Log.d("basecore_ks", "激励视频广告数据请求成功");
            }
        });
    }


    /**
     * Fills adContainer with one feed ad taken from the feed unit id. Load errors and empty
     * results only log or return, so in those cases the container stays empty.
     */
    @Override
    public void showBannerAd(Activity activity, FrameLayout adContainer) {
        if (adContainer == null ||adConfig == null){
            return;
        }
        // The container is emptied before the suppression and id checks, so a suppressed or
        // unconfigured call still removes any earlier ad.
        adContainer.removeAllViews();

        if ((switchConfig != null && switchConfig.getAdStatus() == 0)
                || AdConfigManager.getInstance().isInReview()) {
            Log.d("basecore_csj", "广告后台禁止开启或者处于审核状态");
            return;
        }

        String unitId = adConfig.getFeedAdId();
        if (unitId == null || unitId.isEmpty()){
            return;
        }

        KsScene scene = new KsScene.Builder(Long.parseLong(unitId))
                .width(350) // feed流期望view宽度
                .height(0) // feed期望view高度
                .adNum(1) // 请求广告数量
                .build();

        KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                // 请求失败回调
                Log.d("basecore_ks", "广告数据请求失败" + i + s);
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> adList) {
                // 请求成功回调
                if (adList == null || adList.isEmpty()) {
                    return;
                }
                // Only the first ad is rendered, which matches the adNum of 1 in the request.
                KsFeedAd ad = adList.get(0);
                // 展示+渲染
                showFeedAd(activity, ad, adContainer);
            }
        });

    }

    /**
     * Does nothing; no native ad is requested or shown.
     */
    @Override
    public void showNativeAd(Activity activity, FrameLayout adContainer) {
        //原生广告占位
    }
}
