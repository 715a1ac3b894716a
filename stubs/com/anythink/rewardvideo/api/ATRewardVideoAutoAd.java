// Stand-in for TopOn's auto-loading rewarded video (an ad service, not rebuilt here). Each placement
// loads later on the main looper, fills unless ATSplashAd.noFill is set, and loads again after each
// show; a shown video "plays" for PLAY_MILLIS and then rewards.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;

import java.util.HashSet;
import java.util.Set;

public class ATRewardVideoAutoAd {

    public static final long PLAY_MILLIS = 15000;

    private static final Set<String> ready = new HashSet<>();
    private static ATRewardVideoAutoLoadListener loadListener;

    public static void init(Context context, String[] placementIds, ATRewardVideoAutoLoadListener listener) {
        loadListener = listener;
        for (String placementId : placementIds) {
            load(placementId);
        }
    }

    private static void load(final String placementId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ATSplashAd.noFill) {
                    loadListener.onRewardVideoAutoLoadFail(placementId, new AdError("4001", "no fill"));
                } else {
                    ready.add(placementId);
                    loadListener.onRewardVideoAutoLoaded(placementId);
                }
            }
        });
    }

    public static boolean isAdReady(String placementId) {
        return ready.contains(placementId);
    }

    public static void show(Activity activity, final String placementId, final ATRewardVideoAutoEventListener listener) {
        final ATAdInfo info = new ATAdInfo(placementId);
        // A video can't play on an activity that is going away, nor without a loaded ad.
        if (activity.isFinishing() || !ready.remove(placementId)) {
            listener.onRewardedVideoAdPlayFailed(new AdError("4002", "show failed"), info);
            return;
        }
        listener.onRewardedVideoAdPlayStart(info);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onRewardedVideoAdPlayEnd(info);
                listener.onReward(info);
                listener.onRewardedVideoAdClosed(info);
                load(placementId);
            }
        }, PLAY_MILLIS);
    }
}
