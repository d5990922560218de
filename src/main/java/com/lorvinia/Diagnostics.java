/*
 * Holds the log tag, the lifecycle event names and a static on/off switch. logEvent writes a debug
 * line under the tag only while loggingEnabled is true, and it reads the flag on every call, so
 * toggling the flag affects the very next event.
 */
package com.lorvinia;

import android.util.Log;

/**
 * Log switch for the app. SplashActivity turns logging off at every start and passes its
 * lifecycle events to logEvent.
 */
public abstract class Diagnostics {

    static final String TAG = "lorvinia";
    static final String EVENT_START = "onStart";
    static final String EVENT_RESUME = "onResume";
    static final String EVENT_PAUSE = "onPause";
    static final String EVENT_STOP = "onStop";
    static final String EVENT_DESTROY = "onDestroy";
    static final String EVENT_BACK_PRESSED = "onBackPressed";

    static boolean loggingEnabled = false;
    static int logLevel = 1;

    // Writes the event to the log, only while logging is enabled.
    static void logEvent(String event) {
        if (loggingEnabled) {
            Log.d(TAG, event);
        }
    }
}
