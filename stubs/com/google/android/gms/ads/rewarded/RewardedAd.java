// Stand-in for Google Mobile Ads (an ad service, not served).
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        deliver(adUnitId, loadCallback, new RewardedAd());
    }

    public void show(Activity activity, OnUserEarnedRewardListener onUserEarnedRewardListener) {
        // Every show rewards here; Google Mobile Ads rewards only when earned.
        present(activity, onUserEarnedRewardListener);
    }
}
