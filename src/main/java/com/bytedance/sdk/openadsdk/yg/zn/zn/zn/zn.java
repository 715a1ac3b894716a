/*
 * Bridges the full express-ad interaction listener. It handles the same four render, click and
 * show ids as c_2, plus 151105 for dismissal. Each id is unpacked from the ValueSet and passed to
 * the listener before the zn hook runs, and call always returns null.
 */
package com.bytedance.sdk.openadsdk.yg.zn.zn.zn;

import android.view.View;

import b.a.a.a.a.a.a_2;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class zn implements Bridge {

    private ValueSet zn;
    private final TTNativeExpressAd.AdInteractionListener c;

    public zn(TTNativeExpressAd.AdInteractionListener listener) {
        this.c = listener;
        zn = a_2.c;
    }

    @Override
    public <T> T call(int id, ValueSet valueSet, Class<T> returnType) {
        // No listener means no dispatch and no hook call.
        if(this.c == null){
            return null;
        }

        switch (id){
            // Render failure reads view, message and code at indexes 0, 1 and 2. Render success
            // reads view, width and height at the same indexes.
            case 151103 : {
                View view = valueSet.objectValue(0, View.class);
                String msg = valueSet.objectValue(1, String.class);
                int code = valueSet.intValue(2);
                c.onRenderFail(view, msg, code);
                break;
            }
            case 151104 : {
                View view = valueSet.objectValue(0, View.class);
                float width = valueSet.floatValue(1);
                float height = valueSet.floatValue(2);
                c.onRenderSuccess(view, width, height);
                break;
            }
            // Click and show both read the view at index 0 and an int type at index 1.
            case 151101 : {
                View view = valueSet.objectValue(0, View.class);
                int type = valueSet.intValue(1);
                c.onAdClicked(view, type);
                break;
            }
            case 151102 : {
                View view = valueSet.objectValue(0, View.class);
                int type = valueSet.intValue(1);
                c.onAdShow(view, type);
                break;
            }
            // Dismissal carries no arguments, so the ValueSet is not read.
            case 151105 : {
                c.onAdDismiss();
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
