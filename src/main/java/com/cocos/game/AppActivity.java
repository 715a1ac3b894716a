package com.cocos.game;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.cocos.lib.CocosActivity;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

/**
 * The game screen. It starts the analytics bridge and the rewarded-video auto-loader, and hands
 * calls to the game's JS.
 */
public class AppActivity extends CocosActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GravityEngineSDKJSBridge.start(this);
        RewardedVideoAdHelper.get().init(this);
    }

    /**
     * Runs method(args); as JS on the game thread. Callers pass args as a JS literal.
     */
    public static void androidToJs(String method, String args) {
        final String script = method + "(" + args + ");";
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                CocosJavascriptJavaBridge.evalString(script);
            }
        });
    }

    /**
     * Called by the game's JS to show a rewarded video; the ad is shown on the UI thread.
     */
    public static void showRewardedVideo() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                RewardedVideoAdHelper.get().showAd();
            }
        });
    }
}
