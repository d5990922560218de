// Stand-in for the Audience Network SDK, which no registry here serves: it fetches no ad.
package com.facebook.ads;

public interface AdListener {
    /**
     * Only onAdLoaded is declared; the SDK's AdListener also declares onError, onAdClicked and
     * onLoggingImpression.
     */
    void onAdLoaded(Ad ad);
}
