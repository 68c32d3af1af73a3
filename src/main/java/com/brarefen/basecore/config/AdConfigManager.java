package com.brarefen.basecore.config;

import android.content.Context;
import android.content.pm.PackageManager;

import com.brarefen.common.base.VTBApplication;

/**
 * Holds the one AppInfo that ConfigLoader fills and the ad provider reads.
 */
public class AdConfigManager {
    private static AdConfigManager instance;

    private final AppInfo appInfo = new AppInfo();

    /**
     * Created on first use. Synchronized so that two threads never build two instances.
     */
    public static synchronized AdConfigManager getInstance() {
        if (instance == null) {
            instance = new AdConfigManager();
        }
        return instance;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    /**
     * The app is in review while the config's review_ver names this build's version code.
     */
    public boolean isInReview() {
        // Needs VTBApplication.onCreate to have run first; before that the instance is null.
        Context context = VTBApplication.getInstance();
        try {
            int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            // Before a config loads, reviewVer is 0, so this holds only for a build whose version
            // code is 0.
            return appInfo.getReviewVer() == versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
