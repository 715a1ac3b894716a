/*
 * Process-wide singleton Bridge that answers numbered requests. It can return itself or the
 * application context, or forward requests to an attached c_2 object. Ids 4 to 8 and 10 return
 * null until zn(c_2) has stored that object. Registering an EventListener with id 9 turns the two
 * callbacks of the lifecycle object into events 0 and 1.
 */
package com.bytedance.sdk.openadsdk.zn;

import android.app.Application;

import b.a.a.a.a.a.a_2;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.Caller;
import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAppContextHolder;

public final class te implements Bridge {
    private static volatile te zn;

    private zn te = new zn();
    private c_2 c;


    private te() {
    }

    /**
     * Double-checked locking. The volatile field makes the instance written inside the lock
     * visible to threads that skip the lock.
     */
    public static te zn() {
        if (zn == null) {
            synchronized (te.class) {
                if (zn == null) {
                    zn = new te();
                }
            }
        }
        return zn;
    }

    private void zn(EventListener listener) {
        // The anonymous callback maps zn() to event 0 and c() to event 1, always with a null
        // payload.
        this.te.zn(new zn.zn_2() {
            @Override
            public void zn() {
                listener.onEvent(0, null);
            }

            @Override
            public void c() {
                listener.onEvent(1, null);
            }
        });

    }

    /**
     * Exposes the same lifecycle object that id 9 attaches its listener to.
     */
    public Application.ActivityLifecycleCallbacks c(){
        return te;
    }

    @Override
    public <T> T call(int method, ValueSet valueSet, Class<T> returnType) {

        switch (method) {
            case 2:
                return (T) zn();
            case 3:
                return (T) TTAppContextHolder.getContext();
            case 9:
                Object listener = valueSet.objectValue(0, Object.class);
                // Any other object passed at index 0 is ignored silently.
                if (listener instanceof EventListener){
                    zn((EventListener)listener);
                }
                break;
            // Ids 4 to 8 all go through the Caller that c returns for 4, passing the original id
            // on. If c or that Caller is null, the result is null.
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                if (c != null){
                    Caller call = c.zn(4);
                    if (call != null){
                        return call.call(method, valueSet, returnType);
                    }
                }
                break;
            case 10:
                // Without c this falls through to default and returns null.
                if (c != null){
                    return (T) c.zn(valueSet.intValue(0));
                }
            default:
                break;
        }
        return null;
    }

    public void zn(c_2 bridge) {
        this.c = bridge;
    }

    @Override
    public ValueSet values() {
        // Each call builds a fresh set holding 5 under key 10000.
        a_2 valueBuilder = a_2.b();
        valueBuilder.f(10000, 5);
        return valueBuilder.a();
    }
}
