/*
 * Keeps at most one loaded app open ad in a field and shows it on request. A load is skipped while
 * one is pending or an ad is already held, and a failed load only clears the loading flag. Show
 * requests are ignored while an ad is on screen. When the ad is dismissed or fails to show, it is
 * dropped, the listener is called and the next load starts.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.tunigames.magicprincess.princess_beauty_fashion_salon.R;

public class MyApplication extends Application {
    private static final String TAG = "MyApplication";

    private AppOpenAd appOpenAd = null;
    private boolean isLoadingAd = false;
    private boolean isShowingAd = false;

    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    private void loadAd(Context context) {
        // This stops a second request while one is pending, and keeps a held ad from being
        // replaced.
        if (isLoadingAd || appOpenAd != null) {
            return;
        }
        isLoadingAd = true;
        AppOpenAd.load(context, getString(R.string.AppOpenAdID),
                new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        isLoadingAd = false;
                        Log.d(TAG, "App open ad was loaded.");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        isLoadingAd = false;
                        Log.d(TAG, loadAdError.getMessage());
                    }
                });
    }

    // Shows the loaded app open ad, else tells the listener at once and loads one
    public void showAdIfAvailable(final Activity activity, final OnShowAdCompleteListener onShowAdCompleteListener) {
        if (isShowingAd) {
            return;
        }
        if (appOpenAd == null) {
            onShowAdCompleteListener.onShowAdComplete();
            loadAd(activity);
            return;
        }

        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                appOpenAd = null;
                isShowingAd = false;
                onShowAdCompleteListener.onShowAdComplete();
                loadAd(activity);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // A failed show takes the dismissal path, so the listener still runs and a new ad
                // is requested.
                onAdDismissedFullScreenContent();
            }
        });
        // This is set before show, so a call made while the ad is up returns at once.
        isShowingAd = true;
        appOpenAd.show(activity);
    }
}
