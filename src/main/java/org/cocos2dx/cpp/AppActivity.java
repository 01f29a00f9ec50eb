/*
 * Runs the Cocos2d-x game as its Android activity and links the game to ad networks, image
 * sharing, gallery saving and exit prompts. onCreate builds the exit dialog, starts OneSignal,
 * asks the application object for an app-open ad, and then starts AdMob and Unity Ads. Each SDK
 * loads its own banners, interstitials and rewarded ads from its initialization callback and keeps
 * them in static fields. The static entry points take no activity argument and work through
 * myGameActivity, so onCreate must have run first. They move to the UI thread before touching
 * views or ads, and they report reward results back through the two native methods.
 */
package org.cocos2dx.cpp;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.onesignal.OneSignal;
import com.tunigames.magicprincess.princess_beauty_fashion_salon.R;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * Passed as the listener to UnityAds.initialize, so Unity's initialization success and failure
 * arrive in this activity.
 */
public class AppActivity extends Cocos2dxActivity implements IUnityAdsInitializationListener {
    private int RECORD_AUDIO_REQUEST_CODE = 123;
    private static final String TAG = "AppActivity";

    /**
     * Top banner and medium-rectangle AdMob views. They stay null until AdMob initialization calls
     * the setup methods, which is why every show and hide method checks for null.
     */
    private static AdView BannerAdView,RectBannerAdView;
    /**
     * The AdMob interstitial that is ready to show, or null when none is ready. The load callback
     * sets it, and dismissal, show failure or load failure clear it.
     */
    private static InterstitialAd InterstialAdView;

    /**
     * Shared request built in InitializeAdmobAd. Both banners use it when UserNPAResponse is not
     * 1.
     */
    static AdRequest adRequest;
    /**
     * Static handle to the running activity, used by the static entry points. It is null until
     * onCreate assigns it.
     */
    private static AppActivity myGameActivity;
    /**
     * App name from string resources. SaveImageToGallery uses it as the folder name and the
     * file-name prefix.
     */
    public static String GameName;
    public static int DeviceScreenHeight;
    /**
     * RateUs checks this to decide whether to show a toast when no app can open the store link.
     */
    private static apkTYPE apkType = apkTYPE.PLAY;
    /**
     * gameDataShare sets this to 1. onResume then deletes the temporary Image.png and resets it to
     * 0, so the copy only lives while the share chooser is open.
     */
    public static int Sharecomplatebool = 0;
    /**
     * Set by callShare to the given path, or to null for an empty path. gameDataShare attaches the
     * image only when this is non-null.
     */
    public static String ShareString = null;
    /**
     * True during the 1.2-second window after a first ExitPopup call. A second call while it is
     * true ends the process.
     */
    public static boolean isExitTheGame = false;
    public static Float adScaleHight;
    /**
     * When this is 1, both banners load with a request carrying an npa extra set to 1 through the
     * AdMob adapter. Any other value uses the shared adRequest.
     */
    private static int UserNPAResponse ;
    private static String myURL;

    private View root;
    /**
     * The same activity as myGameActivity, held as an Activity. RateUs starts the store intent and
     * shows its toast through it.
     */
    private static Activity self = null;


    RelativeLayout bannerLayout;

    /**
     * Built once in onCreate and shown again on every exitGame call.
     */
    private static AlertDialog.Builder ExitDialog;
    private static AlertDialog.Builder shareManuDialog;

    /**
     * Unity Ads placement IDs. The load and show listeners compare a placement to adUnitId only,
     * so any other placement is handled as the interstitial.
     */
    private static String adUnitId = "Rewarded_Android";
    private static String InterstialadUnitId = "Interstitial_Android";
    private static String bottomAdUnitId = "bottomBanner";

    /**
     * The loaded AdMob rewarded ad. setupRewardVideoAd requests a new one only while this is null,
     * and ShowRewardedVideo clears it as soon as the ad shows.
     */
    private static RewardedAd RewardAdView;

    /**
     * Set true by loadListener when a Unity placement finishes loading, and set false after a show
     * failure or a completed show. The guarded show methods check these before showing.
     */
    public static boolean isUnityRewardAdReadyToShow = false;
    public static boolean isUnityInterstialAdReadyToShow = false;
    BannerView bottomBanner;

    /**
     * Passed as the test-mode argument to UnityAds.initialize.
     */
    private Boolean testMode = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.setEnableVirtualButton(false);
        super.onCreate(savedInstanceState);

        // The static references are set before any SDK starts, because SDK callbacks such as the
        // interstitial load read myGameActivity.
        GameName = getString(R.string.app_name);
        myGameActivity = this;
        self = this;

        // Yes ends the whole process with System.exit(0). No only dismisses the dialog.
        ExitDialog = new AlertDialog.Builder(this);
        ExitDialog.setCancelable(true);
        ExitDialog.setMessage("Are You Sure Do you Want To Exit ?");
        ExitDialog.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        System.exit(0);
                    }
                });
        ExitDialog.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

        // Logcat output is verbose while visual alerts are off. The context is given to OneSignal
        // before the app ID is set.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(this);
        OneSignal.setAppId(getString(R.string.ONESIGNAL_APP_ID));

        ((MyApplication) getApplication())
                .showAdIfAvailable(
                        AppActivity.myGameActivity,
                        new MyApplication.OnShowAdCompleteListener() {
                            // The completion callback is empty, so nothing here waits for the
                            // app-open ad to finish.
                            @Override
                            public void onShowAdComplete() {

                            }
                        });

        // AdMob starts first, then Unity Ads. Each network loads its ads only from its own
        // initialization callback, so the two run independently.
        loadCommonData();

        setupUnityAds();

    }

    /**
     * Starts Unity Ads with the game ID from resources, passing this activity so
     * onInitializationComplete or onInitializationFailed is called.
     */
    public void setupUnityAds() {

            UnityAds.initialize(getApplicationContext(), getString(R.string.UnityGameID), testMode, this);

    }

    /**
     * Requests both Unity placements. loadListener sets the matching ready flag when each one
     * finishes.
     */
    @Override
    public void onInitializationComplete() {
        LoadUnityAdRewardAd();
        LoadUnityAdInterstialAd();
    }

    /**
     * Only starts loading the given Unity banner view; placing it in a layout is left to the
     * caller.
     */
    public void LoadBannerAd(BannerView bannerView, RelativeLayout bannerLayout) {

        bannerView.load();
    }

    /**
     * Asynchronous request for the rewarded placement; the result arrives in loadListener.
     * Exceptions are printed and swallowed, so callers never see a failure.
     */
    public static void LoadUnityAdRewardAd() {

        try {

            UnityAds.load(adUnitId, loadListener);

        }catch (Exception e){

            e.printStackTrace();
        }

    }

    /**
     * Shows the rewarded placement without checking readiness, and ShowUnityRewardedVideo is the
     * guarded wrapper. The outcome goes to showListener, which reports completion to native code
     * and reloads.
     */
    public static void ShowUnityRewardAd() {

        try {

            UnityAds.show(myGameActivity, adUnitId, new UnityAdsShowOptions(), showListener);

        }catch (Exception e){

            e.printStackTrace();
        }

    }

    /**
     * Same as LoadUnityAdRewardAd but for the interstitial placement. loadListener's else branch
     * sets isUnityInterstialAdReadyToShow.
     */
    public static void LoadUnityAdInterstialAd() {

        try {

            UnityAds.load(InterstialadUnitId, loadListener);

        }catch (Exception e){

            e.printStackTrace();
        }

    }

    /**
     * Unguarded show. DisplayUnityInterstitial and displayInterstitial check the ready flag before
     * calling this.
     */
    public static void ShowUnityInterstialAd() {

        try {

            UnityAds.show(myGameActivity, InterstialadUnitId, new UnityAdsShowOptions(), showListener);

        }catch (Exception e){

            e.printStackTrace();
        }

    }



    /**
     * Only logs the error. No Unity placement is loaded, so both ready flags stay false and the
     * guarded show methods do nothing.
     */
    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
        Log.e("UnityAdsExample", "Unity Ads initialization failed with error: [" + error + "] " + message);
    }

    /**
     * Asks for write access to external storage with request code 1 when it is not already
     * granted. The answer comes back asynchronously, so SaveImageToGallery and callShare check
     * getStoragePermission again at the moment they write.
     */
    public void getPermissionToRecordAudio() {
        // 1) Use the support library version ContextCompat.checkSelfPermission(...) to avoid
        // checking the build version since Context.checkSelfPermission(...) is only available
        // in Marshmallow
        // 2) Always check for permission (even if permission has already been granted)
        // since the user can revoke permissions at any time through Settings
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // The permission is NOT already granted.
            // This will show the standard permission request dialog UI
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);
        }
    }

    /**
     * AdMob ads are created only inside the initialization callback, so no AdView or load call
     * runs before the SDK is ready.
     */
    public void loadCommonData() {
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                InitializeAdmobAd(
                        getString(R.string.BannerAdID),
                        getString(R.string.InterstialAdID),
                        getString(R.string.RewardVideoID));
            }
        });
    }

    /**
     * Builds the shared adRequest, creates both banners, and starts loading the interstitial and
     * the rewarded ad. Each setup method reads its own unit ID from string resources.
     */
    public void InitializeAdmobAd(String BannerID, String InterstialID, String RewardID) {
       if (ConfigCommon.isCoppaEnable) {
            adRequest = new AdRequest.Builder() .build();
        } else {
            adRequest = new AdRequest.Builder() .build();
        }
        // adRequest must already be assigned at this point, because both banner setups may load
        // with it.
        setupBannerAd();
        setupRectBannerAd();
        setupInterstialAd();
        setupRewardVideoAd();
    }

    /**
     * Creates the top banner hidden, passes its height to the game, wraps it in a top-anchored
     * RelativeLayout, and adds that layout over the game view. showAd later makes it visible.
     */
    public void setupBannerAd(){
        BannerAdView = new AdView(this);
        BannerAdView.setAdSize(AdSize.BANNER);
        BannerAdView.setAdUnitId(getString(R.string.BannerAdID));
        BannerAdView.setVisibility(View.GONE);
        // AdSize.BANNER reports its height in dp (50), not pixels. The game reads this value under
        // the key GetBannerSize.
        float height = BannerAdView.getAdSize().getHeight();

        Cocos2dxHelper.setFloatForKey("GetBannerSize",height);

        Log.d("activity value is","Value: "+Float.toString(height));

        RelativeLayout layout = new RelativeLayout(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // The wrapper fills the width and centers the narrower banner horizontally.
        layout.setGravity(Gravity.CENTER_HORIZONTAL);

        try {
            if(BannerAdView != null){

                AdRequest adRequest1;
                // With UserNPAResponse at 1, a separate request carries the npa extra, so the
                // shared adRequest is left unchanged.
                if(UserNPAResponse == 1){

                    Bundle extras = new Bundle();
                    extras.putString("npa", "1");

                    adRequest1 = new AdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                            .build();

                    BannerAdView.loadAd(adRequest1);
                }else{
                    BannerAdView.loadAd(adRequest);
                }

                BannerAdView.setAdListener(new AdListener(){
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        // Code to be executed when the user is about to return
                        // to the app after tapping on an ad.

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.d("Ads",adError.toString() );
                        // A failed load is only logged; the runnable posted to the GL thread does
                        // nothing.
                        Cocos2dxHelper.runOnGLThread(new Runnable()
                        {
                            @Override
                            public void run() {


                            }
                        });

                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();

                        Cocos2dxHelper.runOnGLThread(new Runnable()
                        {
                            @Override
                            public void run() {

                                /*------------------------------------------Code to Get the Banner Height-------------------------------------------*/

                                DisplayMetrics displayMetrics = new DisplayMetrics();
                                // Compares the banner's pixel height with the screen height in
                                // pixels. For example, a 150px banner on a 1920px screen gives
                                // 1.01 - 0.078 ≈ 0.932, so the > 0.95 test is false.
                                AppActivity.this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                                int height = displayMetrics.heightPixels;

                                float scale = 1.01f - (float)BannerAdView.getHeight()/height;
                                if(scale > 0.95f){

                                }

                                /*-------------------------------------------------------------------------------------------------------------------*/
                            }
                        });
                    }
                });
                layout.addView(BannerAdView, params);

                // mFrameLayout is the base activity's root container, so the wrapper is drawn on
                // top of the game surface.
                mFrameLayout.addView(layout);

            }
        } catch (Exception e) {
            e.printStackTrace();

        }


    }

    /**
     * Same flow as setupBannerAd but for a medium rectangle (300x250 dp) anchored to the bottom,
     * and its height is not passed to the game.
     */
    public void setupRectBannerAd(){
        RectBannerAdView = new AdView(this);
        RectBannerAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        RectBannerAdView.setAdUnitId(getString(R.string.RectBanneAdID));

        RelativeLayout layout = new RelativeLayout(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        RectBannerAdView.setVisibility(View.GONE);


        try {
            if(RectBannerAdView != null){

                AdRequest adRequest1;
                // Same non-personalized branch as the top banner, keyed on the same
                // UserNPAResponse value.
                if(UserNPAResponse == 1){

                    Bundle extras = new Bundle();
                    extras.putString("npa", "1");

                    adRequest1 = new AdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                            .build();

                    RectBannerAdView.loadAd(adRequest1);
                }else{
                    RectBannerAdView.loadAd(adRequest);
                }

                RectBannerAdView.setAdListener(new AdListener(){
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        // Code to be executed when the user is about to return
                        // to the app after tapping on an ad.

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // As with the top banner, a failure is only logged and the GL-thread
                        // runnable is empty.
                        Log.d("Ads",adError.toString() );
                        Cocos2dxHelper.runOnGLThread(new Runnable()
                        {
                            @Override
                            public void run() {


                            }
                        });

                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();

                        Cocos2dxHelper.runOnGLThread(new Runnable()
                        {
                            @Override
                            public void run() {


                            }
                        });
                    }
                });
                // Both banners get their own wrapper, so the top and bottom anchoring rules never
                // interfere.
                layout.addView(RectBannerAdView, params);

                mFrameLayout.addView(layout);

            }
        } catch (Exception e) {
            e.printStackTrace();

        }


    }

    //Hide The Banner Ad When In Cocos
    public static void hideAd(){
        try {
            // View changes must happen on the UI thread, so the change is posted there. The catch
            // also covers a null myGameActivity before onCreate.
            myGameActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(BannerAdView != null)
                        BannerAdView.setVisibility(View.GONE);
                }
            });
        }catch(Exception e){
            e.printStackTrace();

        }
    }

    //Show The Top Banner Ad When In Cocos
    public static void showAd() {
        try {
            // Posted to the UI thread. The null check covers calls made before AdMob
            // initialization created the view.
            myGameActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (BannerAdView != null)
                        BannerAdView.setVisibility(View.VISIBLE);
                }
            });
        }catch (Exception e){
            e.printStackTrace();

        }
    }

    //Show The Rectangle Banner Ad When In Cocos
    public static void showAdRectangleAd() {
        try {
            // Makes the bottom rectangle visible. It works independently of the top banner, so
            // both can be visible at once.
            myGameActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (RectBannerAdView != null)
                        RectBannerAdView.setVisibility(View.VISIBLE);
                }
            });
        }catch (Exception e){
            e.printStackTrace();

        }
    }

    //Hide The Rectangle Banner Ad When In Cocos
    public static void hideAdRectangleAd() {
        try {
            // Hides the rectangle through the same UI-thread posting and null guard as hideAd.
            myGameActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (RectBannerAdView != null){
                        RectBannerAdView.setVisibility(View.GONE);
                    }

                }
            });
        }catch (Exception e){
            e.printStackTrace();

        }
    }


    /**
     * Opens the store page for this app's package name through an ACTION_VIEW intent. If no app
     * can handle it, a toast is shown when apkType is PLAY; otherwise the error is only printed.
     */
    public static void RateUs() {

        Cocos2dxActivity.sContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                String packageName = Cocos2dxActivity.sContext.getPackageName();
                String callMarket = "https://play.google.com/store/apps/details?id=" + packageName;

                try {
                    Intent launchintent = new Intent(Intent.ACTION_VIEW);
                    launchintent.setData(Uri.parse(callMarket));
                    self.startActivity(launchintent);
                } catch (ActivityNotFoundException e) {
                    if (apkType == apkTYPE.PLAY) {
                        Toast.makeText(self, "No application can handle this request. Please install a google play store", Toast.LENGTH_LONG).show();
                    }
                    e.printStackTrace();
                }

            }
        });

    }

    /*----------------------------------------------------Admob Interstial Ad---------------------------------------*/
    void setupInterstialAd() {
        // Loads an interstitial with a fresh request rather than the shared adRequest. After a
        // loaded ad is dismissed, its callback calls this method again, so one new ad is requested
        // per shown ad. A load failure or show failure only clears the field and does not retry.
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(myGameActivity, getString(R.string.InterstialAdID), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The InterstialAdView reference will be null until
                        // an ad is loaded.
                        InterstialAdView = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                        // A callback is attached to each newly loaded ad, so the reload-on-dismiss
                        // chain continues for every ad.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                InterstialAdView = null;
                                Log.d("TAG", "The ad was dismissed.");
                                // Clearing the field before reloading means displayInterstitial
                                // falls back to Unity until the new load completes.
                                setupInterstialAd();

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                InterstialAdView = null;
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error

                        Log.i(TAG, loadAdError.getMessage());
                        // Leaves the field null, so later displayInterstitial calls use the Unity
                        // fallback.
                        InterstialAdView = null;

                    }
                });

        requestNewInterstitial();
    }

    private void requestNewInterstitial() {

    }

    public void goThere() {
    }

    public static void displayInterstitial() {

        // Shows the AdMob interstitial when one is held. Otherwise it shows Unity's interstitial,
        // but only if that one is ready, and with neither ready nothing happens.
        myGameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (InterstialAdView != null) {
                    InterstialAdView.show(myGameActivity);
                } else {
                    try {
                        if (isUnityInterstialAdReadyToShow)
                            ShowUnityInterstialAd();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }
        });

    }

    public static void DisplayUnityInterstitial(){
        // Unity-only path. Unlike displayInterstitial, it runs on the caller's thread without
        // posting to the UI thread.
        try {
            if (isUnityInterstialAdReadyToShow)
                ShowUnityInterstialAd();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    /*--------------------------------------------Admob Reward Video Ad-----------------------------------*/


    void setupRewardVideoAd(){
        // The null check stops a held ad from being replaced by repeated calls. A failed load is
        // not retried here; the next request comes after a shown ad is dismissed or from
        // onRewardedVideoAdClosed.
        if (RewardAdView == null) {
            RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(RewardedAd ad) {
                    RewardAdView = ad;
                    Log.d(TAG, "Ad was loaded.");

                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.d(TAG, loadAdError.getMessage());
                    RewardAdView = null;

                }
            };
            RewardedAd.load(this, getString(R.string.RewardVideoID),
                    new AdRequest.Builder().build(), adLoadCallback);
        }
    }




    public static void ShowRewardedVideo() {

        // Shows the AdMob rewarded ad on the UI thread when one is loaded. With none loaded,
        // nothing happens and native code gets no callback at all, because this path has no Unity
        // fallback.
        myGameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    if (RewardAdView != null) {

                        RewardAdView.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
                Log.d(TAG, "Ad was shown.");
                // The field is cleared as soon as the ad shows, so the null check in
                // setupRewardVideoAd lets the reload on dismissal request a fresh ad.
                RewardAdView = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                Log.d(TAG, "Ad failed to show.");
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                Log.d(TAG, "Ad was dismissed.");
                // Dismissal starts the next rewarded load. A show failure does not, so the same ad
                // stays held for another attempt.
                myGameActivity.setupRewardVideoAd();
                            }
                        });
                        RewardAdView.show(myGameActivity, new OnUserEarnedRewardListener(){
                            @Override
                            public void onUserEarnedReward(RewardItem rewardItem) {
                        // Handle the reward.
                        Log.d(TAG, "The user earned the reward.");
                        // The reward is reported to native code directly from this SDK callback,
                        // not through runOnGLThread as the close path does.
                        callSetRewardedVideoCompleted(true);
                            }
                        });

                    }

                } catch (Exception e) {
                    System.out.print("Fail..");
                }

            }
        });
    }





    public void onRewardedVideoAdLoaded() {
    }

    public void onRewardedVideoAdOpened() {
    }

    /**
     * Reports the close to native code on the GL thread, then asks for another AdMob rewarded ad;
     * that request is skipped if one is already held.
     */
    public void onRewardedVideoAdClosed() {
        Cocos2dxHelper.runOnGLThread(new Runnable()
        {
            @Override
            public void run() {

                callSetRewardedVideoClosed(true);

            }
        });

        setupRewardVideoAd();
    }

    public void onRewardedVideoStarted() {
    }

    public void onRewardedVideoAdLeftApplication() {
    }

    public void onRewardedVideoCompleted() {
    }

    public void onRewardedVideoAdFailedToLoad(int errorCode) {

        // A load failure is reported to native code as a close with true, the same signal a normal
        // close sends.
        Cocos2dxHelper.runOnGLThread(new Runnable()
        {
            @Override
            public void run() {

                callSetRewardedVideoClosed(true);

            }
        });

    }


    /**
     * Guarded wrapper that shows the Unity rewarded placement only after loadListener has marked
     * it loaded.
     */
    public static void ShowUnityRewardedVideo() {
        try {
            if (isUnityRewardAdReadyToShow) {
                ShowUnityRewardAd();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Only checks, never asks. On API 23 and above it reports the current grant; below 23 the
     * permission is granted at install time, so it returns true.
     */
    public boolean getStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("Allow", "Permission is granted");
                return true;
            } else {
                Log.v(" Not Allow", "Permission is revoked");
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v("Not Needed", "Permission is granted");
            return true;
        }
    }



    public static void AlertDialougeBox(final int index_value) {

        // Builds and shows a fresh exit dialog on the UI thread each call, with the same Yes/No
        // behavior as ExitDialog.
        myGameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                AlertDialog.Builder builder = new AlertDialog.Builder(myGameActivity);
                builder.setCancelable(true);
                builder.setMessage("Are You Sure Do you Want To Exit ?");
                builder.setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                System.exit(0);
                            }
                        });

                builder.setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });

                AlertDialog alertDialog = builder.create();
                alertDialog.show();

            }
        });
    }



    public static void SaveImageToGallery(final String imagename) {

        // Copies the named file from app-internal storage into a folder named after the game on
        // external storage, naming the copy <GameName>_<current millis>.png. It then asks the
        // media scanner to index the copy. Without permission it does nothing; a copy error is
        // printed and returns before the scan.
        myGameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                System.out.println("Paht to check --" + imagename);
                Log.d("getStoragePermission", "getStoragePermission." + myGameActivity.getStoragePermission());
                if (myGameActivity.getStoragePermission()) {
                    File imageToBeCopied = new File(myGameActivity.getFilesDir().getAbsolutePath(), imagename);

                    File storagePath = new File(Environment.getExternalStorageDirectory(), GameName);
                    // The result is not checked; the folder may already exist, and if it cannot be
                    // made, the copy below fails with an IOException.
                    storagePath.mkdirs();

                    // The millisecond timestamp keeps successive saves from overwriting each
                    // other.
                    File newFile = new File(storagePath, GameName + "_" + Calendar.getInstance().getTimeInMillis() + ".png");

                    try {
                        copy(imageToBeCopied, newFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }

                    // Scanning makes the new file visible to gallery apps. The success toast is
                    // posted back to the UI thread from the scan callback.
                    MediaScannerConnection.scanFile(myGameActivity,
                            new String[]{newFile.getPath()}, new String[]{
                                    "image/*"}, new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path, Uri uri) {

                                    myGameActivity.runOnUiThread(new Runnable() {
                                        public void run() {

                                            Toast.makeText(myGameActivity, "Image Saved Successfully !", Toast.LENGTH_SHORT).show();

                                        }
                                    });


                                }
                            });
                }
            }
        });
    }

    // Shares the image when a path is given, otherwise only the game link
    public static void callShare(final String filepath) {

        // An empty path means a text-only share, which runs without any permission. A non-empty
        // path shares only when storage permission is granted and otherwise does nothing. A null
        // filepath throws on length().
        myGameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (filepath.length() > 0) {
                    ShareString = filepath;
                } else {
                    ShareString = null;
                }

                if (ShareString == null) {

                    myGameActivity.gameDataShare();

                } else {
                    if (myGameActivity.getStoragePermission()) {

                        myGameActivity.gameDataShare();
                    }
                }
            }
        });
    }

    /**
     * Marks a share as pending, copies a fixed internal image to Image.png at the external storage
     * root, and opens a chooser. The copy is made whenever permission is granted, even for a
     * text-only share, and onResume deletes it afterwards.
     */
    public void gameDataShare() {

        Sharecomplatebool = 1;

        File file = null;
        if (getStoragePermission()) {
            File imageToBeCopied = new File(myGameActivity.getFilesDir().getAbsolutePath(), "FashionGirl_PS.png");
            file = new File(Environment.getExternalStorageDirectory(), "Image.png");

            // Any stale copy from an earlier share is removed before the new copy is written.
            if (file.exists()) {
                file.delete();
            }

            try {
                copy(imageToBeCopied, file);
            } catch (IOException e1) {

                // A failed copy is only printed. The file.exists() check below then decides
                // whether an image is attached.
                e1.printStackTrace();

            }

        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "\n" + "if you make a really good finished game that's making lots of Fun.... !!" + "\n" +
                "Check out the Game …" + "\n" +
                "Install :" + "\n\n" +
                "Android : \n" +
                "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n");

        // The image is attached only when permission is granted, the copy exists and ShareString
        // is set; otherwise a text/plain share is sent. The authority string must match a
        // FileProvider declared for the app, or getUriForFile throws IllegalArgumentException.
        if (getStoragePermission() && file != null && file.exists() && ShareString != null) {
            intent.putExtra(Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(
                            myGameActivity,
                            "com.tunigames.magicprincess.princess_beauty_fashion_salon.provider",
                            file
                    )
            );
            intent.setType("image/*");
        } else {
            intent.setType("text/plain");
        }

        myGameActivity.startActivity(Intent.createChooser(intent, "Share Photo"));

    }

    /**
     * Copies src to dst in 1024-byte chunks, creating or overwriting dst. If src is missing,
     * FileInputStream throws FileNotFoundException before dst is opened.
     */
    public static void copy(File src, File dst) throws IOException {

        InputStream in = new FileInputStream(src);
        OutputStream out = new FileOutputStream(dst);

        // Transfer bytes from in to out
        byte[] buf = new byte[1024];

        int len;

        // read returns -1 at end of stream, which ends the loop.
        while ((len = in.read(buf)) > 0) {
            out.write(buf, 0, len);
        }

        in.close();
        out.close();
    }
    /*--------------------------------------------------------------------------------------*/

    private static native void callSetRewardedVideoCompleted(boolean isSuccess);

    /**
     * Implemented in native code. onRewardedVideoAdClosed and onRewardedVideoAdFailedToLoad call
     * it through runOnGLThread.
     */
    private static native void callSetRewardedVideoClosed(boolean isSuccess);

    /*-------------------------------------UtilFunction For Share, On-BACK EVENT and ExitDialog-------------------------*/

    public static void exitGame() {

        // Shows the shared exit dialog on the UI thread. BadTokenException, thrown when the
        // activity window is no longer valid, is printed instead of crashing.
        myGameActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    ExitDialog.show();
                } catch (WindowManager.BadTokenException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public static void ExitPopup() {

        // Exits on a double press. The first call shows a toast and opens a 1.2-second window, and
        // a second call inside that window exits. For example, calls at 0 ms and 800 ms exit,
        // while calls at 0 ms and 1500 ms only show the toast twice.
        try {
            if (isExitTheGame) {
                System.exit(0);

            }

            if (!isExitTheGame) {

                // The toast is posted to the main looper, so this works when called from the game
                // thread.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(myGameActivity, "Press once again to exit!", Toast.LENGTH_SHORT).show();
                    }
                }, 1);
                // a second press within 1.2 seconds exits the game
                isExitTheGame = true;

                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isExitTheGame = false;
                    }
                }, 1200);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from the share chooser removes the temporary copy and clears the pending
        // flag.
        if (Sharecomplatebool == 1) {
            File file = new File(Environment.getExternalStorageDirectory(), "Image.png");
            if (file.exists()) {
                file.delete();
            }
            Sharecomplatebool = 0;
        }
    }



    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();


    }

    public static NetworkInfo getNetworkInfo(Context context) {
        // Returns null when no network is active.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    public static boolean NetworkisConnected() {
        // True only when an active network exists and reports that it is connected.
        NetworkInfo info = AppActivity.getNetworkInfo(Cocos2dxActivity.getContext());
        return (info != null && info.isConnected());
    }

    /**
     * Unity banner listener that only logs load, failure, click and leave events.
     */
    private BannerView.IListener bannerListener = new BannerView.IListener() {
        @Override
        public void onBannerLoaded(BannerView bannerAdView) {
            Log.v("UnityAdsExample", "onBannerLoaded: " + bannerAdView.getPlacementId());
        }

        @Override
        public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
            Log.e("UnityAdsExample", "Unity Ads failed to load banner for " + bannerAdView.getPlacementId() + " with error: [" + errorInfo.errorCode + "] " + errorInfo.errorMessage);
        }

        @Override
        public void onBannerClick(BannerView bannerAdView) {
            Log.v("UnityAdsExample", "onBannerClick: " + bannerAdView.getPlacementId());
        }

        @Override
        public void onBannerLeftApplication(BannerView bannerAdView) {
            Log.v("UnityAdsExample", "onBannerLeftApplication: " + bannerAdView.getPlacementId());
        }
    };

    /**
     * Shared by both Unity placements. A successful load sets the matching ready flag, and a
     * failure clears it without retrying.
     */
    private static IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsAdLoaded(String placementId) {
            if (placementId.equals(adUnitId)) {
                isUnityRewardAdReadyToShow = true;
            } else {
                isUnityInterstialAdReadyToShow = true;
            }
        }

        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
            Log.e("UnityAdsExample", "Unity Ads failed to load ad for " + placementId + " with error: [" + error + "] " + message);
            if (placementId.equals(adUnitId)) {
                isUnityRewardAdReadyToShow = false;
            } else {
                isUnityInterstialAdReadyToShow = false;
            }

        }
    };
    /**
     * On a show failure, the placement is reloaded and its flag cleared. On a COMPLETED show, the
     * rewarded placement first reports success to native code and then reloads. Other completion
     * states change nothing, so the flag stays true.
     */
    private static IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            Log.e("UnityAdsExample", "Unity Ads failed to show ad for " + placementId + " with error: [" + error + "] " + message);
            if (placementId.equals(adUnitId)) {
                LoadUnityAdRewardAd();
                // load is asynchronous, so loadListener sets the flag back to true once the new ad
                // arrives.
                isUnityRewardAdReadyToShow = false;
            } else {
                LoadUnityAdInterstialAd();
                isUnityInterstialAdReadyToShow = false;
            }
        }

        @Override
        public void onUnityAdsShowStart(String placementId) {
            Log.v("UnityAdsExample", "onUnityAdsShowStart: " + placementId);
        }

        @Override
        public void onUnityAdsShowClick(String placementId) {
            Log.v("UnityAdsExample", "onUnityAdsShowClick: " + placementId);
        }

        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
            Log.v("UnityAdsExample", "onUnityAdsShowComplete: " + placementId);

            if (state.equals(UnityAds.UnityAdsShowCompletionState.COMPLETED)) {
                if (placementId.equals(adUnitId)) {
                    // Called directly on the SDK callback thread, unlike the AdMob close path,
                    // which goes through runOnGLThread.
                    callSetRewardedVideoCompleted(true);
                    LoadUnityAdRewardAd();
                    isUnityRewardAdReadyToShow = false;
                } else {
                    LoadUnityAdInterstialAd();
                    isUnityInterstialAdReadyToShow = false;
                }
            }
        }

    };


}
