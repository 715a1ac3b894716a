/*
 * Tests the JS-facing analytics bridge by reading the SDK's log lines that begin with "user ", one
 * line for each profile change or event. The tests cover initialize before start, profile updates,
 * tracked events and the ad-show event.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GravityEngineSDKJSBridgeTest {

    /**
     * What the analytics SDK recorded, one line per profile change or event.
     */
    private static List<String> records() {
        List<String> records = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GravityEngineSDK")) {
            // Only record lines start with "user "; the start line with the access token and the
            // warning lines are skipped.
            if (item.msg.startsWith("user ")) {
                records.add(item.msg);
            }
        }
        return records;
    }

    private static String lastRecord() {
        List<String> records = records();
        // This throws if nothing was recorded, so each caller uses it only after an action that
        // must record.
        return records.get(records.size() - 1);
    }

    // The bridge keeps its SDK in a static field; each test starts from a process with none.
    @Before
    public void freshProcess() throws Exception {
        Field instance = GravityEngineSDKJSBridge.class.getDeclaredField("gravityEngineSDKInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void initializeBeforeStartIsReplayedOnceByStartAndTellsJs() {
        GravityEngineSDKJSBridge.initialize();
        // Before start there is no SDK, so initialize must record nothing yet and only be replayed
        // later.
        assertTrue(records().isEmpty());

        GravityEngineSDKJSBridge.start(RuntimeEnvironment.getApplication());
        // A second start must not initialize again, which is why exactly one record is expected.
        GravityEngineSDKJSBridge.start(RuntimeEnvironment.getApplication());
        // The success message to JS goes through the game thread, so the looper must idle before
        // scripts() sees it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, records().size());
        assertTrue(lastRecord().contains(" initialize "));
        assertEquals(List.of("GravityAndroid.ins.initializeSuccess();"), AppActivityTest.scripts());
    }

    @Test
    public void userPropertiesReachTheSdkAndEmptyOrMalformedSendNothing() {
        GravityEngineSDKJSBridge.start(RuntimeEnvironment.getApplication());
        GravityEngineSDKJSBridge.userSet("{\"level\":3}");
        assertTrue(lastRecord().contains("user_set {\"level\":3}"));
        GravityEngineSDKJSBridge.userSetOnce("{\"first_day\":\"2026-12-16\"}");
        // The setOnce record prints the whole profile, which now holds both level and first_day in
        // no fixed key order, so the new key is checked on its own rather than as exact text.
        assertTrue(lastRecord().contains("user_setOnce {"));
        assertTrue(lastRecord().contains("\"first_day\":\"2026-12-16\""));

        // Empty text, cut-off JSON and plain text must each be dropped before the SDK, leaving
        // only the two records above.
        GravityEngineSDKJSBridge.userSet("");
        GravityEngineSDKJSBridge.userSet("{\"level\":");
        GravityEngineSDKJSBridge.userSetOnce("not json");
        assertEquals(2, records().size());
    }

    @Test
    public void eventsWithPropertiesAreTrackedAndOthersDropped() {
        GravityEngineSDKJSBridge.start(RuntimeEnvironment.getApplication());
        GravityEngineSDKJSBridge.track("level_up", "{\"level\":4}");
        assertTrue(lastRecord().contains("track level_up {\"level\":4}"));

        // Empty properties and a JSON array instead of an object must both send no event.
        GravityEngineSDKJSBridge.track("level_up", "");
        GravityEngineSDKJSBridge.track("level_up", "[1,2]");
        assertEquals(1, records().size());
    }

    @Test
    public void adShowEventNamesThePlugin() {
        GravityEngineSDKJSBridge.start(RuntimeEnvironment.getApplication());
        // The plugin name is expected under ad_name in the ad_show record.
        GravityEngineSDKJSBridge.trackAdShowEvent("topon");
        assertTrue(lastRecord().contains("\"ad_name\":\"topon\""));
    }
}
