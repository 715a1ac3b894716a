/*
 * Launches AppActivity under Robolectric and checks, through the log, that the analytics SDK
 * logged something and a rewarded video loaded. It also checks that scripts reach the JS bridge
 * only after the main looper idles, and that showing a video ends in onVideoReward or a tip.
 * GravityEngineSDKJSBridgeTest reuses scripts().
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /**
     * The scripts that reached the engine's JS bridge, in order.
     */
    static List<String> scripts() {
        List<String> scripts = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CocosJavascriptJavaBridge")) {
            // Each message on this tag is taken to start with "evalString: ", which is cut off to
            // leave the script; a shorter message would throw StringIndexOutOfBoundsException.
            scripts.add(item.msg.substring("evalString: ".length()));
        }
        return scripts;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ActivityController<AppActivity> launchAndLoad() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        // Runs the queued load posts, so the placement is ready before a test shows a video.
        idle();
        return controller;
    }

    @Test
    public void startsAnalyticsAndAutoLoaderAndRunsJsOnTheGameThread() {
        launchAndLoad();
        assertFalse(ShadowLog.getLogsForTag("GravityEngineSDK").isEmpty());
        assertTrue(ATRewardVideoAutoAd.isAdReady("YOUR_PLACEMENT_ID"));

        AppActivity.androidToJs("showTip", "'hi'");
        // runOnGameThread has so far only queued the script, so nothing reaches the bridge until
        // the next idle.
        assertTrue(scripts().isEmpty());
        idle();
        assertEquals(List.of("showTip('hi');"), scripts());
    }

    @Test
    public void rewardedVideoPlaysAndRewards() {
        launchAndLoad();
        AppActivity.showRewardedVideo();
        idle();
        assertTrue(scripts().isEmpty());

        // Advances the clock by the play time so that the delayed end-and-reward task runs; the
        // idle that follows delivers the resulting script.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ATRewardVideoAutoAd.PLAY_MILLIS));
        idle();
        assertEquals(List.of("onVideoReward();"), scripts());
    }

    @Test
    public void askingWhileNoAdIsReadyShowsATipAndPlaysNothing() {
        launchAndLoad();
        AppActivity.showRewardedVideo();
        idle();
        // The first show used up the only loaded ad, and the next load is posted only when that
        // video ends, so the second show finds no ad ready.
        ShadowLog.clear();

        AppActivity.showRewardedVideo();
        idle();
        assertEquals(List.of("showTip('广告还未准备好');"), scripts());
        assertTrue(ShadowLog.getLogsForTag("js:").isEmpty());
    }

    @Test
    public void aVideoThatFailsToPlayShowsATip() {
        // Calling finish() on the activity before the show makes the show fail, which must send
        // the failure tip.
        launchAndLoad().get().finish();
        AppActivity.showRewardedVideo();
        idle();
        assertEquals(List.of("showTip('广告展示失败');"), scripts());
    }
}
