// Stand-in for the consent SDK (User Messaging Platform), which no registry here serves: every update succeeds at once.
package com.google.android.ump;

import android.content.Context;

public class UserMessagingPlatform {
    public static ConsentInformation getConsentInformation(Context context) {
        return (activity, params, onSuccess, onFailure) -> onSuccess.onConsentInfoUpdateSuccess();
    }
}
