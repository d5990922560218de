// Stand-in for the consent SDK (User Messaging Platform), which no registry here serves. It takes
// every user as one whose consent is required; its form shows nothing and records consent as given.
package com.google.android.ump;

import android.app.Activity;

/**
 * Lacks the real getConsentStatus, reset and other methods.
 */
public interface ConsentInformation {
    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                  OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure);

    boolean canRequestAds();

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
