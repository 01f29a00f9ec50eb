// Stand-in for Google Mobile Ads (an ad service, not served): what its full-screen ads share. A load reports
// the ad loaded on the main looper; a show reports it shown at once, then, on the main looper as the player
// closes it, the reward (for a rewarded ad) and its dismissal.
package com.google.android.gms.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.rewarded.RewardItem;

public abstract class FullScreenAd {
    private FullScreenContentCallback fullScreenContentCallback;

    protected static <AdT> void deliver(final String adUnitId, final AdLoadCallback<AdT> callback, final AdT ad) {
        MobileAds.post(new Runnable() {
            @Override
            public void run() {
                Log.i(MobileAds.TAG, "ad loaded for " + adUnitId);
                callback.onAdLoaded(ad);
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    protected void present(Activity activity, final OnUserEarnedRewardListener rewardListener) {
        final FullScreenContentCallback callback = fullScreenContentCallback;
        // This throws on a null callback, while the SDK shows an ad without one.
        callback.onAdShowedFullScreenContent();
        MobileAds.post(new Runnable() {
            @Override
            public void run() {
                if (rewardListener != null) {
                    rewardListener.onUserEarnedReward(new RewardItem());
                }
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
