package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Holds the application context, set by the SDK's setup.
 */
public class TTAppContextHolder {

    private static volatile Context context;

    public static void setContext(Context ctx) {
        if (ctx != null) {
            context = ctx.getApplicationContext();
        }
    }

    public static Context getContext() {
        return context;
    }
}
