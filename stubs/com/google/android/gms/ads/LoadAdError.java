// Stand-in for the Google Mobile Ads SDK, which no registry here serves: it fetches no ad.
package com.google.android.gms.ads;

/**
 * Only getMessage is offered; the SDK's class also has getCode and getDomain.
 */
public class LoadAdError {
    private final int code;
    private final String message;
    private final String domain;

    public LoadAdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public String getMessage() {
        return message;
    }
}
