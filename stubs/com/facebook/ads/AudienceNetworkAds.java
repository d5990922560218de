// Stand-in for the Audience Network SDK, which no registry here serves: it fetches no ad.
// Initialisation succeeds at once.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
