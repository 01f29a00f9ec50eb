// Stand-in for Cocos2d-x's Java engine library (not served): the game's stored values and its GL thread.
package org.cocos2dx.lib;

import android.content.Context;

public class Cocos2dxHelper {
    private static final String PREFS_NAME = "Cocos2dxPrefsFile";

    public static void setFloatForKey(String key, float value) {
        Cocos2dxActivity.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putFloat(key, value).apply();
    }

    // There is no GL thread here: the game's work runs on the UI thread
    public static void runOnGLThread(Runnable runnable) {
        Cocos2dxActivity.sContext.runOnUiThread(runnable);
    }
}
