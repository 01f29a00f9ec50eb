// Stand-in for Unity Ads (an ad service, not served): initialising reports complete and a load reports the
// placement loaded, or failed while the device has no connected network, on the main looper; a loaded placement
// shows at once to its end, one that isn't fails to show.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class UnityAds {
    private static final String TAG = "UnityAds";
    private static final Set<String> loadedPlacements = new HashSet<>();
    private static Context appContext;

    public enum UnityAdsInitializationError { }

    public enum UnityAdsLoadError { NO_FILL }

    public enum UnityAdsShowError { NOT_READY }

    public enum UnityAdsShowCompletionState { COMPLETED }

    public static void initialize(Context context, String gameId, boolean testMode, final IUnityAdsInitializationListener listener) {
        Log.i(TAG, "initialising game " + gameId + (testMode ? " in test mode" : ""));
        appContext = context;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // This never reports failure, though Unity Ads can call onInitializationFailed.
                listener.onInitializationComplete();
            }
        });
    }

    public static void load(final String placementId, final IUnityAdsLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                NetworkInfo network = ((ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (network == null || !network.isConnected()) {
                    listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "no network");
                    return;
                }
                Log.i(TAG, "loaded " + placementId);
                loadedPlacements.add(placementId);
                listener.onUnityAdsAdLoaded(placementId);
            }
        });
    }

    public static void show(Activity activity, String placementId, UnityAdsShowOptions showOptions, IUnityAdsShowListener listener) {
        // Here the show is synchronous and puts nothing on screen, while Unity Ads presents the ad
        // and reports completion later.
        if (loadedPlacements.remove(placementId)) {
            listener.onUnityAdsShowStart(placementId);
            listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
        } else {
            listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, placementId + " is not loaded");
        }
    }
}
