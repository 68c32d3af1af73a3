/*
 * Application subclass that registers itself for activity lifecycle callbacks when it starts. It
 * adds each created activity to a list and removes it when the activity is destroyed. exitApp
 * finishes whatever is in the list, and getInstance exposes the app object, which ToastUtils and
 * AdConfigManager use as their context.
 */
package com.brarefen.common.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: keeps its live activities so that exitApp can finish them all.
 */
public class VTBApplication extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Null until onCreate runs, so callers of getInstance must not run before the application is
     * created.
     */
    private static VTBApplication instance;
    private final List<Activity> activities = new ArrayList<>();

    public static VTBApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(this);
    }

    /**
     * Work that may start only once the user has agreed to the terms.
     */
    public void initAfterAgreement() {
    }

    public void exitApp() {
        // Loops over a copy, so any removal that finishing causes in onActivityDestroyed cannot
        // change the list while it is being iterated.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
