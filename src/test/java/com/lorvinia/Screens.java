/*
 * Test helpers that walk the app as a user would. categoryScreen launches the splash, runs 7 s of
 * looper time so the continue button appears, clicks it and builds MainActivity from the intent
 * the click started; wordList does the same from a category button. Each step takes the started
 * intent off the queue, so a later nextStarted sees only newer starts.
 */
package com.lorvinia;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import chinese.courses.offline.R;

/** Walks the screens the way a user does: from the launcher's splash on. */
final class Screens {
    static final int[] CATEGORY_BUTTONS = {R.id.imageButton1, R.id.imageButton2, R.id.imageButton3,
            R.id.imageButton4, R.id.imageButton5, R.id.imageButton6};

    static ActivityController<SplashActivity> launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static MainActivity categoryScreen() {
        launch();
        idle(7000);
        SplashActivity.continueButton.performClick();
        return Robolectric.buildActivity(MainActivity.class, nextStarted()).setup().get();
    }

    static Main2Activity wordList(MainActivity main, int category) {
        // category counts from 1, so 1 picks imageButton1, while 0 or 7 falls outside the array.
        main.findViewById(CATEGORY_BUTTONS[category - 1]).performClick();
        return Robolectric.buildActivity(Main2Activity.class, nextStarted()).setup().get();
    }

    static View row(Main2Activity list, int position) {
        ListView view = list.findViewById(R.id.list66);
        // Builds a fresh row view through the adapter with no view to reuse, rather than reading a
        // row the list has laid out.
        return view.getAdapter().getView(position, null, view);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
