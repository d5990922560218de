/*
 * Holds static app-wide settings that the activities read: ad unit IDs, the title, store package
 * names and the store type.
 */
package com.lorvinia;

public abstract class AppConfig {

    static String bannerAdUnitId = "YOUR_ADMOB_BANNER_AD_UNIT_ID";
    static String interstitialAdUnitId = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
    static String appOpenAdUnitId = "YOUR_ADMOB_NATIVE_AD_UNIT_ID";
    static String fbBannerPlacementId = "YOUR_FB_BANNER_PLACEMENT_ID";
    static String fbInterstitialPlacementId = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    static String appTitle = "Learning Chinese language";
    static String downloadLinkFirst = "";
    static String downloadLinkThird = "";
    static String downloadLinkFourth = "chinese.animals.names.with.sounds";
    static String language = "Chinese";
    static Integer defaultSelection = 1;
    /**
     * MainActivity checks this for "samsung" or "google"; any other value opens no store from the
     * menu.
     */
    static String storeType = "google"; // samsung or google
}
