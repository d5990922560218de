// Stand-in for the consent SDK (User Messaging Platform), which no registry here serves. It takes
// every user as one whose consent is required; its form shows nothing and records consent as given.
// The consent is kept in the app's preferences, and callbacks come later on the main thread.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class UserMessagingPlatform {
    private static final String CONSENT_GIVEN = "consent_given";

    public static ConsentInformation getConsentInformation(Context context) {
        final SharedPreferences preferences = preferences(context);
        return new ConsentInformation() {
            @Override
            public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                                 OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
                // Always succeeds, ignoring the parameters and never calling onFailure; the real
                // SDK asks a server and can fail.
                new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
            }

            @Override
            public boolean canRequestAds() {
                return preferences.getBoolean(CONSENT_GIVEN, false);
            }
        };
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        preferences(activity).edit().putBoolean(CONSENT_GIVEN, true).apply();
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }
}
