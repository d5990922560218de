package com.lorvinia;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import chinese.courses.offline.R;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import com.google.android.gms.ads.AdListener;

/**
 * Main screen with six category buttons, an optional ad row, and an overflow menu for store links,
 * sharing and exit.
 */
public class MainActivity extends AppCompatActivity {

    ImageButton categoryButton1;
    ImageButton categoryButton2;
    ImageButton categoryButton3;
    ImageButton categoryButton4;
    ImageButton categoryButton5;
    ImageButton categoryButton6;


    private static AdView fbBannerAd;
    static com.google.android.gms.ads.AdView googleBannerAd;

    private LinearLayout adRow;

    private static AdListener adListener;
    private static com.facebook.ads.AdListener fbAdListener;

    /**
     * Builds the ad view for the given network and passes both static views to
     * AdHelper.loadBannerAd. Only "google" and "fb" build a view. Any other value builds none but
     * still calls the loader, and a null type throws on equals.
     */
    public static void showAd(String adNetworkType, LinearLayout adRow, Activity activity) {
        if (adNetworkType.equals("google")) {
            googleBannerAd = new com.google.android.gms.ads.AdView(activity);
            googleBannerAd.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        }

        // Créer la bannière Audience Network lorsque le fournisseur est FB

        if (adNetworkType.equals("fb")) {
            fbBannerAd = new AdView(activity, AppConfig.fbInterstitialPlacementId, AdSize.BANNER_HEIGHT_90);
        }

        // Both static views are passed whether or not this call built them. The other one keeps
        // its value from an earlier call, or from an earlier activity, and is null if none was
        // ever built.
        AdHelper.loadBannerAd(AppConfig.bannerAdUnitId, adNetworkType, adRow, googleBannerAd, adListener, fbBannerAd, fbAdListener, null, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Forcer l'orientation portrait
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Envoyer l'instance de l'activité courante au gestionnaire de la classe d'aide
        AdHelper.AppState.mainActivity = this;
        // Basculer la visibilité de l'activité courante
        AdHelper.AppState.isMainVisible = true;

        // Répartir les boutons de catégorie, sur l'écran de l'activité courante
        categoryButton1 = findViewById(R.id.imageButton1);
        categoryButton2 = findViewById(R.id.imageButton2);
        categoryButton3 = findViewById(R.id.imageButton3);
        categoryButton4 = findViewById(R.id.imageButton4);
        categoryButton5 = findViewById(R.id.imageButton5);
        categoryButton6 = findViewById(R.id.imageButton6);

        // Mettre en évidence le titre du cours actuel, sur l'écran de l'activité principale
        setTitle(AppConfig.appTitle);

        // Call the getApplicationContext() method and then obtain the getPackageName() package for the application's context.
        AdHelper.AppState.packageName = getApplicationContext().getPackageName();

        // Everything here, including the adRow lookup, runs only when ads are enabled. Otherwise
        // adRow stays null.
        if (AdHelper.AppState.adsEnabled) {

            // Cette minuterie affiche la bannière Audience Network à son expiration,
            // en appelant la méthode 'showAd' de l'activité principale
            AdHelper.AppState.fbTimer = new CountDownTimer(100, 50) {
                @Override
                public void onFinish() {
                    // The anonymous timer reads the adRow field when it finishes, not when it is
                    // created, so assigning adRow further down in onCreate is still early enough.
                    showAd("fb", adRow, AdHelper.AppState.mainActivity);
                }

                @Override
                public void onTick(long millisUntilFinished) {
                }
            };

            // Prépare l'AdMob et le récepteur d'événements d'Audience Network Ad
            adListener = AdHelper.createAdListener(AdHelper.AppState.debugMode, AdHelper.AppState.fbTimer);
            fbAdListener = AdHelper.createFbAdListener(null);

            // Répartir les gestionnaires de bannières publicitaires sur l'écran de l'activité actuelle
            adRow = findViewById(R.id.row7);

            adRow.setVisibility(View.VISIBLE);
            if (AdHelper.AppState.adsEnabled) {
                // mainActivity was set to this earlier in onCreate, so the AdMob view is built
                // with this activity.
                showAd("google", adRow, AdHelper.AppState.mainActivity);
            } else {
                adRow.setVisibility(View.GONE);
            }
        }

        // Each button stores the same number as both category and lesson in shared state before
        // opening Main2Activity, so both values are in place when it starts.
        categoryButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AdHelper.AppState.selectedSection = 1;
                AdHelper.AppState.selectedLesson = 1;
                openMain2Activity();
            }
        });

        categoryButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AdHelper.AppState.selectedSection = 2;
                AdHelper.AppState.selectedLesson = 2;
                openMain2Activity();
            }
        });

        categoryButton3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AdHelper.AppState.selectedSection = 3;
                AdHelper.AppState.selectedLesson = 3;
                openMain2Activity();
            }
        });

        categoryButton4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AdHelper.AppState.selectedSection = 4;
                AdHelper.AppState.selectedLesson = 4;
                openMain2Activity();
            }
        });

        categoryButton5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AdHelper.AppState.selectedSection = 5;
                AdHelper.AppState.selectedLesson = 5;
                openMain2Activity();
            }
        });

        categoryButton6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AdHelper.AppState.selectedSection = 6;
                AdHelper.AppState.selectedLesson = 6;
                openMain2Activity();
            }
        });

        // SplashActivity sets launchCount to 1, so the first main screen after a splash logs 2,
        // and every further onCreate adds one.
        AdHelper.AppState.launchCount++;

        if (AdHelper.AppState.debugMode) {
            Log.d(Diagnostics.TAG, " compteur = " + AdHelper.AppState.launchCount);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Insère le menu; cela ajoute des éléments à la barre d'action s'il est présent.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Retirer les éléments de téléchargement de la boîte de dépassement de la barre d'action (option uniquement pour Google)
        if (AppConfig.storeType.equals("samsung")) {
            // Hide only the items the inflated menu actually contains. findItem returns null for
            // an absent id.
            if (menu.findItem(R.id.action_download_third) != null) {
                menu.findItem(R.id.action_download_third).setVisible(false);
            }
            if (menu.findItem(R.id.action_download_fourth) != null) {
                menu.findItem(R.id.action_download_fourth).setVisible(false);
            }
        }
        // Returning true lets the menu be shown.
        return true;
    }

    /**
     * Called when the activity is about to be destroyed.
     */

    @Override
    protected void onDestroy() {

        // Destroy the AdView.
        if (fbBannerAd != null) {
            fbBannerAd.destroy();
        }
        if (googleBannerAd != null) {
            googleBannerAd = null;
        }

        if (AdHelper.AppState.mediaPlayer != null) {
            // Releases the shared player created in SplashActivity. A released MediaPlayer cannot
            // be used again, so playback needs a new one from a fresh splash.
            AdHelper.AppState.mediaPlayer.release();
        }

        super.onDestroy();
    }


    /**
     * Store links depend on storeType: only "samsung" and "google" open a store. With any other
     * value only exit and share act. Ids are tested with separate ifs, and the result of super is
     * always returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Gère les clics sur les éléments de la barre d'action ici.
        int id = item.getItemId();

        // Rediriger les utilisateurs vers la page d'accueil du store Samsung

        if (AppConfig.storeType.equals("samsung")) {

            if (id == R.id.action_rate) {
                // Rating opens this app's own page, using the package name stored in onCreate.
                AdHelper.openSamsungStore(getApplicationContext(), AdHelper.AppState.packageName);
            }

            // Open the Samsung store to download the specified package

            if (id == R.id.action_download_first) {
                // The downloadLink values go where a package name is expected.
                AdHelper.openSamsungStore(getApplicationContext(), AppConfig.downloadLinkFirst);
            }

            // Open the Samsung store to download the specified package

            if (id == R.id.action_download_third) {
                AdHelper.openSamsungStore(getApplicationContext(), AppConfig.downloadLinkThird);
            }

            // Open the Samsung store to download the specified package

            if (id == R.id.action_download_fourth) {
                AdHelper.openSamsungStore(getApplicationContext(), AppConfig.downloadLinkFourth);
            }
        }

        // Rediriger les utilisateurs vers la page d'accueil du store Google Play

        if (AppConfig.storeType.equals("google")) {

            if (id == R.id.action_rate) {
                AdHelper.openGooglePlay(getApplicationContext(), AdHelper.AppState.packageName);
            }

            // Open Google Play to download the specified package

            if (id == R.id.action_download_first) {
                AdHelper.openGooglePlay(getApplicationContext(), AppConfig.downloadLinkFirst);
            }

            // Open Google Play to download the specified package

            if (id == R.id.action_download_third) {
                AdHelper.openGooglePlay(getApplicationContext(), AppConfig.downloadLinkThird);
            }

            // Open Google Play to download the specified package

            if (id == R.id.action_download_fourth) {
                AdHelper.openGooglePlay(getApplicationContext(), AppConfig.downloadLinkFourth);
            }
        }

        // Arrêter l'application sur le clic de l'utilisateur
        if (id == R.id.action_exit) {
            finish();
        }

        // Partager l'application à l'aide du chooser Android
        if (id == R.id.action_share_appli) {
            shareApp();
        }

        return super.onOptionsItemSelected(item);
    }


    // Partage l'application à l'aide de l'Android Chooser
    public void shareApp() {

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The shared link always points to a Google Play page, whatever storeType is. It is built
        // from the package name stored in onCreate.
        String shareLink = "https://play.google.com/store/apps/details?id=" + AdHelper.AppState.packageName;
        intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.txt7) + "(" + AppConfig.appTitle + ")");
        intent.putExtra(Intent.EXTRA_TEXT, shareLink);
        startActivity(Intent.createChooser(intent, "share to:"));
    }

    public void openMain2Activity() {
        // This activity is not finished, so back returns to the category screen.
        Intent main2Activity = new Intent(this, Main2Activity.class);
        startActivity(main2Activity);
    }

}
