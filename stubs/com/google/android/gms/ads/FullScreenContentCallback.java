// Stand-in for the Google Mobile Ads SDK, which no registry here serves: it fetches no ad.
package com.google.android.gms.ads;

/**
 * Omits the SDK's onAdFailedToShowFullScreenContent, onAdImpression and onAdClicked.
 */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
