// Part of the stand-in for the GravityEngine analytics SDK, whose server can't be had here: the
// app's access token.
package cn.gravity.android;

import android.content.Context;

public class GEConfig {

    final String accessToken;

    private GEConfig(String accessToken) {
        this.accessToken = accessToken;
    }

    public static GEConfig getInstance(Context context, String accessToken) {
        return new GEConfig(accessToken);
    }
}
