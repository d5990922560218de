/*
 * Robolectric tests that reach the word list from the launcher through Screens and check its rows,
 * language rules, column buttons, sound playback, visit counting, interstitial and menu. Before
 * each test, every one of the 130 raw sound URIs gets a shadow media entry so the player accepts
 * it, and the static visit counter is saved. Afterwards the counter, the parked interstitial and
 * the course language are put back, because AppState and AppConfig are static and would carry over
 * into the next test.
 */
package com.lorvinia;

import static com.lorvinia.Screens.idle;
import static com.lorvinia.Screens.nextStarted;
import static com.lorvinia.Screens.row;
import static com.lorvinia.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import chinese.courses.offline.R;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {
    private static final String SOUNDS = "android.resource://chinese.courses.offline/raw/a";

    private int visits;

    @Before
    public void registerSounds() {
        visits = AdHelper.AppState.counter;
        for (int n = 1; n <= 130; n++) {
            // MediaInfo(100, 0) gives each sound a length of 100 ms and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(SOUNDS + n)),
                    new ShadowMediaPlayer.MediaInfo(100, 0));
        }
    }

    @After
    public void restoreVisitsAndCourseLanguage() {
        AdHelper.AppState.counter = visits;
        AdHelper.AppState.loadedInterstitial = null;
        AppConfig.language = "Chinese";
    }

    @Test
    public void eachCategoryListsItsSliceWithTranslationsOverEnglish() {
        MainActivity main = Screens.categoryScreen();
        // Each pair holds a category's first word number and its row count: category 1 starts at
        // word 19 with 60 rows, so its last row reads Word 78.
        int[][] slices = {{19, 60}, {79, 26}, {6, 13}, {105, 4}, {117, 12}, {109, 8}};
        for (int category = 1; category <= 6; category++) {
            Main2Activity list = Screens.wordList(main, category);
            int first = slices[category - 1][0];
            int count = slices[category - 1][1];
            assertEquals(count, ((ListView) list.findViewById(R.id.list66)).getAdapter().getCount());
            assertEquals("Chinese " + first, text(row(list, 0), R.id.text111));
            assertEquals("Word " + first, text(row(list, 0), R.id.text222));
            assertEquals("Word " + (first + count - 1), text(row(list, count - 1), R.id.text222));
        }
    }

    @Test
    public void englishListFollowsTheDeviceLanguage() {
        MainActivity main = Screens.categoryScreen();
        // With a French device and the Chinese course, English words carry a local suffix. Once
        // the course language matches the device language, the plain word returns; the same holds
        // for Indonesian under Java's legacy code "in".
        Locale.setDefault(Locale.FRENCH);
        assertEquals("Word 6 (local)", text(row(Screens.wordList(main, 3), 0), R.id.text222));
        AppConfig.language = "French";
        assertEquals("Word 6", text(row(Screens.wordList(main, 3), 0), R.id.text222));
        Locale.setDefault(new Locale("in", "ID"));
        AppConfig.language = "Indonesian";
        assertEquals("Word 6", text(row(Screens.wordList(main, 3), 0), R.id.text222));
        Locale.setDefault(Locale.ENGLISH);
        AppConfig.language = "Chinese";
        assertEquals("Category 3", Screens.wordList(main, 3).getTitle().toString());
    }

    @Test
    public void columnButtonsShowEnglishTranslationsOrBoth() {
        Main2Activity list = Screens.wordList(Screens.categoryScreen(), 3);
        list.englishColumnButton.performClick();
        // The column not chosen is left empty.
        assertEquals("", text(row(list, 0), R.id.text111));
        assertEquals("Word 6", text(row(list, 0), R.id.text222));
        list.translationColumnButton.performClick();
        assertEquals("Chinese 6", text(row(list, 0), R.id.text111));
        assertEquals("", text(row(list, 0), R.id.text222));
        list.bothColumnsButton.performClick();
        assertEquals("Chinese 6", text(row(list, 0), R.id.text111));
        assertEquals("Word 6", text(row(list, 0), R.id.text222));
    }

    @Test
    public void playButtonPlaysTheWordOfItsRow() {
        Main2Activity list = Screens.wordList(Screens.categoryScreen(), 1);
        row(list, 0).findViewById(R.id.imageButton67).performClick();
        ShadowMediaPlayer player = shadowOf(AdHelper.AppState.mediaPlayer);
        // Row 0 of category 1 is word 19 yet plays sound a20, because the sound number is one more
        // than the index passed to playAudio.
        assertEquals(SOUNDS + "20", AdHelper.AppState.audioUri);
        assertEquals(DataSource.toDataSource(list, Uri.parse(SOUNDS + "20")), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
    }

    @Test
    public void playAudioPlaysOnlyTheHundredAndThirtySounds() {
        AudioListAdapter adapter = Screens.wordList(Screens.categoryScreen(), 1).wordAdapter;
        // Indices 0 to 129 map to sounds a1 to a130; 130 and -1 leave audioUri unchanged, and 3.7
        // is cut down to 3, which plays a4.
        adapter.playAudio(129);
        assertEquals(SOUNDS + "130", AdHelper.AppState.audioUri);
        adapter.playAudio(130);
        assertEquals(SOUNDS + "130", AdHelper.AppState.audioUri);
        adapter.playAudio(-1);
        assertEquals(SOUNDS + "130", AdHelper.AppState.audioUri);
        adapter.playAudio(3.7);
        assertEquals(SOUNDS + "4", AdHelper.AppState.audioUri);
        assertTrue(RuntimeEnvironment.getApplication().getResources().getIdentifier("a130", "raw", "chinese.courses.offline") != 0);
    }

    @Test
    public void nextAndBackCloseTheListResetThePlayerAndCountTheVisit() {
        MainActivity main = Screens.categoryScreen();
        Main2Activity list = Screens.wordList(main, 2);
        row(list, 0).findViewById(R.id.imageButton67).performClick();
        list.nextButton.performClick();
        assertTrue(list.isFinishing());
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(AdHelper.AppState.mediaPlayer).getState());
        list = Screens.wordList(main, 2);
        list.onBackPressed();
        assertTrue(list.isFinishing());
        // The counter began at 1 in this test, and the next click and the back press each added
        // one.
        assertEquals(3, AdHelper.AppState.counter);
    }

    @Test
    public void seventhVisitShowsTheInterstitialBeforeClosing() {
        MainActivity main = Screens.categoryScreen();
        // Six closes of lists with no ad loaded, each adding one to the counter and taking it from
        // 1 to 7.
        for (int visit = 1; visit < 7; visit++) {
            Screens.wordList(main, 4).nextButton.performClick();
            assertNull(AdHelper.AppState.loadedInterstitial);
        }
        Main2Activity seventh = Screens.wordList(main, 4);
        // Opening the list on the seventh visit is what loads the interstitial.
        assertNotNull(AdHelper.AppState.loadedInterstitial);
        seventh.nextButton.performClick();
        assertNull(AdHelper.AppState.loadedInterstitial);
        // Showing the ad does not finish the list at once; after 100 ms of looper time the list
        // has closed and the counter is back at 1.
        assertFalse(seventh.isFinishing());
        idle(100);
        assertTrue(seventh.isFinishing());
        assertEquals(1, AdHelper.AppState.counter);
    }

    @Test
    public void seventhVisitWithNoInterstitialStillCloses() {
        MainActivity main = Screens.categoryScreen();
        AdHelper.AppState.counter = 7;
        // In landscape the seventh list loads no interstitial, so next closes it at once and still
        // resets the counter.
        RuntimeEnvironment.setQualifiers("+land");
        Main2Activity seventh = Screens.wordList(main, 4);
        assertNull(AdHelper.AppState.loadedInterstitial);
        seventh.nextButton.performClick();
        assertTrue(seventh.isFinishing());
        assertEquals(1, AdHelper.AppState.counter);
    }

    @Test
    public void menuRatesSharesAndExits() {
        Main2Activity list = Screens.wordList(Screens.categoryScreen(), 5);
        shadowOf(list).clickMenuItem(R.id.action_rate);
        // The rate item opens the Play store page for the app's package.
        Intent store = nextStarted();
        assertEquals("market://details?id=chinese.courses.offline", store.getDataString());
        MainActivityTest.assertShare(list);
        shadowOf(list).clickMenuItem(R.id.action_exit);
        assertTrue(list.isFinishing());
    }
}
