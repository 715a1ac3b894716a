/*
 * Tests the object that te.zn() returns; the assertions need the same object on every call. The
 * test expects call 2 to return that object, call 3 the context in TTAppContextHolder, and
 * values() to hold 5 under key 10000. Call 9 must register an event listener that hears foreground
 * and background through te.zn().c(). Calls 4 to 8 and call 10 must go through a c_2 of callers.
 */
package com.bytedance.sdk.openadsdk.zn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;

import b.a.a.a.a.a.a_2;

import com.bykv.vk.openvk.api.proto.Caller;
import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class teTest {

    private final List<String> calls = new ArrayList<>();

    // The one argument of a call(9, ...), as objectValue(0).
    private static ValueSet argument(Object argument) {
        return (ValueSet) Proxy.newProxyInstance(ValueSet.class.getClassLoader(), new Class<?>[]{ValueSet.class},
                (proxy, method, args) -> argument);
    }

    @Test
    public void givesItselfTheContextAndItsValues() {
        Application app = RuntimeEnvironment.getApplication();
        TTAppContextHolder.setContext(app);
        // setContext keeps ctx.getApplicationContext(), which for the Application is the
        // Application itself, so the assertSame on call 3 can hold.
        assertSame(te.zn(), te.zn().call(2, null, te.class));
        assertSame(app, te.zn().call(3, null, Object.class));
        assertEquals(5, te.zn().values().intValue(10000));
    }

    @Test
    public void registeredEventListenerGetsForegroundThenBackground() {
        Application app = RuntimeEnvironment.getApplication();
        app.registerActivityLifecycleCallbacks(te.zn().c());
        // An argument that is not an EventListener must be passed over without error; only the
        // second argument records events.
        te.zn().call(9, argument("not a listener"), Void.class);
        te.zn().call(9, argument((EventListener) (event, values) -> calls.add("event " + event)), Void.class);

        // setup() starts the first activity, which is expected to give event 0 (foreground);
        // stop() brings the started count back to zero, which is expected to give event 1
        // (background).
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        assertEquals(List.of("event 0"), calls);
        activity.stop();
        assertEquals(List.of("event 0", "event 1"), calls);
    }

    @Test
    public void lifecycleCallsGoToCaller4AndCall10GivesTheCallerForAnId() {
        c_2 callers = new c_2();
        Caller caller = new Caller() {
            @Override
            public <T> T call(int method, ValueSet valueSet, Class<T> returnType) {
                calls.add("method " + method);
                return returnType.cast("from 4");
            }
        };
        callers.zn(4, caller);
        te.zn().zn(callers);

        // Each method from 4 to 8 must reach the caller registered under id 4 with its own method
        // number and return that caller's result.
        for (int method = 4; method <= 8; method++) {
            assertEquals("from 4", te.zn().call(method, a_2.c, String.class));
        }
        assertEquals(List.of("method 4", "method 5", "method 6", "method 7", "method 8"), calls);
        // Call 10 reads key 0 as the id: 4 finds the registered caller, while 7 has none and gives
        // null.
        assertSame(caller, te.zn().call(10, a_2.b().f(0, 4).a(), Caller.class));
        assertNull(te.zn().call(10, a_2.b().f(0, 7).a(), Caller.class));
    }
}
