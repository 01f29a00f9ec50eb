// Stand-in for Google Mobile Ads (an ad service, not served).
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class AppOpenAd extends FullScreenAd {
    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, AppOpenAdLoadCallback loadCallback) {
        // Loads always succeed here; Google Mobile Ads loads can fail.
        deliver(adUnitId, loadCallback, new AppOpenAd());
    }

    public void show(Activity activity) {
        present(activity, null);
    }
}
