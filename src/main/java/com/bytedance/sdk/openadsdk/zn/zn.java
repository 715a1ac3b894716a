package com.bytedance.sdk.openadsdk.zn;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts started activities and tells its zn_2 when the app comes to the foreground (the first
 * start) and when it goes to the background (the last stop).
 */
public class zn implements Application.ActivityLifecycleCallbacks {

    public interface zn_2 {
        // The app came to the foreground.
        void zn();

        // The app went to the background.
        void c();
    }

    private int started;
    private zn_2 c;

    public void zn(zn_2 callback) {
        this.c = callback;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (++started == 1 && c != null) {
            c.zn();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (started > 0 && --started == 0 && c != null) {
            c.c();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
