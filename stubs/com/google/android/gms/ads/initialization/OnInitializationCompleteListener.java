// Stand-in for the Google Mobile Ads SDK, which no registry here serves: it fetches no ad.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
