/*
 * Robolectric tests for the splash. They cover its version and lesson texts and ad consent, the
 * loading counter and the continue button it reveals, back leaving without opening the category
 * screen, and lifecycle events being logged only while Diagnostics.loggingEnabled is on. Each test
 * launches a new splash through Screens.launch.
 */
package com.lorvinia;

import static com.lorvinia.Screens.idle;
import static com.lorvinia.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.google.android.ump.UserMessagingPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import chinese.courses.offline.R;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void splashCountsToSevenThenContinueOpensTheCategoryScreen() {
        SplashActivity splash = Screens.launch().get();
        assertEquals("Version : (1.0)", ((TextView) splash.findViewById(R.id.VersionApplication)).getText().toString());
        assertEquals("Lesson : (2)", ((TextView) splash.findViewById(R.id.LessonNumber)).getText().toString());
        assertTrue(UserMessagingPlatform.getConsentInformation(splash).canRequestAds());
        // One second in, the counter reads 2 of 7 with continue still hidden; by 7 s it reads 7 of
        // 7, and the progress views hide as continue appears.
        idle(1000);
        assertEquals("( 2 / 7 )", SplashActivity.loadingCounterView.getText().toString());
        assertTrue(SplashActivity.loadingMessageView.getText().toString().startsWith("Loading files"));
        assertEquals(View.INVISIBLE, SplashActivity.continueButton.getVisibility());

        idle(6000);
        assertEquals("( 7 / 7 )", SplashActivity.loadingCounterView.getText().toString());
        assertEquals(View.VISIBLE, SplashActivity.continueButton.getVisibility());
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.progressBar2).getVisibility());
        assertEquals(View.INVISIBLE, SplashActivity.loadingCounterView.getVisibility());
        assertEquals(View.INVISIBLE, SplashActivity.loadingMessageView.getVisibility());

        SplashActivity.continueButton.performClick();
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backLeavesTheSplashWithoutOpeningACategoryScreen() {
        SplashActivity splash = Screens.launch().get();
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
        // Seven seconds run after back, long enough for loading to have finished, yet no activity
        // is started.
        idle(7000);
        assertNull(nextStarted());
    }

    @Test
    public void lifecycleEventsAreLoggedOnlyWhileLoggingIsEnabled() {
        ActivityController<SplashActivity> splash = Screens.launch();
        assertFalse(Diagnostics.loggingEnabled);
        splash.pause();
        assertEquals(new ArrayList<String>(), messages());

        Diagnostics.loggingEnabled = true;
        // Only the resume and pause made while the flag is on are logged; the stop after it is
        // switched off adds nothing.
        splash.resume().pause();
        Diagnostics.loggingEnabled = false;
        splash.stop();
        assertEquals(List.of("onResume", "onPause"), messages());
    }

    private static List<String> messages() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Diagnostics.TAG)) {
            // Every lifecycle line must be logged at debug level under the app's tag.
            assertEquals(Log.DEBUG, item.type);
            messages.add(item.msg);
        }
        return messages;
    }
}
