/*
 * Drives SplashActivity on the main looper's clock. After loadMillis the splash ad should appear
 * in the ad container, and after the countdown it is dismissed, AppActivity starts and the splash
 * finishes. Other tests cover no fill, a load of 8000 ms that must be overtaken by the splash
 * moving on by 5000 ms, and a dismiss that arrives while the activity is paused.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.anythink.splashad.api.ATSplashAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @After
    public void fillAgain() {
        // noFill and loadMillis are static, so without this reset one test's settings would carry
        // into the next.
        ATSplashAd.noFill = false;
        ATSplashAd.loadMillis = 300;
    }

    private static void runFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static ViewGroup adContainer(SplashActivity splash) {
        return splash.findViewById(R.id.ad_container);
    }

    private static void assertOpenedAppActivity(SplashActivity splash) {
        // getNextStartedActivity returns null when nothing was started, so a missing start throws
        // here before the assertion.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void adIsShownThenDismissedAndAppActivityOpens() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing exactly loadMillis (300 unless a test changes it) delivers the ad as one
        // child, while nothing has been started yet.
        runFor(ATSplashAd.loadMillis);
        assertEquals(1, adContainer(splash).getChildCount());
        assertNull(shadowOf(splash).getNextStartedActivity());

        runFor(ATSplashAd.COUNTDOWN_MILLIS);
        assertOpenedAppActivity(splash);
    }

    @Test
    public void noFillGoesStraightOnToAppActivity() {
        ATSplashAd.noFill = true;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        runFor(ATSplashAd.loadMillis);
        // With no fill nothing is added, and the splash must move on right after the failed load.
        assertEquals(0, adContainer(splash).getChildCount());
        assertOpenedAppActivity(splash);
    }

    @Test
    public void loadTimeoutGoesOnAndTheLateAdIsNotShown() {
        ATSplashAd.loadMillis = 8000;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The load takes 8000 ms, so by 5000 ms the splash must already have opened AppActivity.
        runFor(5000);
        assertOpenedAppActivity(splash);

        // getNextStartedActivity removes the intent it returns, so null here shows that the late
        // ad neither added a view nor started anything more.
        runFor(ATSplashAd.loadMillis);
        assertEquals(0, adContainer(splash).getChildCount());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void dismissWhilePausedWaitsForResume() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        runFor(ATSplashAd.loadMillis);
        // Paused before the countdown ends, the splash must hold the dismiss and open AppActivity
        // only on resume.
        controller.pause();
        runFor(ATSplashAd.COUNTDOWN_MILLIS);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        assertFalse(controller.get().isFinishing());

        controller.resume();
        assertOpenedAppActivity(controller.get());
    }
}
