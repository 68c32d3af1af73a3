/*
 * Starts the app. init asks ConfigLoader for the running package's config, passes its Ks ad ids to
 * KsAdProvider.loadAd on the main thread, and then calls InitCallback.onComplete whether the load
 * succeeds or fails, or the config request fails. showSplash shows the Ks splash ad in a
 * container, and splashShowing records whether it is still up so isSplashShowing can report it.
 */
package com.brarefen.basecore;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.brarefen.basecore.ads.AdProvider;
import com.brarefen.basecore.ads.KsAdProvider;
import com.brarefen.basecore.config.AppInfo;
import com.brarefen.basecore.remote.ConfigLoader;

/**
 * Launch flow: fetch the remote config, start the ad provider, then show the splash. A failed
 * fetch or ad start still completes, so the app starts without ads.
 */
public class LaunchManager {
    private static final LaunchManager instance = new LaunchManager();

    /**
     * True from the showSplash call until the provider's finish callback runs; it stays true if
     * that callback never comes.
     */
    private boolean splashShowing;

    public static LaunchManager getInstance() {
        return instance;
    }

    public void init(Activity activity, String channel, InitCallback callback) {
        // Both listener paths post through this handler, so loadAd and onComplete run on the main
        // thread whichever thread ConfigLoader calls back on.
        Handler main = new Handler(Looper.getMainLooper());
        ConfigLoader.getInstance().fetchAppConfig(activity.getPackageName(), new ConfigLoader.ConfigListener() {
            @Override
            public void onConfigLoaded(AppInfo config) {
                main.post(() -> KsAdProvider.getInstance().loadAd(activity, false, config.getKsConfig(),
                        new AdProvider.AdLoadListener() {
                            @Override
                            public void onSuccess() {
                                callback.onComplete();
                            }

                            @Override
                            public void onError(String error) {
                                // Error ends the same way as success, with the message dropped, so
                                // a failed ad start never holds up the launch.
                                callback.onComplete();
                            }
                        }));
            }

            @Override
            public void onRequestFailed() {
                // A failed config request skips the ad load altogether and completes straight
                // away.
                main.post(callback::onComplete);
            }
        });
    }

    public void showSplash(Activity activity, FrameLayout container, SplashCallback callback) {
        splashShowing = true;
        // The lambda is the provider's finish callback; it clears splashShowing before onFinish,
        // so the caller already sees false inside onFinish.
        KsAdProvider.getInstance().showSplashAd(activity, container, () -> {
            splashShowing = false;
            callback.onFinish();
        });
    }

    public boolean isSplashShowing() {
        return splashShowing;
    }

    public interface InitCallback {
        void onComplete();
    }

    public interface SplashCallback {
        void onFinish();
    }
}
