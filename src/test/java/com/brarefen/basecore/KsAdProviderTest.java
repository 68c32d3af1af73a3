/*
 * Runs KsAdProvider under Robolectric, with a NoFillLoadManager shadow for the case where no ad
 * comes back. setUp resets shared state, switches both ad flags on and fills every id; each test
 * then drives the provider through load and the show calls. events records each callback in the
 * order it arrives, and assertions compare the whole list, so both order and count matter. idle
 * and idleFor advance the main looper so that posted work runs.
 */
package com.brarefen.basecore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.brarefen.basecore.ads.AdProvider;
import com.brarefen.basecore.ads.KsAdProvider;
import com.brarefen.basecore.config.AdConfig;
import com.brarefen.basecore.config.AdConfigManager;
import com.brarefen.basecore.config.AppInfo;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.seldelix.newreading3.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KsAdProviderTest {
    /**
     * Callback names and error texts in the order they arrived.
     */
    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private FrameLayout container;
    private KsAdProvider provider;
    private AppInfo appInfo;

    @Before
    public void setUp() {
        // The provider and the config come from getInstance singletons, so shared state is reset
        // before each test sets them up.
        TestSupport.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        provider = KsAdProvider.getInstance();
        appInfo = AdConfigManager.getInstance().getAppInfo();
        // Going by the tests below, ad2 gates the splash while ad1 gates the banner, the
        // interstitial and the reward video; 1 switches each on.
        appInfo.setAd1(1);
        appInfo.setAd2(1);
        AdConfig ks = appInfo.getKsConfig();
        ks.setAidApp("900001");
        ks.setAidSplash("9000010001");
        ks.setAidInterstitial("9000010003");
        ks.setAidFullvideo("9000010004");
        ks.setAidRewardvideo("9000010005");
        ks.setAidExpress("9000010006");
    }

    private void load(AdConfig config) {
        // onError records the error text itself, so a failed load appears in events as its
        // message.
        provider.loadAd(activity, false, config, new AdProvider.AdLoadListener() {
            @Override
            public void onSuccess() {
                events.add("success");
            }

            @Override
            public void onError(String error) {
                events.add(error);
            }
        });
    }

    private void idle() {
        // Runs the tasks already due on the main looper without moving its clock; idleFor is used
        // where time has to pass.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadNeedsAnAppIdAndKeepsTheStoredRecommendationChoice() {
        // A null config and one without an app id both fail with the same error text, and neither
        // one counts as success.
        load(null);
        load(new AdConfig());
        assertEquals(List.of("广告配置为空", "广告配置为空"), events);

        // Ads start out ready. Switching them off with setAdEnabled must survive a later
        // successful load.
        assertTrue(provider.isAdReady(activity));
        provider.setAdEnabled(activity, false);
        assertFalse(provider.isAdReady(activity));
        load(appInfo.getKsConfig());
        assertEquals("success", events.get(2));
        assertFalse(provider.isAdReady(activity));
    }

    @Test
    public void splashDismissesAtOnceWithoutAnIdOrWhenSwitchedOff() {
        // Before any load the dismiss callback runs at once. None of the three cases is idled, so
        // each callback must run synchronously.
        provider.showSplashAd(activity, container, () -> events.add("no config"));
        load(appInfo.getKsConfig());
        appInfo.setAd2(0);
        provider.showSplashAd(activity, container, () -> events.add("switched off"));
        appInfo.setAd2(1);
        // An empty splash id is the third way to skip the ad, and no case may add a view to the
        // container.
        appInfo.getKsConfig().setAidSplash("");
        provider.showSplashAd(activity, container, () -> events.add("no id"));
        assertEquals(List.of("no config", "success", "switched off", "no id"), events);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void splashShowsUntilItEndsOrIsSkipped() {
        load(appInfo.getKsConfig());
        provider.showSplashAd(activity, container, () -> events.add("dismissed"));
        // After one idle the splash view is in the container, but the callback has not fired yet;
        // advancing by SHOW_MILLIS fires it once.
        idle();
        assertEquals(1, container.getChildCount());
        assertEquals(List.of("success"), events);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(KsSplashScreenAd.SHOW_MILLIS));
        assertEquals(List.of("success", "dismissed"), events);

        provider.showSplashAd(activity, container, () -> events.add("skipped"));
        idle();
        // Clicking the shown view and then waiting the same time must fire this second callback
        // exactly once.
        container.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(KsSplashScreenAd.SHOW_MILLIS));
        assertEquals(List.of("success", "dismissed", "skipped"), events);
    }

    /** An SDK that finds no ad: the splash comes back null and the feed empty. */
    @Implements(KsLoadManager.class)
    public static class NoFillLoadManager {
        /**
         * Stands in for the SDK's splash load and reports a load with a null ad.
         */
        @Implementation
        protected void loadSplashScreenAd(KsScene scene, KsLoadManager.SplashScreenAdListener listener) {
            listener.onSplashScreenAdLoad(null);
        }

        /**
         * Stands in for the feed load and reports an empty list, which the test below expects to
         * leave the banner empty.
         */
        @Implementation
        protected void loadConfigFeedAd(KsScene scene, KsLoadManager.FeedAdListener listener) {
            listener.onFeedAdLoad(Collections.emptyList());
        }
    }

    /**
     * instrumentedPackages lets Robolectric apply this shadow to the SDK classes in
     * com.kwad.sdk.api, which it does not instrument by default.
     */
    @Test
    @Config(shadows = NoFillLoadManager.class, instrumentedPackages = "com.kwad.sdk.api")
    public void withNoAdTheSplashEndsAndTheBannerStaysEmpty() {
        load(appInfo.getKsConfig());
        // A null splash ad must dismiss synchronously, because events are checked without idling.
        provider.showSplashAd(activity, container, () -> events.add("dismissed"));
        provider.showBannerAd(activity, container);
        assertEquals(List.of("success", "dismissed"), events);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void bannerAndInterstitialFollowTheSwitchAndReview() {
        load(appInfo.getKsConfig());
        // Logs from the load are cleared, so the empty-log check below sees only the show calls.
        ShadowLog.clear();
        appInfo.setAd1(0);
        // This child must be gone by the first check, so a banner call that shows nothing still
        // empties the container.
        container.addView(new FrameLayout(activity));
        provider.showBannerAd(activity, container);
        provider.showInterstitialAd(activity);
        appInfo.setAd1(1);
        // With ad1 back on, setting reviewVer to 1 still keeps both the banner and the
        // interstitial from showing or logging.
        appInfo.setReviewVer(1);
        provider.showBannerAd(activity, container);
        provider.showInterstitialAd(activity);
        idle();
        assertEquals(0, container.getChildCount());
        assertTrue(ShadowLog.getLogsForTag("basecore_ks").isEmpty());

        // Only with reviewVer at 0 does the banner add one view and the interstitial log its three
        // messages.
        appInfo.setReviewVer(0);
        provider.showBannerAd(activity, container);
        provider.showInterstitialAd(activity);
        idle();
        assertEquals(1, container.getChildCount());
        List<String> logged = new ArrayList<>();
        ShadowLog.getLogsForTag("basecore_ks").forEach(item -> logged.add(item.msg));
        assertTrue(logged.containsAll(List.of("插屏广告请求成功", "插屏广告曝光", "插屏广告关闭")));
    }

    @Test
    public void rewardGateRunsAfterTheVideoOrAtOnceWhenNoneCanShow() {
        // With no config loaded yet, the gate runs the callback at once, and the same happens
        // below with ad1 at 0.
        AdManager.getInstance().showRewardVideo(activity, () -> events.add("before load"));
        load(appInfo.getKsConfig());
        appInfo.setAd1(0);
        AdManager.getInstance().showRewardVideo(activity, () -> events.add("switched off"));
        appInfo.setAd1(1);
        AdManager.getInstance().showRewardVideo(activity, () -> events.add("after video"));
        // With ads on, the callback waits for the video: it is absent here and appears only after
        // idle.
        assertEquals(List.of("before load", "success", "switched off"), events);
        idle();
        assertEquals(List.of("before load", "success", "switched off", "after video"), events);
    }

    @Test
    public void fullScreenVideoReportsPlayThenClose() {
        AdProvider.VideoAdListener listener = new AdProvider.VideoAdListener() {
            public void onAdShow() {
                events.add("show");
            }

            public void onAdClose() {
                events.add("close");
            }

            public void onVideoComplete() {
                events.add("complete");
            }

            public void onAdVideoBarClick() {
            }

            public void onAdLoaded() {
                events.add("failed");
            }

            public void onSkippedVideo() {
                events.add("skipped");
            }
        };
        // Before load, and again with reviewVer at 1, the listener gets only a close; the last
        // call alone plays, reporting complete and then close once the looper idles.
        provider.showFullScreenVideoAd(activity, listener);
        load(appInfo.getKsConfig());
        appInfo.setReviewVer(1);
        provider.showFullScreenVideoAd(activity, listener);
        appInfo.setReviewVer(0);
        provider.showFullScreenVideoAd(activity, listener);
        idle();
        assertEquals(List.of("close", "success", "close", "complete", "close"), events);
    }
}
