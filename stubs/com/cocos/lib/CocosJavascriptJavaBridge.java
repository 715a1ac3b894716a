// Stand-in for the Cocos engine's JS bridge (the engine is not rebuilt here): it can't run JS, so it
// logs the script, and a run shows what the game would be told.
package com.cocos.lib;

import android.util.Log;

public class CocosJavascriptJavaBridge {

    public static void evalString(String script) {
        Log.d("CocosJavascriptJavaBridge", "evalString: " + script);
    }
}
