// Stand-in for the OneSignal push-notification SDK (not served): logs its set-up, sends nothing.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class OneSignal {
    private static final String TAG = "OneSignal";

    public enum LOG_LEVEL { NONE, VERBOSE }

    public static void setLogLevel(LOG_LEVEL logLevel, LOG_LEVEL visualLogLevel) {
        Log.d(TAG, "log level " + logLevel + ", visual " + visualLogLevel);
    }

    public static void initWithContext(Context context) {
        Log.d(TAG, "initialised for " + context.getPackageName());
    }

    public static void setAppId(String appId) {
        Log.i(TAG, "app id " + appId);
    }
}
