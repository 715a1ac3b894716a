/*
 * Lazily created singleton that runs TopOn auto-loaded rewarded video for one placement. init
 * stores the activity and starts automatic loading, and showAd later shows a ready ad on that
 * activity. Results go back to the game through AppActivity.androidToJs: a tip when no ad is ready
 * or playback fails, and onVideoReward when the reward is granted. The other callbacks only log.
 */
package com.cocos.game;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener;
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener;

public class RewardedVideoAdHelper {

    private static RewardedVideoAdHelper rewardedVideoAdHelper = null;

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static RewardedVideoAdHelper get() {
        if (rewardedVideoAdHelper == null) {
            rewardedVideoAdHelper = new RewardedVideoAdHelper();
        }
        return rewardedVideoAdHelper;
    }

    private AppActivity appActivity;
    private String PLACEMENT_ID = "YOUR_PLACEMENT_ID";
    private static final String TAG = "js:";

    private void log(String msg) {
        Log.d(TAG, msg);
    }

    public void init(AppActivity activity) {
        this.appActivity = activity;
        // Registers only this placement id, and showAd checks and shows the same id.
        ATRewardVideoAutoAd.init(activity, new String[]{PLACEMENT_ID}, autoLoadListener);
    }

    /**
     * Static, so every instance shares this listener. Load failures are ignored.
     */
    private static ATRewardVideoAutoLoadListener autoLoadListener = new ATRewardVideoAutoLoadListener() {
        @Override
        public void onRewardVideoAutoLoaded(String s) {
            Log.d(TAG, "PlacementId:" + s + ": onRewardVideoAutoLoaded");
            // 广告加载完成回调
            Log.d(TAG, "onRewardVideoAutoLoaded: " + s);
        }

        @Override
        public void onRewardVideoAutoLoadFail(String s, AdError adError) {
            // 自动加载失败，不做处理
        }
    };

    public void showAd() {
        // init must have run first, because show uses the activity stored there.
        boolean ready = ATRewardVideoAutoAd.isAdReady(PLACEMENT_ID);
        if (!ready) {
            // 广告位暂无可展示的广告
            AppActivity.androidToJs("showTip", "'广告还未准备好'");
            return;
        }

        // A new event listener is created for each showing. It reports through PLACEMENT_ID rather
        // than the ad info it receives.
        ATRewardVideoAutoAd.show(appActivity, PLACEMENT_ID, new ATRewardVideoAutoEventListener() {
            @Override
            public void onRewardedVideoAdClosed(ATAdInfo adInfo) {
                log("onRewardedVideoAdClosed: " + PLACEMENT_ID);
                // 广告关闭回调
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo adInfo) {
                log("onRewardedVideoAdPlayStart: " + PLACEMENT_ID);
                // 广告开播回调
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo adInfo) {
                log("onRewardedVideoAdPlayEnd: " + PLACEMENT_ID);
                // 广告视频播放结束回调
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo adInfo) {
                log("广告展示失败");
                AppActivity.androidToJs("showTip", "'广告展示失败'");
                // 广告开始播放失败回调
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo adInfo) {
                log("onRewardedVideoAdPlayClicked: " + PLACEMENT_ID);
                // 广告点击回调
            }

            @Override
            public void onReward(ATAdInfo adInfo) {
                log("广告展示成功");
                AppActivity.androidToJs("onVideoReward", "");
                // 获得激励回调
            }

            @Override
            public void onRewardedVideoAdAgainPlayStart(ATAdInfo adInfo) {
                log("onRewardedVideoAdAgainPlayStart: " + PLACEMENT_ID);
                // 二次开播回调，如若进行二次展示，则会回调
            }

            @Override
            public void onRewardedVideoAdAgainPlayEnd(ATAdInfo adInfo) {
                log("onRewardedVideoAdAgainPlayEnd: " + PLACEMENT_ID);
                // 二次播放结束回调，如若进行二次展示，则会回调
            }

            @Override
            public void onRewardedVideoAdAgainPlayFailed(AdError adError, ATAdInfo adInfo) {
                log("onRewardedVideoAdAgainPlayFailed: " + PLACEMENT_ID + ", " + adError.getFullErrorInfo());
                // 二次播放失败回调，如若进行二次展示，则会回调
            }

            @Override
            public void onRewardedVideoAdAgainPlayClicked(ATAdInfo adInfo) {
                log("onRewardedVideoAdAgainPlayClicked: " + PLACEMENT_ID);
                // 二次点击回调，如若进行二次展示，则会回调
            }

            @Override
            public void onAgainReward(ATAdInfo adInfo) {
                log("onAgainReward: " + PLACEMENT_ID);
                // 二次获得激励回调，如若进行二次展示，则会回调
            }
        });
    }

}
