// A small working replacement for the GravityEngine analytics SDK, whose server can't be had here.
// It keeps the user and the profile, and each record that the SDK would upload goes to the log
// instead (tag GravityEngineSDK), one line per profile change or event.
package cn.gravity.android;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

public class GravityEngineSDK {

    private static final String TAG = "GravityEngineSDK";

    private final JSONObject profile = new JSONObject();
    private String clientId;

    public static GravityEngineSDK setupAndStart(GEConfig config) {
        Log.d(TAG, "started with access token " + config.accessToken);
        return new GravityEngineSDK();
    }

    public void initialize(String accessToken, String clientId, String clientName, String channel,
                           InitializeCallback callback, boolean unused) {
        if (isEmpty(accessToken) || isEmpty(clientId)) {
            callback.onFailed("access token and client id are required", null);
            return;
        }
        JSONObject user = new JSONObject(Map.of("access_token", accessToken, "client_id", clientId,
                "client_name", clientName, "channel", channel));
        this.clientId = clientId;
        record("initialize", user);
        // Success is reported at once on the calling thread, with an empty second object, and
        // nothing leaves the device; the real SDK answers only after reaching its server.
        callback.onSuccess(user, new JSONObject());
    }

    public void user_set(JSONObject properties) {
        merge(properties, true);
        // The whole profile kept so far is logged, not only the properties passed to this call;
        // the real SDK uploads just the properties of each call.
        record("user_set", profile);
    }

    public void user_setOnce(JSONObject properties) {
        merge(properties, false);
        record("user_setOnce", profile);
    }

    public void track(String event, JSONObject properties) {
        record("track " + event, properties);
    }

    public void trackAdShowEvent(String adNetwork, String adId, String adType, String adName, String rit,
                                 float ecpm) {
        JSONObject properties = new JSONObject(Map.of("ad_network", adNetwork, "ad_id", adId, "ad_type", adType,
                "ad_name", adName, "rit", rit, "ecpm", ecpm));
        record("track ad_show", properties);
    }

    private void merge(JSONObject properties, boolean overwrite) {
        try {
            for (Iterator<String> keys = properties.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (overwrite || !profile.has(key)) {
                    profile.put(key, properties.get(key));
                }
            }
        } catch (JSONException e) {
            Log.w(TAG, "properties dropped: " + e.getMessage());
        }
    }

    private void record(String what, JSONObject data) {
        Log.i(TAG, "user " + clientId + " " + what + " " + data);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
