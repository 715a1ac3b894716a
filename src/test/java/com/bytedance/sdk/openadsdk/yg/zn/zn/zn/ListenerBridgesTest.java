/*
 * Tests three Bridge implementations that turn numbered calls into listener callbacks. Each
 * listener is a reflection proxy that appends the method name and its arguments to calls, and each
 * argument set is a proxy that answers by position, so a test sends calls and then compares the
 * recorded list in order. Express events use ids 151101 to 151104, the dismiss uses 151105 and the
 * video events use 152101 to 152108.
 */
package com.bytedance.sdk.openadsdk.yg.zn.zn.zn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListenerBridgesTest {

    private final List<String> calls = new ArrayList<>();
    private final View view = new View(RuntimeEnvironment.getApplication());

    // A listener that writes down each call it gets, with its arguments.
    private <L> L recording(Class<L> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> {
                    // A method with no parameters gets null args, which is recorded as empty
                    // brackets; for example, the dismiss call becomes "onAdDismiss[]".
                    calls.add(method.getName() + Arrays.toString(args == null ? new Object[0] : args));
                    return null;
                }));
    }

    // Arguments by position, as the ad SDK packs them.
    private static ValueSet values(Object... values) {
        // Every ValueSet method returns values[key], whatever its name, so values(view, 320f, 50f)
        // answers key 2 with 50f for both objectValue and floatValue; a key past the end throws
        // ArrayIndexOutOfBoundsException.
        return (ValueSet) Proxy.newProxyInstance(ValueSet.class.getClassLoader(), new Class<?>[]{ValueSet.class},
                (proxy, method, args) -> values[(Integer) args[0]]);
    }

    private void sendExpressEvents(Bridge bridge) {
        bridge.call(151101, values(view, 1), Void.class);
        bridge.call(151102, values(view, 2), Void.class);
        bridge.call(151103, values(view, "no template", 107), Void.class);
        bridge.call(151104, values(view, 320f, 50f), Void.class);
    }

    /**
     * These are in the same order as sendExpressEvents. The floats print as 320.0 and 50.0 because
     * Arrays.toString formats each element with its toString.
     */
    private List<String> expressCalls() {
        return List.of("onAdClicked[" + view + ", 1]", "onAdShow[" + view + ", 2]",
                "onRenderFail[" + view + ", no template, 107]", "onRenderSuccess[" + view + ", 320.0, 50.0]");
    }

    @Test
    public void c_2HandsExpressEventsToItsListenerAndIgnoresOthers() {
        c_2 bridge = new c_2(recording(TTNativeExpressAd.ExpressAdInteractionListener.class));
        sendExpressEvents(bridge);
        // Id 151105 lies outside this bridge's express ids, so the test expects null and no
        // recorded call.
        assertNull(bridge.call(151105, values(), String.class));
        assertEquals(expressCalls(), calls);
    }

    @Test
    public void znAlsoHandsOnDismiss() {
        zn bridge = new zn(recording(TTNativeExpressAd.AdInteractionListener.class));
        sendExpressEvents(bridge);
        // A null value set means the dismiss must be delivered without reading any argument.
        bridge.call(151105, null, Void.class);
        List<String> expected = new ArrayList<>(expressCalls());
        expected.add("onAdDismiss[]");
        assertEquals(expected, calls);
    }

    @Test
    public void teHandsVideoEventsToItsListener() {
        te bridge = new te(recording(TTNativeExpressAd.ExpressVideoAdListener.class));
        bridge.call(152101, null, Void.class);
        bridge.call(152102, values(3, -1004), Void.class);
        bridge.call(152103, null, Void.class);
        bridge.call(152104, null, Void.class);
        bridge.call(152105, null, Void.class);
        bridge.call(152106, values(1500L, 15000L), Void.class);
        bridge.call(152107, null, Void.class);
        bridge.call(152108, null, Void.class);
        // The test sends an express id to the video bridge, and it must add nothing, since the
        // expected list ends at onClickRetry.
        bridge.call(151101, values(view, 1), Void.class);
        assertEquals(List.of("onVideoLoad[]", "onVideoError[3, -1004]", "onVideoAdStartPlay[]", "onVideoAdPaused[]",
                "onVideoAdContinuePlay[]", "onProgressUpdate[1500, 15000]", "onVideoAdComplete[]", "onClickRetry[]"), calls);
    }

    @Test
    public void withoutAListenerCallReturnsNullAndReadsNothing() {
        // A bridge with a null listener must return null even for ids that normally read
        // arguments, and it is given a null value set, so any attempt to read would fail the test.
        Bridge[] bridges = {new c_2(null), new zn(null), new te(null)};
        for (Bridge bridge : bridges) {
            assertNull(bridge.call(151103, null, String.class));
            assertNull(bridge.call(152102, null, String.class));
        }
    }
}
