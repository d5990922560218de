// Stand-in for the Audience Network SDK, which no registry here serves: it fetches no ad.
package com.facebook.ads;

import android.content.Context;

/**
 * Has neither loadAd nor show, unlike the SDK class.
 */
public class InterstitialAd implements Ad {
    private final String placementId;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }
}
