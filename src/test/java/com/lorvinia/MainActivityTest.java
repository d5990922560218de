/*
 * Robolectric tests for the category screen. They check that the six buttons open lists with
 * matching titles, that a failed AdMob banner gives way to the Audience Network one on both
 * screens, that the menu follows AppConfig.storeType, and that share and exit work. storeType is
 * static, so the @After method puts it back to google after the test that switches it. assertShare
 * is also used by the word-list tests.
 */
package com.lorvinia;

import static com.lorvinia.Screens.idle;
import static com.lorvinia.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import chinese.courses.offline.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void restoreStore() {
        AppConfig.storeType = "google";
    }

    @Test
    public void eachCategoryButtonOpensTheWordListOnItsCategory() {
        MainActivity main = Screens.categoryScreen();
        assertEquals(AppConfig.appTitle, main.getTitle().toString());
        for (int category = 1; category <= 6; category++) {
            Main2Activity list = Screens.wordList(main, category);
            assertEquals("Category " + category, list.getTitle().toString());
        }
    }

    @Test
    public void googleBannerGivesWayToAudienceNetworkAfterAFailedLoad() {
        MainActivity main = Screens.categoryScreen();
        assertFallback(main.findViewById(R.id.row7));
        assertFallback(Screens.wordList(main, 1).findViewById(R.id.linearADS4));
    }

    private static void assertFallback(LinearLayout row) {
        AdView google = (AdView) row.getChildAt(0);
        // Feeds a failure straight to the listener the row's AdMob banner was given.
        google.getAdListener().onAdFailedToLoad(new LoadAdError(3, "no fill", "test"));
        // The swap is not made inside the callback: the AdMob view stays until 100 ms of looper
        // time have run, after which the row holds only the Audience Network banner.
        assertSame(google, row.getChildAt(0));
        idle(100);
        assertEquals(1, row.getChildCount());
        assertTrue(row.getChildAt(0) instanceof com.facebook.ads.AdView);
    }

    @Test
    public void menuOpensTheStoreThatStoreTypeNames() {
        MainActivity main = Screens.categoryScreen();
        assertStorePage(main, R.id.action_rate, "market://details?id=chinese.courses.offline");
        // Under the google store type, download items also go to market pages, here for
        // AppConfig.downloadLinkFourth.
        assertStorePage(main, R.id.action_download_fourth, "market://details?id=" + AppConfig.downloadLinkFourth);

        AppConfig.storeType = "samsung";
        // A new screen is built so that its menu is set up under the samsung store type.
        main = Screens.categoryScreen();
        assertStorePage(main, R.id.action_rate, "samsungapps://ProductDetail/chinese.courses.offline");
        assertStorePage(main, R.id.action_download_first, "samsungapps://ProductDetail/" + AppConfig.downloadLinkFirst);
        // Menu visibility is read only after 100 ms of looper time; under samsung, download item
        // one shows while items three and four are hidden.
        idle(100);
        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        assertTrue(menu.findItem(R.id.action_download_first).isVisible());
        assertFalse(menu.findItem(R.id.action_download_third).isVisible());
        assertFalse(menu.findItem(R.id.action_download_fourth).isVisible());

        AppConfig.storeType = "none";
        // The same screen, without a rebuild, sees the change at click time: with store type none,
        // the rate item starts nothing.
        shadowOf(main).clickMenuItem(R.id.action_rate);
        assertNull(nextStarted());
    }

    private static void assertStorePage(Activity screen, int item, String page) {
        shadowOf(screen).clickMenuItem(item);
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(page, store.getDataString());
    }

    @Test
    public void shareOffersThePlayLinkAndExitClosesTheScreen() {
        MainActivity main = Screens.categoryScreen();
        assertShare(main);
        shadowOf(main).clickMenuItem(R.id.action_exit);
        assertTrue(main.isFinishing());
    }

    /**
     * The share item starts a chooser that wraps a send intent; its subject names the course and
     * its text is the Play page address.
     */
    static void assertShare(Activity screen) {
        shadowOf(screen).clickMenuItem(R.id.action_share_appli);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Share(Learning Chinese language)", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://play.google.com/store/apps/details?id=chinese.courses.offline", share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
