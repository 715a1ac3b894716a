// Stand-in for TopOn's splash ad (an ad service, not rebuilt here). A load answers later on the main
// looper; a shown ad is a plain placeholder block with the word "Ad", dismissed after a countdown.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATSplashAd {

    /**
     * While set, no load fills, here and for the rewarded video. Ads fill by default; only a
     * test's own call sets it.
     */
    public static boolean noFill = false;
    /**
     * How long a load takes; longer than the timeout, the load times out.
     */
    public static long loadMillis = 300;
    public static final long COUNTDOWN_MILLIS = 3000;
    // Dismiss type of an ad whose countdown ended.
    private static final int DISMISS_COUNTDOWN = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final ATSplashExListener listener;
    private final int timeout;
    private boolean ready;

    public ATSplashAd(Context context, String placementId, ATSplashExListener listener, int timeout) {
        this.placementId = placementId;
        this.listener = listener;
        this.timeout = timeout;
    }

    public void loadAd() {
        final boolean fill = !noFill;
        final boolean timedOut = loadMillis > timeout;
        if (timedOut) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.onAdLoadTimeout();
                }
            }, timeout);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (fill) {
                    ready = true;
                    listener.onAdLoaded(timedOut);
                } else if (!timedOut) {
                    listener.onNoAdError(new AdError("4001", "no fill"));
                }
            }
        }, loadMillis);
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity, ViewGroup container) {
        ready = false;
        TextView ad = new TextView(activity);
        ad.setText("Ad");
        ad.setTextSize(48);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.rgb(21, 101, 192));
        ad.setGravity(Gravity.CENTER);
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        final ATAdInfo info = new ATAdInfo(placementId);
        listener.onAdShow(info);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onAdDismiss(info, new ATSplashAdExtraInfo(DISMISS_COUNTDOWN));
            }
        }, COUNTDOWN_MILLIS);
    }
}
