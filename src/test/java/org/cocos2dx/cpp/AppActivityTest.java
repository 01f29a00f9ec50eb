/*
 * Runs AppActivity under Robolectric and checks what the game sees: banner visibility, which ad
 * network fills an interstitial or rewarded video, the rewards and closes it is told of, exit
 * prompts, rating and share intents, gallery saves, and the storage and network checks.
 * ShadowAppActivity turns the two reward calls into static counters. The ad classes deliver loads,
 * rewards and dismissals as tasks on the main looper, so each test sets their timing with idle,
 * runOneTask or idleFor, and its assertions depend on that order.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppActivityTest.ShadowAppActivity.class)
public class AppActivityTest {
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.tunigames.magicprincess.princess_beauty_fashion_salon";

    // What the game's C++ side receives through AppActivity's native calls
    @Implements(AppActivity.class)
    public static class ShadowAppActivity extends ShadowActivity {
        /**
         * The shadowed methods are static, so the counts live in static fields, and the start
         * method resets them before each test; a call with isSuccess false is not counted.
         */
        static int rewardsCompleted;
        static int rewardsClosed;

        @Implementation
        protected static void callSetRewardedVideoCompleted(boolean isSuccess) {
            if (isSuccess) rewardsCompleted++;
        }

        @Implementation
        protected static void callSetRewardedVideoClosed(boolean isSuccess) {
            if (isSuccess) rewardsClosed++;
        }
    }

    private ActivityController<AppActivity> controller;
    private AppActivity activity;

    @Before
    public void start() {
        ShadowAppActivity.rewardsCompleted = 0;
        ShadowAppActivity.rewardsClosed = 0;
        // setup takes the activity through create, start and resume; the idle that follows runs
        // the initialisation and load callbacks posted meanwhile, so ads loaded at start are ready
        // when a test begins.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        idle();
    }

    private static void idle() {
        // This runs every task due on the main looper, including tasks posted while it runs, so a
        // load queued by a dismissal also completes.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // the game's frame holds the top banner's layout, then the rectangle banner's
    private View banner(int index) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup frame = (ViewGroup) content.getChildAt(0);
        return ((ViewGroup) frame.getChildAt(index)).getChildAt(0);
    }

    private void grantStorage() {
        // Tests that skip this run without the storage permission, which the share and save paths
        // check.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private File gameFile(String name) throws IOException {
        File file = new File(activity.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        return file;
    }

    private void disconnect() {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, NetworkisConnected gives false and UnityAds.load here fails
        // every later load.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
    }

    private Intent sharedIntent() {
        // Sharing starts a chooser, and the actual share intent rides in its EXTRA_INTENT extra.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void startLeavesBothBannersHiddenInTheFrameAndTheBannerHeightForTheGame() {
        assertEquals("Princess Beauty Fashion Salon", AppActivity.GameName);
        assertEquals(View.GONE, banner(0).getVisibility());
        assertEquals(View.GONE, banner(1).getVisibility());
        // 0 is the default that getFloat returns, so the check fails if start-up never stores
        // GetBannerSize.
        assertEquals(50f, activity.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE).getFloat("GetBannerSize", 0), 0);
    }

    @Test
    public void appOpenAdCompletesWhenClosedAndAtOnceWhenNoneIsLoaded() {
        final int[] completed = {0};
        MyApplication.OnShowAdCompleteListener listener = new MyApplication.OnShowAdCompleteListener() {
            @Override
            public void onShowAdComplete() {
                completed[0]++;
            }
        };
        MyApplication application = (MyApplication) activity.getApplication();
        application.showAdIfAvailable(activity, listener);
        // An app open ad must already be held here. FullScreenAd.present calls
        // onAdShowedFullScreenContent at once but only posts the dismissal, so the listener has
        // not run yet.
        assertEquals("the loaded ad is on screen", 0, completed[0]);
        // runOneTask runs only that dismissal, which calls the listener and queues the next load
        // without running it.
        shadowOf(Looper.getMainLooper()).runOneTask(); // the player closes it; the next one is loading
        assertEquals(1, completed[0]);

        // The field is still null while that load is queued, so the listener runs at once: 1 + 1 =
        // 2.
        application.showAdIfAvailable(activity, listener);
        assertEquals("none loaded yet: completes at once", 2, completed[0]);
    }

    @Test
    public void topAndRectangleBannersShowAndHide() {
        AppActivity.showAd();
        AppActivity.showAdRectangleAd();
        assertEquals(View.VISIBLE, banner(0).getVisibility());
        assertEquals(View.VISIBLE, banner(1).getVisibility());
        AppActivity.hideAd();
        AppActivity.hideAdRectangleAd();
        assertEquals(View.GONE, banner(0).getVisibility());
        assertEquals(View.GONE, banner(1).getVisibility());
    }

    @Test
    public void interstitialShowsAdMobsThenUnitysUntilAdMobsIsLoadedAgain() {
        AppActivity.displayInterstitial();
        // The ad classes log under Ads and UnityAds, so entries under TAG come from AppActivity.
        assertTrue(ShadowLog.getLogsForTag("TAG").get(0).msg.contains("shown"));
        assertTrue("Unity's is kept", AppActivity.isUnityInterstialAdReadyToShow);

        // This runs the posted dismissal, and AdMob's next interstitial is only queued, so the
        // next call falls back to Unity's and the ready flag drops.
        shadowOf(Looper.getMainLooper()).runOneTask(); // the player closes it; the next one is loading
        AppActivity.displayInterstitial();
        assertFalse("Unity's was shown", AppActivity.isUnityInterstialAdReadyToShow);

        // Idling runs both queued loads. Unity's sets the flag again and AdMob's is held, so the
        // third call shows AdMob's and leaves Unity's flag true.
        idle();
        assertTrue(AppActivity.isUnityInterstialAdReadyToShow);
        AppActivity.displayInterstitial();
        assertTrue("AdMob's is loaded again", AppActivity.isUnityInterstialAdReadyToShow);
        // This counts every TAG entry since start, so any extra log line under TAG changes the
        // expected 3.
        assertEquals(3, ShadowLog.getLogsForTag("TAG").size());
    }

    @Test
    public void unityInterstitialShowsOnlyWhenReady() {
        // This shows the Unity interstitial loaded at start, and the flag stays false until the
        // reload runs.
        AppActivity.DisplayUnityInterstitial();
        assertFalse(AppActivity.isUnityInterstialAdReadyToShow);
        AppActivity.DisplayUnityInterstitial();
        // A call before the reload must not log a failure under UnityAdsExample.
        assertTrue(ShadowLog.getLogsForTag("UnityAdsExample").stream().noneMatch(log -> log.msg.contains("failed")));
        idle();
        assertTrue(AppActivity.isUnityInterstialAdReadyToShow);

        disconnect();
        AppActivity.DisplayUnityInterstitial();
        // The reload after this show finds no network and fails.
        idle(); // the next interstitial fails to load
        AppActivity.ShowUnityRewardedVideo();
        // The rewarded video loaded while the network was still connected shows, and UnityAds.show
        // completes it synchronously, so the count is 1 without idling.
        assertEquals("the loaded rewarded video still shows", 1, ShadowAppActivity.rewardsCompleted);
    }

    @Test
    public void rewardedVideoRewardsTheGameOnceAndLoadsTheNextAfterItCloses() {
        AppActivity.ShowRewardedVideo();
        // If this call fell back to Unity's rewarded video, which completes at once, the count
        // below would be 2.
        AppActivity.ShowRewardedVideo(); // none loaded while the first is on screen
        // This runs the posted reward and dismissal, then the load they queue, so the next call
        // finds an ad.
        idle();
        assertEquals(1, ShadowAppActivity.rewardsCompleted);

        AppActivity.ShowRewardedVideo();
        idle();
        assertEquals(2, ShadowAppActivity.rewardsCompleted);

        activity.onRewardedVideoAdClosed();
        activity.onRewardedVideoAdFailedToLoad(3);
        // This counts every closed report with isSuccess true since start, including any from the
        // dismissals above.
        assertEquals(2, ShadowAppActivity.rewardsClosed);
    }

    @Test
    public void unityRewardedVideoRewardsTheGameOnlyWhenReadyAndLoadsTheNext() {
        AppActivity.ShowUnityRewardedVideo();
        // The show completes synchronously, so the reward is counted before any idle.
        assertEquals(1, ShadowAppActivity.rewardsCompleted);
        AppActivity.ShowUnityRewardedVideo();
        assertEquals("not ready", 1, ShadowAppActivity.rewardsCompleted);
        idle();
        assertTrue(AppActivity.isUnityRewardAdReadyToShow);
    }

    @Test
    public void unityBannerLoads() {
        final int[] loaded = {0};
        BannerView bannerView = new BannerView(activity, "bottomBanner");
        bannerView.setListener(new BannerView.IListener() {
            public void onBannerLoaded(BannerView bannerAdView) {
                loaded[0]++;
            }

            public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
            }

            public void onBannerClick(BannerView bannerAdView) {
            }

            public void onBannerLeftApplication(BannerView bannerAdView) {
            }
        });
        activity.LoadBannerAd(bannerView, new RelativeLayout(activity));
        idle();
        // BannerView.load only posts onBannerLoaded, so the count reaches 1 after idle, and only
        // if LoadBannerAd loads the view.
        assertEquals(1, loaded[0]);
    }

    @Test
    public void rateUsOpensTheStorePageOrSaysNoAppCan() {
        AppActivity.RateUs();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(STORE_PAGE), intent.getData());

        // With this set, Robolectric throws ActivityNotFoundException for an intent that nothing
        // resolves, so RateUs takes its toast path.
        shadowOf(activity.getApplication()).checkActivities(true);
        AppActivity.RateUs();
        assertEquals("No application can handle this request. Please install a google play store", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitAsksAndNoClosesTheQuestionWhileASecondPressIsForgottenAfterItsTime() {
        AppActivity.exitGame();
        AlertDialog exitDialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are You Sure Do you Want To Exit ?", shadowOf(exitDialog).getMessage());
        exitDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // This lets the dismissal finish before isShowing is read.
        idle();
        assertFalse(exitDialog.isShowing());

        AppActivity.AlertDialougeBox(0);
        AlertDialog boxDialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are You Sure Do you Want To Exit ?", shadowOf(boxDialog).getMessage());
        assertTrue(boxDialog.isShowing());

        AppActivity.ExitPopup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals("Press once again to exit!", ShadowToast.getTextOfLatestToast());
        assertTrue(AppActivity.isExitTheGame);
        // The flag is still set after 1 ms and cleared after 1201 ms in all, so the reset delay
        // lies between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertFalse(AppActivity.isExitTheGame);
    }

    @Test
    public void shareAttachesThePictureThroughTheProviderAndResumeDeletesTheCopy() throws IOException {
        grantStorage();
        gameFile("FashionGirl_PS.png");
        AppActivity.callShare("FashionGirl_PS.png");
        Intent shared = sharedIntent();
        assertEquals("image/*", shared.getType());
        Uri stream = shared.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content Uri under the app's own .provider authority, not a file path.
        assertEquals("com.tunigames.magicprincess.princess_beauty_fashion_salon.provider", stream.getAuthority());
        File copy = new File(Environment.getExternalStorageDirectory(), "Image.png");
        assertTrue(copy.exists());

        // Pausing and then resuming removes the copy.
        controller.pause().resume();
        assertFalse(copy.exists());
    }

    @Test
    public void withoutStoragePermissionShareSendsOnlyTheLinkAndNothingIsCopied() throws IOException {
        gameFile("FashionGirl_PS.png");
        AppActivity.callShare("FashionGirl_PS.png");
        // Without the permission, sharing a named picture starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // An empty name shares text only, and that text carries the store link.
        AppActivity.callShare("");
        Intent shared = sharedIntent();
        assertEquals("text/plain", shared.getType());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains(STORE_PAGE));

        gameFile("dress.png");
        AppActivity.SaveImageToGallery("dress.png");
        // Without the permission, no folder named after the game is created.
        assertFalse(new File(Environment.getExternalStorageDirectory(), AppActivity.GameName).exists());
    }

    @Test
    public void saveToGalleryCopiesThePictureUnderTheGamesNameAndScansIt() throws IOException {
        grantStorage();
        AppActivity.SaveImageToGallery("dress.png");
        // The picture is missing, so nothing is copied and the scanner gets no path.
        assertTrue("nothing copied: nothing scanned", ShadowMediaScannerConnection.getSavedPaths().isEmpty());

        File picture = gameFile("dress.png");
        AppActivity.SaveImageToGallery("dress.png");
        File[] saved = new File(Environment.getExternalStorageDirectory(), AppActivity.GameName).listFiles();
        // Exactly one file, so the earlier call, made with no picture, left nothing behind.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("Princess Beauty Fashion Salon_\\d+\\.png"));
        assertArrayEquals(Files.readAllBytes(picture.toPath()), Files.readAllBytes(saved[0].toPath()));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getPath()));
    }

    @Test
    public void storagePermissionIsAskedForUntilGranted() {
        assertFalse(activity.getStoragePermission());
        // This requests WRITE_EXTERNAL_STORAGE, the permission that getStoragePermission reports
        // on.
        activity.getPermissionToRecordAudio();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        grantStorage();
        assertTrue(activity.getStoragePermission());
    }

    @Test
    public void networkIsConnectedOnlyWithAConnectedNetwork() {
        // Robolectric's shadow reports a connected network until disconnect drops it.
        assertTrue(AppActivity.NetworkisConnected());
        disconnect();
        assertFalse(AppActivity.NetworkisConnected());
    }
}
