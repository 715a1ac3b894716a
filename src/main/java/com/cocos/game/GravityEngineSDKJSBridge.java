/*
 * Java side of a Cocos bridge to the Gravity Engine analytics SDK. Its static methods start the
 * SDK, initialize the user once the SDK is running, and forward user properties, events and
 * ad-show reports that arrive as JSON strings. start must run before initialize can take effect,
 * so an early initialize is remembered and replayed at the end of start. After a successful
 * initialization, GravityAndroid.ins.initializeSuccess is evaluated in JavaScript on the game
 * thread.
 */
package com.cocos.game;

import android.content.Context;
import android.util.Log;

import cn.gravity.android.GEConfig;
import cn.gravity.android.GravityEngineSDK;
import cn.gravity.android.InitializeCallback;

import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

import org.json.JSONException;
import org.json.JSONObject;

public class GravityEngineSDKJSBridge {
    //引力引擎申请的应用ID
    private static final String ACCESS_TOKEN = "YOUR_ACCESS_TOKEN";
    //渠道
    private static final String CHANNEL = "HuaWei";
    //用户账号ID，无账号系统时使用当前时间戳
    private static final String USER_CLIENT_ID = System.currentTimeMillis() + "";
    //用户昵称，无账号系统时使用当前时间戳
    private static final String USER_CLIENT_NAME = System.currentTimeMillis() + "";

    private static GravityEngineSDK gravityEngineSDKInstance = null;
    /**
     * Holds only 0 or 1. initialize sets it to 1 when called before start, and start clears it
     * before replaying initialize.
     */
    private static int initializeState = 0; //1 表示 initialize 在 start 之前被调用，start 后需补调 initialize

    public static void start(Context context) {
        gravityEngineSDKInstance = GravityEngineSDK.setupAndStart(GEConfig.getInstance(context, ACCESS_TOKEN));
        if (initializeState == 1) {
            // Reset before the replay so the flag never stays set once initialize has run with an
            // instance.
            initializeState = 0;
            initialize();
        }
    }

    public static void initialize() {
        if (gravityEngineSDKInstance == null) {
            //引力引擎SDK还未启动，start 后会自动重试
            initializeState = 1;
            return;
        }

        log("GravityEnginSDKJSBrige.java initialize!!!!!!!!!!!!!!");
        // 初始化SDK
        gravityEngineSDKInstance.initialize(ACCESS_TOKEN, USER_CLIENT_ID, USER_CLIENT_NAME, CHANNEL, new InitializeCallback() {
            @Override
            public void onFailed(String s, JSONObject jsonObject) {
                log("引力引擎SDK——initialize failed " + s);
            }

            @Override
            public void onSuccess(JSONObject jsonObject, JSONObject jsonObject1) {
                log("引力引擎SDK——initialize success");
                // The evaluation is posted to the game thread instead of running on the thread
                // that delivers the SDK callback.
                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        CocosJavascriptJavaBridge.evalString("GravityAndroid.ins.initializeSuccess();");
                    }
                });
            }
        }, true);
    }

    public static void userSet(String properties) {
        // A null or empty string skips the call, and malformed JSON is logged and dropped.
        if (properties == null || properties.isEmpty()) {
            return;
        }

        try {
            JSONObject props = new JSONObject(properties);
            gravityEngineSDKInstance.user_set(props);
        } catch (JSONException e) {
            log("user_set error" + e.getMessage());
        }
    }

    public static void userSetOnce(String properties) {
        if (properties == null || properties.isEmpty()) {
            return;
        }

        try {
            JSONObject props = new JSONObject(properties);
            gravityEngineSDKInstance.user_setOnce(props);
        } catch (JSONException e) {
            log("userSetOnce error" + e.getMessage());
        }
    }

    public static void track(String event, String properties) {
        // The event is not sent at all when properties are null or empty, even if the event name
        // is given.
        if (properties == null || properties.isEmpty()) {
            return;
        }

        try {
            JSONObject props = new JSONObject(properties);
            gravityEngineSDKInstance.track(event, props);
        } catch (JSONException e) {
            log("track error" + e.getMessage());
        }
    }

    public static void trackAdShowEvent(String pluginType) {
        // Only the ad name varies per call. Network, id, type and rit are fixed strings, and ecpm
        // is a fixed value.
        String adNetwork = "self";

        String adId = "";

        String adType = "";

        //ad_name 为接入的广告平台
        String adName = pluginType;

        String rit = "";

        float ecpm = 10086;

        gravityEngineSDKInstance.trackAdShowEvent(adNetwork, adId, adType, adName, rit, ecpm);
    }

    private static void log(String msg) {
        Log.d("JS: ", msg);
    }
}
