// Stand-in for the Audience Network SDK, which no registry here serves: it fetches no ad.
package com.facebook.ads;

import java.util.ArrayList;
import java.util.List;

public class AdSettings {
    static final List<String> testDevices = new ArrayList<>();

    public static void addTestDevice(String deviceHash) {
        // Only records the hash in a list; the SDK uses it to serve test ads to that device.
        testDevices.add(deviceHash);
    }
}
