// Stand-in for Google Mobile Ads (an ad service, not served): reports itself initialised on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    static final String TAG = "Ads";

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        Log.i(TAG, "Mobile Ads initialised");
        post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationComplete(new InitializationStatus());
            }
        });
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
