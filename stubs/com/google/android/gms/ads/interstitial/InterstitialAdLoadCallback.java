// Stand-in for the Google Mobile Ads SDK, which no registry here serves: it fetches no ad.
package com.google.android.gms.ads.interstitial;

/**
 * Has no onAdFailedToLoad, unlike the real callback.
 */
public abstract class InterstitialAdLoadCallback {
    public abstract void onAdLoaded(InterstitialAd ad);
}
