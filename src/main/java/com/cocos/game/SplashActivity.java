/*
 * Launch activity that shows a TopOn splash ad and then opens AppActivity. showSplash shows a
 * cached ad or starts a load, and an ad that loads while the activity is in the background is held
 * until onResume. No fill, timeout and dismissal all go through jumpToMainActivity. That method
 * works with the needJump flag, which onResume sets and onPause clears, so the jump happens only
 * while the activity is in the foreground.
 */
package com.cocos.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;

public class SplashActivity extends Activity {

    private static String placementId = "YOUR_SPLASH_PLACEMENT_ID"; //开屏广告位id

    private SplashActivity splashActivity;
    private static final String TopOnAppKey = "YOUR_TOPON_APP_KEY";
    private static final String TopOnAppID = "YOUR_TOPON_APP_ID";
    FrameLayout container;
    //应用在前台才进行开屏展示
    private Boolean inForeBackground = true;
    /**
     * Null until a load finishes; onAdLoaded sets it to true only while the activity is paused.
     */
    private Boolean needShowSplashAd;
    private ATSplashAd splashAd;
    /**
     * Two-stage jump gate. Example: the user taps the ad and leaves, so onPause clears it.
     * Dismissal then calls jumpToMainActivity, which only sets it to true. When the user returns,
     * onResume sees true and jumps.
     */
    boolean needJump;

    private static void log(String msg) {
        Log.d("JS: ", msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        splashActivity = this;
        container = findViewById(R.id.ad_container);

        showSplash();
    }

    @Override
    protected void onResume() {
        super.onResume();

        inForeBackground = true;
        // An ad that loaded while the app was in the background is shown now.
        if (needShowSplashAd != null && needShowSplashAd) {
            needShowSplashAd = false;
            splashAd.show(splashActivity, container);
        }
        if (needJump) {
            jumpToMainActivity();
        }
        // Set after the check, so the first onResume never jumps by itself, while later jump
        // requests go through at once.
        needJump = true;
    }

    @Override
    protected void onPause() {
        super.onPause();

        inForeBackground = false;
        needJump = false;
    }

    private void showSplash() {
        ATSplashExListener listener = new ATSplashExListener() {

            @Override
            public void onNoAdError(AdError adError) {
                //没有开屏广告填充，直接进入主界面
                log("onNoAdError：" + adError.getFullErrorInfo());
                jumpToMainActivity();
            }

            @Override
            public void onAdLoaded(boolean isTimeout) {
                log("onAdLoaded---------isTimeout:" + isTimeout);
                // A load that reports a timeout is ignored here, because onAdLoadTimeout already
                // handles the jump.
                if (!isTimeout) {
                    log("onAdLoaded---------inForeBackground: " + inForeBackground);
                    if (inForeBackground) {
                        log("当前Activity处于前台时进行广告展示");
                        splashAd.show(splashActivity, container);
                    } else {
                        needShowSplashAd = true;
                    }
                }
            }

            @Override
            public void onAdShow(ATAdInfo entity) {
                //开屏展示回调
                log("onAdShow开屏展示" + entity.toString());
            }

            @Override
            public void onAdClick(ATAdInfo entity) {
                //开屏点击回调
            }

            @Override
            public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo splashAdExtraInfo) {
                log("onAdDismiss type:" + splashAdExtraInfo.getDismissType() + "\n" + entity.toString());
                jumpToMainActivity();
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {
                //开屏Deeplink回调

            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
                //开屏下载弹窗回调
            }

            @Override
            public void onAdLoadTimeout() {
                //开屏加载超时
                log("onNoAdError开屏加载超时");
                jumpToMainActivity();
            }
        };

        // The listener is built first so that every load result from this ad object reaches it.
        splashAd = new ATSplashAd(splashActivity, placementId, listener, 5000);

        if (splashAd.isAdReady()) {
            log("当前splashAd不为空");
            splashAd.show(splashActivity, container);
        } else {
            log("当前splashAd为空");
            splashAd.loadAd();
        }
    }

    public void jumpToMainActivity() {
        // While paused, the request is recorded instead of acted on, and onResume completes it.
        if (!needJump) {
            needJump = true;
            return;
        }
        Intent intent = new Intent(this, AppActivity.class);
        startActivity(intent);
        // Finishing removes the splash screen from the back stack, so Back does not return to it.
        finish();
    }

}
