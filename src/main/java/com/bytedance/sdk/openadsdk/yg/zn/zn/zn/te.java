/*
 * Forwards video playback events from the Bridge protocol to an express video ad listener. Each id
 * from 152101 to 152108 calls one listener method, reading ints or longs from the ValueSet only
 * where that method takes arguments. The zn hook then runs and null is returned.
 */
package com.bytedance.sdk.openadsdk.yg.zn.zn.zn;

import b.a.a.a.a.a.a_2;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class te implements Bridge {

    private ValueSet zn;
    private final TTNativeExpressAd.ExpressVideoAdListener c;

    public te(TTNativeExpressAd.ExpressVideoAdListener videoListener) {
        this.c = videoListener;
        zn = a_2.c;
    }

    @Override
    public <T> T call(int id, ValueSet valueSet, Class<T> returnType) {
        // A null listener ends the call before the hook runs.
        if(this.c == null){
            return null;
        }

        // An id without a case skips straight to the hook, without touching the listener.
        switch (id){
            case 152101 : {
                c.onVideoLoad();
            }
            break;
            case 152102 : {
                // Index 0 holds the error code and index 1 the extra code, both read as ints.
                int code = valueSet.intValue(0);
                int extraCode = valueSet.intValue(1);
                c.onVideoError(code, extraCode);
            }
            break;
            case 152103 : {
                c.onVideoAdStartPlay();
            }
            break;
            case 152104 : {
                c.onVideoAdPaused();
            }
            break;
            case 152105 : {
                c.onVideoAdContinuePlay();
            }
            break;
            case 152106 : {
                // Index 0 is the current position and index 1 the duration, both read as longs.
                long current = valueSet.longValue(0);
                long duration = valueSet.longValue(1);
                c.onProgressUpdate(current, duration);
            }
            break;
            case 152107 : {
                c.onVideoAdComplete();
            }
            break;
            case 152108 : {
                c.onClickRetry();
            }
            break;
        }

        zn(id, valueSet, returnType);

        return null;
    }

    // Hook for subclasses, invoked after every call.
    protected void zn(int id, ValueSet valueSet, Class returnType) {
    }

    @Override
    public ValueSet values() {
        return zn;
    }
}
