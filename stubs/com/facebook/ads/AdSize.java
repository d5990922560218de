// Stand-in for the Audience Network SDK, which no registry here serves: it fetches no ad.
package com.facebook.ads;

public final class AdSize {
    /**
     * Only this size exists here, where the SDK also offers BANNER_HEIGHT_50 and
     * RECTANGLE_HEIGHT_250.
     */
    public static final AdSize BANNER_HEIGHT_90 = new AdSize(90);

    private final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
