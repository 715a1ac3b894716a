// Part of the stand-in for the GravityEngine analytics SDK, whose server can't be had here.
package cn.gravity.android;

import org.json.JSONObject;

public interface InitializeCallback {
    void onFailed(String message, JSONObject data);

    void onSuccess(JSONObject user, JSONObject extra);
}
