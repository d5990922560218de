/*
 * Static helpers the screens call to place a banner in its row, build the ad callbacks, load and
 * show the AdMob interstitial, open a store page and read the version name. A loaded interstitial
 * is parked in AppState.loadedInterstitial by the load callback and taken out by showInterstitial,
 * which shows it once. Dismissing it starts the timer handed to createFullScreenContentCallback.
 * Every shared value lives in AppState's static fields, so a value one screen sets is the one the
 * next screen reads.
 */
package com.lorvinia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Ads, store links and the version name for the three screens, with the state they share in
 * AppState. Arguments that every caller passes as null are taken as Object and not used.
 */
public abstract class AdHelper {

    /**
     * State shared by the screens. SplashActivity resets most of it at every start.
     */
    public static class AppState {
        static Context appContext;
        static String packageName;
        static Activity splashActivity;
        static Activity mainActivity;
        static Activity activity;
        static Intent mainIntent;
        static Intent main2Intent;
        static boolean isMainVisible;
        static boolean adsEnabled;
        /**
         * Read each time an Audience Network listener fires, whereas createAdListener and
         * createAppOpenAdLoadCallback take the flag as an argument and keep the value passed when
         * they were made.
         */
        static boolean debugMode;
        /**
         * Checked only at the moment the app-open ad arrives: if it is false by then, the ad gets
         * its callback but is never shown.
         */
        static boolean splashLoading;
        static boolean keepRequesting;
        static int launchCount;
        // Visits to the word list, counted from 1: the seventh shows the interstitial.
        static int counter = 1;
        static int selectedSection;
        static int selectedLesson;
        static int currentWordStart;
        static int currentPosition;
        /**
         * Resource URI of the sound last started; an out-of-range request leaves it unchanged, so
         * it still names the previous sound.
         */
        static String audioUri;
        static MediaPlayer mediaPlayer;
        static String language;
        static String deviceLanguage;
        static CountDownTimer fbTimer;
        static CountDownTimer adTimeoutTimer;
        static CountDownTimer interstitialTimer;
        static AdRequest interstitialAdRequest;
        // The loaded interstitial, kept until it is shown.
        static InterstitialAd loadedInterstitial;
    }

    /**
     * Puts the banner of the given network ("google" or "fb") into the row and loads it.
     */
    static void loadBannerAd(String adUnitId, String adNetwork, LinearLayout adRow, AdView adView, AdListener adListener,
                             com.facebook.ads.AdView fbAdView, com.facebook.ads.AdListener fbAdListener, Object unused1, Object unused2) {
        // Both checks compare exact names, so any other network string leaves the row untouched
        // and a null one throws. Calling removeAllViews before addView keeps the row at one
        // banner, so a later fb load replaces the AdMob view instead of sitting beside it.
        if (adNetwork.equals("google")) {
            adView.setAdUnitId(adUnitId);
            adView.setAdListener(adListener);
            adRow.removeAllViews();
            adRow.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
        }
        if (adNetwork.equals("fb")) {
            adRow.removeAllViews();
            adRow.addView(fbAdView);
            fbAdView.loadAd(fbAdView.buildLoadAdConfig().withAdListener(fbAdListener).build());
        }
    }

    // When the AdMob banner fails to load, the timer puts the Audience Network banner in its place.
    static AdListener createAdListener(final boolean debugMode, final CountDownTimer fallbackTimer) {
        return new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // Uses the flag captured when the listener was made, so switching
                // AppState.debugMode afterwards does not change this log.
                if (debugMode) {
                    Log.d(Diagnostics.TAG, "banner failed: " + error.getMessage());
                }
                // fallbackTimer must not be null; every failed load starts it, and the row changes
                // only when it runs out.
                fallbackTimer.start();
            }
        };
    }

    static com.facebook.ads.AdListener createFbAdListener(Object unused) {
        return new com.facebook.ads.AdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // Reads the shared flag at load time, not when the listener is made.
                if (AppState.debugMode) {
                    Log.d(Diagnostics.TAG, "Audience Network banner loaded");
                }
            }
        };
    }

    static InterstitialAdListener createFbInterstitialListener() {
        return new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                if (AppState.debugMode) {
                    Log.d(Diagnostics.TAG, "Audience Network interstitial loaded");
                }
            }
        };
    }

    /**
     * Starts dismissTimer once the full-screen ad is dismissed. The splash hands the interstitial
     * timer twice, before any word list has made one.
     */
    static FullScreenContentCallback createFullScreenContentCallback(final CountDownTimer dismissTimer, CountDownTimer unusedTimer) {
        return new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // A null timer makes dismissal a no-op. The timer is captured when the callback is
                // built, so a timer assigned to AppState later never reaches this callback.
                if (dismissTimer != null) {
                    dismissTimer.start();
                }
            }
        };
    }

    // Shows the loaded app-open ad while the splash is still loading.
    static AppOpenAd.AppOpenAdLoadCallback createAppOpenAdLoadCallback(final boolean debugMode, final FullScreenContentCallback callback, final Activity activity) {
        return new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                if (debugMode) {
                    Log.d(Diagnostics.TAG, "app open ad loaded");
                }
                // The callback is set before show so that dismissing this ad starts its timer;
                // when splashLoading is already false, the ad is dropped unshown.
                ad.setFullScreenContentCallback(callback);
                if (AppState.splashLoading) {
                    ad.show(activity);
                }
            }
        };
    }

    static AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    // Keeps the loaded interstitial in AppState until it is shown, with the given full-screen callback.
    static InterstitialAdLoadCallback createInterstitialLoadCallback(final FullScreenContentCallback callback, Object unused1, Object unused2) {
        return new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // The field holds a single ad, so a newer load replaces one not yet shown; the
                // callback is attached now, so a later showInterstitial needs nothing more.
                ad.setFullScreenContentCallback(callback);
                AppState.loadedInterstitial = ad;
            }
        };
    }

    // Only the AdMob interstitial is used, whatever the network name.
    static void loadInterstitial(String adUnitId, Context context, String adNetwork, AdRequest adRequest, InterstitialAdLoadCallback loadCallback,
                                 com.facebook.ads.InterstitialAd fbInterstitialAd, InterstitialAdListener fbListener, Object unused) {
        InterstitialAd.load(context, adUnitId, adRequest, loadCallback);
    }

    /**
     * Shows the loaded interstitial once; with none loaded, finishes the activity when asked to.
     */
    static void showInterstitial(String adNetwork, AdRequest adRequest, com.facebook.ads.InterstitialAd fbInterstitialAd, Activity activity,
                                 InterstitialAd interstitialAd, boolean finishIfNone, Object unused) {
        if (interstitialAd != null) {
            // Clearing the field before show means a caller that passes
            // AppState.loadedInterstitial cannot show the same ad twice. The activity is not
            // finished here; in the word-list tests it closes only after the looper runs on.
            AppState.loadedInterstitial = null;
            interstitialAd.show(activity);
        } else if (finishIfNone) {
            // Reached only when no ad is loaded; with finishIfNone false, the call does nothing at
            // all.
            activity.finish();
        }
    }

    static void openGooglePlay(Context context, String packageName) {
        openStore(context, "market://details?id=" + packageName);
    }

    static void openSamsungStore(Context context, String packageName) {
        openStore(context, "samsungapps://ProductDetail/" + packageName);
    }

    private static void openStore(Context context, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // NEW_TASK lets a non-activity context such as the application start the store page;
        // without it, Android throws when an activity is started from such a context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    static String getVersionName(Context context) {
        try {
            // Looks up the app's own package with no flags and returns its versionName; a failed
            // lookup gives an empty string instead of throwing.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
