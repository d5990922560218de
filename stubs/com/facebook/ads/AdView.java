// Stand-in for the Audience Network SDK, which no registry here serves: it fetches no ad.
// The banner is an empty view, and a load answers at once that it loaded.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    private final String placementId;
    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public AdViewLoadConfig buildLoadAdConfig() {
        return new AdViewLoadConfig();
    }

    public void loadAd(AdViewLoadConfig config) {
        if (config.listener != null) {
            config.listener.onAdLoaded(this);
        }
    }

    public void destroy() {
        // Only hides the view; the SDK's destroy releases the ad.
        setVisibility(GONE);
    }

    public static class AdViewLoadConfig {
        private AdListener listener;

        public AdViewLoadConfig withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return this;
        }
    }
}
