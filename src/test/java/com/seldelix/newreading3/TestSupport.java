package com.seldelix.newreading3;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.brarefen.basecore.ads.AdProvider;
import com.brarefen.basecore.ads.KsAdProvider;
import com.brarefen.basecore.config.AdConfig;
import com.brarefen.basecore.config.AdConfigManager;
import com.brarefen.basecore.config.AppInfo;
import com.seldelix.newreading3.dao.DataBaseManager;
import com.seldelix.newreading3.ui.mime.launcher.LauncherActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Shared steps of the app's tests: a fresh app state, waiting on the main looper while other
 * threads work, and the launcher's first-run seeding.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /** Forgets the singletons that outlive one test's application. */
    public static void reset() {
        // Robolectric gives each test a new application, but these static instances would keep the
        // previous one's state. The database is closed before it is dropped, so its connection
        // does not stay open into the next test.
        DataBaseManager db = ReflectionHelpers.getStaticField(DataBaseManager.class, "instance");
        if (db != null) {
            db.close();
        }
        ReflectionHelpers.setStaticField(DataBaseManager.class, "instance", null);
        ReflectionHelpers.setStaticField(AdConfigManager.class, "instance", null);
        ReflectionHelpers.setStaticField(KsAdProvider.class, "instance", null);
    }

    /** Starts the ad provider on the ad SDK stand-in, as the launch does with a loaded config. */
    public static void startAds() {
        AppInfo appInfo = AdConfigManager.getInstance().getAppInfo();
        appInfo.setAd1(1);
        AdConfig ks = appInfo.getKsConfig();
        ks.setAidApp("900001");
        ks.setAidExpress("9000010006");
        ks.setAidInterstitial("9000010003");
        ks.setAidRewardvideo("9000010005");
        KsAdProvider.getInstance().loadAd(RuntimeEnvironment.getApplication(), false, ks, new AdProvider.AdLoadListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(String error) {
                // A failed load fails the calling test at once instead of leaving it to time out
                // further on.
                throw new AssertionError(error);
            }
        });
    }

    /** Runs the main looper, as time passes, until the condition holds. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // This gives up after 10 seconds. Each pass moves the main looper's clock on by 100 ms so
        // delayed posts run, and sleeps 10 ms of real time so other threads can progress. A
        // condition that already holds returns at once.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /** Opens the launcher once, which seeds the database from the assets on a first run. */
    public static void seed() {
        Robolectric.buildActivity(LauncherActivity.class).setup();
    }

    /** The next activity that the given one started, waiting for it. */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        // A lambda cannot assign a local, so the array carries the intent out.
        // getNextStartedActivity consumes what it returns, so the first non-null result must be
        // kept.
        idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
