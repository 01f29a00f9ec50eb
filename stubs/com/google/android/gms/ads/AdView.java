// Stand-in for Google Mobile Ads (an ad service, not served): a banner view that reports every load as loaded, on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Unlike the SDK, this loads without a size or unit id set.
     */
    public void loadAd(AdRequest adRequest) {
        MobileAds.post(new Runnable() {
            @Override
            public void run() {
                Log.i(MobileAds.TAG, "banner loaded for " + adUnitId);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }
}
