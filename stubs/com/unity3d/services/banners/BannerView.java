// Stand-in for Unity Ads (an ad service, not served): a banner that reports every load as loaded, on the main looper.
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * This is not a view, unlike Unity Ads, whose BannerView is a layout placed on screen.
 */
public class BannerView {
    private final String placementId;
    private IListener listener;

    public interface IListener {
        void onBannerLoaded(BannerView bannerAdView);

        void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo);

        void onBannerClick(BannerView bannerAdView);

        void onBannerLeftApplication(BannerView bannerAdView);
    }

    public BannerView(Activity activity, String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onBannerLoaded(BannerView.this);
                }
            }
        });
    }
}
