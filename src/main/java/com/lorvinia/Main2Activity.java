/*
 * Shows one section of a word list as two columns, English and translation, chosen by
 * AppState.selectedSection, with banner and interstitial ads around it. onCreate reads both word
 * arrays from resources. One of loadWordPairs, loadEnglishWords or loadTranslations then copies a
 * fixed slice into englishColumn and translationColumn, and a new AudioListAdapter is built over
 * those arrays; the three column buttons repeat that path with a different loader. AppState holds
 * the state shared with other screens: the visit counter that decides when an interstitial is
 * loaded and shown, the ad objects, the current activity and the shared media player. Leaving
 * through back or the next button resets that player, then either shows the interstitial or closes
 * the screen.
 */
package com.lorvinia;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.lorvinia.AdHelper.AppState;

import java.util.ArrayList;
import java.util.Locale;

import chinese.courses.offline.R;
import com.google.android.gms.ads.AdListener;

/**
 * Implements the media player listeners so onCreate can register this screen on the shared player;
 * onDestroy removes it again.
 */
public class Main2Activity extends AppCompatActivity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
    private LinearLayout adContainer;
    /**
     * Static and package-visible, so the interstitial built in onCreate stays reachable when back
     * or next hands it to AdHelper.showInterstitial.
     */
    static InterstitialAd fbInterstitialAd;
    private static AdView fbBannerAd;
    /**
     * These listeners and callbacks are static because the static loadBannerAd reads them;
     * onCreate assigns them before the first banner load.
     */
    private static com.facebook.ads.AdListener fbAdListener;
    private static com.google.android.gms.ads.AdView googleBannerAd;
    private static AdListener adListener;
    private static com.google.android.gms.ads.FullScreenContentCallback interstitialContentCallback;
    private static com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback interstitialLoadCallback;
    private InterstitialAdListener fbInterstitialAdListener;
    ListView wordList;
    ImageButton nextButton;
    Button englishColumnButton, translationColumnButton, bothColumnsButton;
    /**
     * englishWords and translatedWords hold the full resource arrays. englishColumn and
     * translationColumn hold only the slice on screen, and each loader replaces them rather than
     * changing them in place.
     */
    String[] translatedWords, englishWords, englishColumn, translationColumn;
    Integer[] soundIcons;
    Integer soundIcon;
    AudioListAdapter wordAdapter;
    /**
     * Holds the six section titles, taken from the first six English entries, so index 0 to 5
     * matches section 1 to 6.
     */
    final ArrayList<String> titles = new ArrayList<String>();
    final ArrayList<Integer> cachedItems = new ArrayList<Integer>();
    String logTag = "TAG1=";


    /**
     * Builds the banner view for the named network: "google" fills googleBannerAd, "fb" fills
     * fbBannerAd, and any other value builds neither. Both static fields are always passed on,
     * so a view built by an earlier call is handed over as well.
     */
    public static void loadBannerAd(String adNetwork, LinearLayout targetLayout, Activity activity) {
        // The network name is compared with equals on the argument, so a null name throws here.
        if (adNetwork.equals("google")) {
            googleBannerAd = new com.google.android.gms.ads.AdView(activity);
            googleBannerAd.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        }
        if (adNetwork.equals("fb")) {
            fbBannerAd = new AdView(activity, AppConfig.fbBannerPlacementId, AdSize.BANNER_HEIGHT_90);
        }
        AdHelper.loadBannerAd(AppConfig.bannerAdUnitId, adNetwork, targetLayout, googleBannerAd, adListener, fbBannerAd, fbAdListener, null, null);
    }

    // Maps the configured course language name to its language code.
    public static String getLanguageCode() {
        // The tests run in turn and none returns early, so the last match wins and a language not
        // listed leaves null. Example: "German" gives "de", while "Latin" gives null.
        // String.valueOf turns a null language into the text "null", which matches no case and
        // throws nothing.
        String languageCode = null;
        if (String.valueOf(AppState.language).equals("Danish")) {
            languageCode = "da";
        }
        if (String.valueOf(AppState.language).equals("Finnish")) {
            languageCode = "fi";
        }
        if (String.valueOf(AppState.language).equals("Swedish")) {
            languageCode = "sv";
        }
        if (String.valueOf(AppState.language).equals("Norwegian")) {
            languageCode = "nb";
        }
        if (String.valueOf(AppState.language).equals("Ukrainian")) {
            languageCode = "uk";
        }
        if (String.valueOf(AppState.language).equals("Polish")) {
            languageCode = "pl";
        }
        if (String.valueOf(AppState.language).equals("Dutch")) {
            languageCode = "nl";
        }
        if (String.valueOf(AppState.language).equals("German")) {
            languageCode = "de";
        }
        if (String.valueOf(AppState.language).equals("French")) {
            languageCode = "fr";
        }
        if (String.valueOf(AppState.language).equals("Portuguese")) {
            languageCode = "pt";
        }
        if (String.valueOf(AppState.language).equals("Spanish")) {
            languageCode = "es";
        }
        if (String.valueOf(AppState.language).equals("Italian")) {
            languageCode = "it";
        }
        if (String.valueOf(AppState.language).equals("Bulgarian")) {
            languageCode = "bg";
        }
        if (String.valueOf(AppState.language).equals("Turkish")) {
            languageCode = "tr";
        }
        if (String.valueOf(AppState.language).equals("Russian")) {
            languageCode = "ru";
        }
        if (String.valueOf(AppState.language).equals("Japanese")) {
            languageCode = "ja";
        }
        if (String.valueOf(AppState.language).equals("Korean")) {
            languageCode = "ko";
        }
        if (String.valueOf(AppState.language).equals("Malay")) {
            languageCode = "ms";
        }
        if (String.valueOf(AppState.language).equals("Indonesian")) {
            // Devices report Indonesian under its legacy code "in", which this gives.
            languageCode = new Locale("id").getLanguage();
        }
        if (String.valueOf(AppState.language).equals("Filipino")) {
            languageCode = "fil";
        }
        if (String.valueOf(AppState.language).equals("Arabic")) {
            languageCode = "ar";
        }
        if (String.valueOf(AppState.language).equals("Serbian")) {
            languageCode = "sr";
        }
        if (String.valueOf(AppState.language).equals("Romanian")) {
            languageCode = "ro";
        }
        return languageCode;
    }

    /**
     * Sends a plain-text share intent with the store page address built from AppState.packageName.
     * The subject is a string resource followed by the app title in parentheses, and the chooser
     * lets the user pick the target app.
     */
    public void shareApp() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody = "https://play.google.com/store/apps/details?id=" + AppState.packageName;
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.txt7) + "(" + AppConfig.appTitle + ")");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, "share to:"));
    }


    @Override
    public void onBackPressed() {
        // Runs the default back handling first, then stops the shared player. AppState.counter
        // counts exits: at 7 it goes back to 1 and AdHelper.showInterstitial gets the shared
        // request and ad objects; below 7 it rises by one and the screen closes. Example: counter
        // 6 becomes 7 and the screen closes. The next visit loads an interstitial because onCreate
        // sees 7, and leaving that visit shows it and resets the counter to 1.
        super.onBackPressed();
        resetPlayer();
        if (AppState.counter == 7) {
            AppState.counter = 1;
            AdHelper.showInterstitial("google_only", AppState.interstitialAdRequest, fbInterstitialAd, AppState.activity, AppState.loadedInterstitial, true, null);
        } else {
            AppState.counter++;
            closeActivity();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise find
        // no views.
        setContentView(R.layout.activity_main2);
        final Toolbar toolbar = findViewById(R.id.toolbar2);
        setSupportActionBar(toolbar);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Stored before any ad call because loadBannerAd, the banner timer and showInterstitial
        // all read AppState.activity rather than this.
        AppState.activity = this;
        nextButton = findViewById(R.id.imageButton222);
        englishColumnButton = findViewById(R.id.button1111);
        translationColumnButton = findViewById(R.id.button1222);
        bothColumnsButton = findViewById(R.id.button1333);
        // The first two buttons share one label resource and differ only in the appended digit 1
        // or 2.
        englishColumnButton.setText(getResources().getString(R.string.txt29) + "1");
        translationColumnButton.setText(getResources().getString(R.string.txt29) + "2");
        bothColumnsButton.setText(getResources().getString(R.string.txt30));
        if (AppState.adsEnabled) {
            // Once started, this timer finishes about 100 ms later and loads the "fb" banner into
            // the same container. It is handed to the Google banner listener, so whether that
            // second banner appears depends on that listener starting it.
            AppState.fbTimer = new CountDownTimer(100, 50) {
                public void onFinish() {
                    loadBannerAd("fb", adContainer, AppState.activity);
                }

                public void onTick(long millisUntilFinished) {
                }
            };
            adListener = AdHelper.createAdListener(AppState.debugMode, AppState.fbTimer);
            fbAdListener = AdHelper.createFbAdListener(null);
            // The container is looked up before any loadBannerAd call, since both the direct load
            // and the timer pass adContainer.
            adContainer = findViewById(R.id.linearADS4);
            adContainer.setVisibility(View.VISIBLE);
            if (AppState.adsEnabled) {
                loadBannerAd("google", adContainer, AppState.activity);
            } else {
                adContainer.setVisibility(View.GONE);
            }
        }
        // An interstitial is prepared every seventh visit.
        if (AppState.adsEnabled && AppState.counter == 7) {
            // This timer's only action is to close this screen. It is handed to the interstitial's
            // content callback, so whether the screen closes after the ad depends on that callback
            // starting it.
            AppState.interstitialTimer = new CountDownTimer(100, 50) {
                public void onFinish() {
                    closeActivity();
                }

                public void onTick(long millisUntilFinished) {
                }
            };
            // Built on the application context with the placement id from AppConfig, then passed
            // with its listener to AdHelper.loadInterstitial below.
            fbInterstitialAd = new InterstitialAd(AppState.appContext, AppConfig.fbInterstitialPlacementId);
            fbInterstitialAdListener = AdHelper.createFbInterstitialListener();
            interstitialContentCallback = AdHelper.createFullScreenContentCallback(AppState.interstitialTimer, null);
            // Both branches end with a new request, so every seventh visit starts from a fresh ad
            // request.
            if (AppState.interstitialAdRequest == null) {
                AppState.interstitialAdRequest = AdHelper.createAdRequest();
            } else {
                AppState.interstitialAdRequest = null;
                AppState.interstitialAdRequest = AdHelper.createAdRequest();
            }
            // The load callback receives the content callback, which holds the close timer, so a
            // loaded ad carries the path that closes this screen.
            interstitialLoadCallback = AdHelper.createInterstitialLoadCallback(interstitialContentCallback, null, null);
            // The ad is requested only when the current configuration reports portrait; otherwise
            // the request and callbacks are built but nothing is loaded.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (AppState.debugMode) {
                    Log.d(logTag, " compteur =  " + AppState.counter);
                }
                AdHelper.loadInterstitial(AppConfig.interstitialAdUnitId, AppState.appContext, "google_only", AppState.interstitialAdRequest, interstitialLoadCallback, fbInterstitialAd, fbInterstitialAdListener, null);
            }
        }
        // Listeners are attached only when a shared player already exists; a player created later
        // by other code will not call back here.
        if (AppState.mediaPlayer != null) {
            AppState.mediaPlayer.setOnCompletionListener(this);
        }
        if (AppState.mediaPlayer != null) {
            AppState.mediaPlayer.setOnPreparedListener(this);
        }
        titles.clear();
        cachedItems.clear();
        // The course language is copied into shared state before getLanguageCode reads it, and the
        // device language comes from the default locale.
        AppState.language = AppConfig.language;
        AppState.deviceLanguage = Locale.getDefault().getLanguage();
        // Picks the English word list: EnglishWords when the device language is neither the course
        // language nor English, otherwise EnglishWordsOriginal. Example: a German course ("de") on
        // a French device uses EnglishWords; on a German or English device it uses
        // EnglishWordsOriginal. A course language with no code gives the text "null", which never
        // equals the device language.
        if (!String.valueOf(getLanguageCode()).equals(AppState.deviceLanguage) && !String.valueOf(AppState.deviceLanguage).equals("en")) {
            englishWords = getResources().getStringArray(R.array.EnglishWords);
        } else {
            englishWords = getResources().getStringArray(R.array.EnglishWordsOriginal);
        }
        translatedWords = getResources().getStringArray(R.array.list2);
        // Entries 0 to 5 are the section titles; the word ranges below start at index 6.
        titles.add(englishWords[0]);
        titles.add(englishWords[1]);
        titles.add(englishWords[2]);
        titles.add(englishWords[3]);
        titles.add(englishWords[4]);
        titles.add(englishWords[5]);
        soundIcon = R.drawable.soundicon;
        soundIcons = new Integer[]{soundIcon, soundIcon, soundIcon, soundIcon, soundIcon, soundIcon, soundIcon, soundIcon, soundIcon, soundIcon, soundIcon, soundIcon, soundIcon};
        // Each section maps to a fixed start and count: 1 is 19 plus 60 (indices 19 to 78), 2 is
        // 79 plus 26 (79 to 104), 3 is 6 plus 13 (6 to 18), 4 is 105 plus 4 (105 to 108), 5 is 117
        // plus 12 (117 to 128), 6 is 109 plus 8 (109 to 116). Both word arrays therefore need at
        // least 129 entries. A section outside 1 to 6 loads nothing and leaves both columns null
        // when the adapter is built. The same table appears again in each column button.
        if (AppState.selectedSection == 1) {
            setTitle(titles.get(0));
            loadWordPairs(19, 60);
            AppState.currentWordStart = 19;
        }
        if (AppState.selectedSection == 2) {
            setTitle(titles.get(1));
            loadWordPairs(79, 26);
            AppState.currentWordStart = 79;
        }
        if (AppState.selectedSection == 3) {
            setTitle(titles.get(2));
            loadWordPairs(6, 13);
            AppState.currentWordStart = 6;
        }
        if (AppState.selectedSection == 4) {
            setTitle(titles.get(3));
            loadWordPairs(105, 4);
            AppState.currentWordStart = 105;
        }
        if (AppState.selectedSection == 5) {
            setTitle(titles.get(4));
            loadWordPairs(117, 12);
            AppState.currentWordStart = 117;
        }
        if (AppState.selectedSection == 6) {
            setTitle(titles.get(5));
            loadWordPairs(109, 8);
            AppState.currentWordStart = 109;
        }
        wordList = findViewById(R.id.list66);
        // The adapter takes the translation column first and the English column second.
        wordAdapter = new AudioListAdapter(this, translationColumn, englishColumn);
        wordAdapter.notifyDataSetChanged();
        wordList.setAdapter(wordAdapter);
        wordList.invalidateViews();
        wordList.setVisibility(View.VISIBLE);
        wordList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (AppState.selectedSection == 1) {
                }
                if (AppState.selectedSection == 2) {
                }
                if (AppState.selectedSection == 3) {
                }
                if (AppState.selectedSection == 4) {
                }
                if (AppState.selectedSection == 5) {
                }
                if (AppState.selectedSection == 6) {
                }
            }
        });
        // Takes the same exit path as onBackPressed, without the default back handling.
        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                resetPlayer();
                if (AppState.counter == 7) {
                    AppState.counter = 1;
                    AdHelper.showInterstitial("google_only", AppState.interstitialAdRequest, fbInterstitialAd, AppState.activity, AppState.loadedInterstitial, true, null);
                } else {
                    AppState.counter++;
                    closeActivity();
                }
            }
        });
        // Shows only the English column for the current section; the translation column button
        // shows only translations, and the both-columns button shows both.
        englishColumnButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (AppState.selectedSection == 1) {
                    setTitle(titles.get(0));
                    loadEnglishWords(19, 60);
                    AppState.currentWordStart = 19;
                }
                if (AppState.selectedSection == 2) {
                    setTitle(titles.get(1));
                    loadEnglishWords(79, 26);
                    AppState.currentWordStart = 79;
                }
                if (AppState.selectedSection == 3) {
                    setTitle(titles.get(2));
                    loadEnglishWords(6, 13);
                    AppState.currentWordStart = 6;
                }
                if (AppState.selectedSection == 4) {
                    setTitle(titles.get(3));
                    loadEnglishWords(105, 4);
                    AppState.currentWordStart = 105;
                }
                if (AppState.selectedSection == 5) {
                    setTitle(titles.get(4));
                    loadEnglishWords(117, 12);
                    AppState.currentWordStart = 117;
                }
                if (AppState.selectedSection == 6) {
                    setTitle(titles.get(5));
                    loadEnglishWords(109, 8);
                    AppState.currentWordStart = 109;
                }
                // The loader replaced both column arrays, so the previous adapter still points at
                // the old ones. A new adapter is built and set so the list shows the new slice.
                wordAdapter = new AudioListAdapter(Main2Activity.this, translationColumn, englishColumn);
                wordAdapter.notifyDataSetChanged();
                wordList.setAdapter(wordAdapter);
                wordList.invalidateViews();
            }
        });
        translationColumnButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (AppState.selectedSection == 1) {
                    setTitle(titles.get(0));
                    loadTranslations(19, 60);
                    AppState.currentWordStart = 19;
                }
                if (AppState.selectedSection == 2) {
                    setTitle(titles.get(1));
                    loadTranslations(79, 26);
                    AppState.currentWordStart = 79;
                }
                if (AppState.selectedSection == 3) {
                    setTitle(titles.get(2));
                    loadTranslations(6, 13);
                    AppState.currentWordStart = 6;
                }
                if (AppState.selectedSection == 4) {
                    setTitle(titles.get(3));
                    loadTranslations(105, 4);
                    AppState.currentWordStart = 105;
                }
                if (AppState.selectedSection == 5) {
                    setTitle(titles.get(4));
                    loadTranslations(117, 12);
                    AppState.currentWordStart = 117;
                }
                if (AppState.selectedSection == 6) {
                    setTitle(titles.get(5));
                    loadTranslations(109, 8);
                    AppState.currentWordStart = 109;
                }
                // Rebuilt for the same reason as in the English column button, now over a
                // translation-only slice.
                wordAdapter = new AudioListAdapter(Main2Activity.this, translationColumn, englishColumn);
                wordAdapter.notifyDataSetChanged();
                wordList.setAdapter(wordAdapter);
                wordList.invalidateViews();
            }
        });
        bothColumnsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Restores the two-column view that onCreate first shows.
                if (AppState.selectedSection == 1) {
                    setTitle(titles.get(0));
                    loadWordPairs(19, 60);
                    AppState.currentWordStart = 19;
                }
                if (AppState.selectedSection == 2) {
                    setTitle(titles.get(1));
                    loadWordPairs(79, 26);
                    AppState.currentWordStart = 79;
                }
                if (AppState.selectedSection == 3) {
                    setTitle(titles.get(2));
                    loadWordPairs(6, 13);
                    AppState.currentWordStart = 6;
                }
                if (AppState.selectedSection == 4) {
                    setTitle(titles.get(3));
                    loadWordPairs(105, 4);
                    AppState.currentWordStart = 105;
                }
                if (AppState.selectedSection == 5) {
                    setTitle(titles.get(4));
                    loadWordPairs(117, 12);
                    AppState.currentWordStart = 117;
                }
                if (AppState.selectedSection == 6) {
                    setTitle(titles.get(5));
                    loadWordPairs(109, 8);
                    AppState.currentWordStart = 109;
                }
                // A new adapter is needed because loadWordPairs replaced both arrays.
                wordAdapter = new AudioListAdapter(Main2Activity.this, translationColumn, englishColumn);
                wordAdapter.notifyDataSetChanged();
                wordList.setAdapter(wordAdapter);
                wordList.invalidateViews();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Fills the toolbar menu from the menu_main2 resource; returning true makes the menu show.
        getMenuInflater().inflate(R.menu.menu_main2, menu);
        if (AppConfig.storeType.equals("samsung")) {
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        // Each item id is tested separately, and the superclass result is returned in every case,
        // including after closing the screen.
        if (id == R.id.action_rate) {
            AdHelper.openGooglePlay(getApplicationContext(), AppState.packageName);
        }
        if (id == R.id.action_exit) {
            closeActivity();
        }
        if (id == R.id.action_share_appli) {
            shareApp();
        }
        return super.onOptionsItemSelected(item);
    }

    // Fills only the translation column for the given range of words.
    public void loadTranslations(int firstItem, int itemsCount) {
        // Copies translations at indices firstItem to firstItem + itemsCount - 1 into positions 0
        // onward. The English column is filled with empty strings so both arrays have a value at
        // every position. Example: (105, 4) reads indices 105 to 108 into positions 0 to 3. A
        // count of zero gives empty arrays, and a range past the end of translatedWords throws.
        Integer arrayPosition = 0;
        Integer i;
        englishColumn = new String[itemsCount];
        translationColumn = new String[itemsCount];
        for (i = firstItem; i < firstItem + itemsCount; i++) {
            englishColumn[arrayPosition] = "";
            translationColumn[arrayPosition] = translatedWords[i];
            arrayPosition++;
        }
    }

    // Fills only the English column for the given range of words.
    public void loadEnglishWords(int firstItem, int itemsCount) {
        // Mirrors loadTranslations: English words fill positions 0 onward and the translation
        // column gets empty strings, with the same range rules.
        Integer arrayPosition = 0;
        Integer i;
        englishColumn = new String[itemsCount];
        translationColumn = new String[itemsCount];
        for (i = firstItem; i < firstItem + itemsCount; i++) {
            englishColumn[arrayPosition] = englishWords[i];
            translationColumn[arrayPosition] = "";
            arrayPosition++;
        }
    }

    // Fills both columns for the given range of words.
    public void loadWordPairs(int firstItem, int itemsCount) {
        // Copies the same slice into both columns at matching positions, so row n pairs
        // englishWords[firstItem + n] with translatedWords[firstItem + n]. Example: (6, 13) fills
        // rows 0 to 12 from indices 6 to 18.
        Integer arrayPosition = 0;
        Integer i;
        englishColumn = new String[itemsCount];
        translationColumn = new String[itemsCount];
        for (i = firstItem; i < firstItem + itemsCount; i++) {
            englishColumn[arrayPosition] = englishWords[i];
            translationColumn[arrayPosition] = translatedWords[i];
            arrayPosition++;
        }
    }

    public void closeActivity() {
        // Every exit path on this screen ends here, including the close timer run after an
        // interstitial.
        finish();
    }

    public void resetPlayer() {
        // reset puts the shared player back in its idle state and stops any sound. Because the
        // player lives in AppState, this also stops sound started by other screens. The null check
        // covers visits made before any player exists.
        if (AppState.mediaPlayer != null) {
            AppState.mediaPlayer.reset();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
    }

    @Override
    protected void onDestroy() {
        // The shared player outlives this screen, so its listeners no longer point here.
        if (AppState.mediaPlayer != null) {
            AppState.mediaPlayer.setOnCompletionListener(null);
            AppState.mediaPlayer.setOnPreparedListener(null);
        }
        super.onDestroy();
    }
}
