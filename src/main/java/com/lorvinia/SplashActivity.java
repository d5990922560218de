package com.lorvinia;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import chinese.courses.offline.R;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Startup screen. It resets shared state in AdHelper.AppState, starts consent and ad SDK setup,
 * and shows a timed loading counter before moving on to MainActivity.
 */
public class SplashActivity extends AppCompatActivity implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    String progressText;
    static TextView loadingMessageView;
    static TextView loadingCounterView;
    static TextView appTitleView;
    static TextView lessonNumberView;
    TextView versionView;
    static Button continueButton;
    private ProgressBar progressBar;
    // The running splash timer, cancelled when the splash is destroyed
    private CountDownTimer splashTimer;
    private AppOpenAd appOpenAd = null;
    private final String tag = SplashActivity.class.getSimpleName();

    // Initialisez les compteurs pour les ticks et la progression de notre minuterie de rebond
    static Integer tickCount;
    /**
     * These boxed counters and the static views are used by the static updater. onCreate must set
     * both counters to 0 before any timer starts, or unboxing null throws.
     */
    static Integer progressCount;
    private com.google.android.gms.ads.FullScreenContentCallback appOpenContentCallback;
    private AppOpenAd.AppOpenAdLoadCallback adLoadCallback;
    // Déclare une instance de l'AdLoader
    private AdLoader adLoader;
    // Dernière activité démarrée
    private Activity currentActivity;

    // Met à jour le texte du message de chargement, en faisant défiler les points selon le compteur de ticks.
    public static void updateLoadingText(int tickCount) {
        // Le reste modulo 4 détermine le nombre de points affichés
        // et le compteur de progression n'avance que lorsque ce reste est égal à 1
        int rest = tickCount % 4;
        // Dès que le rest correspond à 1, incrémenter le compteur de progression
        if (rest == 1) {
            // Worked example: the 7000 ms timer ticking every 250 ms gives about 28 ticks. rest is
            // 1 at ticks 1, 5, …, 25, so the counter ends at 7, matching the "/ 7" label.
            progressCount++;
            loadingCounterView.setText("( " + progressCount + " / 7 )");
        }
        // Mettre l'instruction "Loading file" sur la base du rest (4)
        if (rest == 0) {
            loadingMessageView.setText("Loading files");
        }
        if (rest == 1) {
            loadingMessageView.setText("Loading files .");
        }
        if (rest == 2) {
            loadingMessageView.setText("Loading files . .");
        }
        if (rest == 3) {
            loadingMessageView.setText("Loading files . . .");
        }
    }

    // La méthode 'openMainActivity' lance l'activité principale, depuis l'écran de démarrage
    public void openMainActivity() {
        Intent mainActivity = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(mainActivity);  // Opens the activity
        finish();  // Closes the splash activity
    }

    @Override
    public void onBackPressed() {
        resetAdState();
        exitSplash();
        Diagnostics.logEvent(Diagnostics.EVENT_BACK_PRESSED);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);  // Fenêtre sans barre de titre
        // Cache le volet des notifications et autres attributs de la barre de titre en mode plein écran
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        // Forcer l'orientation portrait
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Cacher la barre d'action
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null){
            supportActionBar.hide();
        }
        // Shared flags are reset every time the splash is created, and a fresh shared MediaPlayer
        // is created below. AudioListAdapter plays through that player and MainActivity.onDestroy
        // releases it. MainActivity counts launches up from this 1.
        AdHelper.AppState.launchCount = 1;
        AdHelper.AppState.adsEnabled = true;
        Diagnostics.loggingEnabled = false;
        Diagnostics.logLevel = 1;
        AdHelper.AppState.debugMode = false;
        // Instancier le lecteur audio partagé, après avoir libéré celui d'un écran de démarrage
        // précédent dont l'écran principal ne s'est jamais ouvert
        if (AdHelper.AppState.mediaPlayer != null) {
            AdHelper.AppState.mediaPlayer.release();
        }
        AdHelper.AppState.mediaPlayer = new MediaPlayer();
        // Initialiser les compteurs de ticks et de progression
        tickCount = 0;
        progressCount = 0;
        // Enregistrer l'instance de l'activité de démarrage
        AdHelper.AppState.splashActivity = this;
        // Fixer l'activité de la page principale comme inactive au début
        AdHelper.AppState.isMainVisible = false;
        // Définir le contexte de l'application unique
        AdHelper.AppState.appContext = getApplicationContext();
        // Préparer les intentions des activités de contenu
        AdHelper.AppState.mainIntent = new Intent(SplashActivity.this, MainActivity.class);
        AdHelper.AppState.main2Intent = new Intent(SplashActivity.this, Main2Activity.class);
        // Rechercher l'identifiant des textView sur l'écran d'accueil
        loadingCounterView = findViewById(R.id.textViewSplash1);
        loadingMessageView = findViewById(R.id.textViewSplash2);
        appTitleView = findViewById(R.id.AppTitle);
        lessonNumberView = findViewById(R.id.LessonNumber);
        versionView = findViewById(R.id.VersionApplication);
        continueButton = findViewById(R.id.button11);
        progressBar = findViewById(R.id.progressBar2);

        versionView.setText(getResources().getString(R.string.txt6) + " : (" + AdHelper.getVersionName(getApplicationContext()) + ")");
        // The lesson number shown is fixed at 2.
        lessonNumberView.setText(getResources().getString(R.string.txt5) + " : (2)");

        // Demander la mise à jour des informations de consentement de l'utilisateur

        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        // When the user's consent is required, the consent form is shown. The ad requests below
        // run at once only if an earlier consent allows them, else once the form is dismissed.
        consentInfo = UserMessagingPlatform.getConsentInformation(this);
        final boolean adsAllowedAtStart = consentInfo.canRequestAds();
        consentInfo.requestConsentInfoUpdate(
                this,
                params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        // Cette méthode est appelée une fois que les informations sur le consentement sont mises à jour.
                        UserMessagingPlatform.loadAndShowConsentFormIfRequired(SplashActivity.this, formError -> {
                            if (AdHelper.AppState.adsEnabled && !adsAllowedAtStart && consentInfo.canRequestAds()) {
                                new Thread(() -> initMobileAds()).start();
                                if (adLoader != null) {
                                    adLoader.loadAd(AdHelper.AppState.appContext);
                                }
                            }
                        });
                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(FormError formError) {
                        // Cette méthode est appelée s'il y a une erreur lors de la mise à jour des informations de consentement.
                    }
                });

        // Ad setup runs only when adsEnabled, which onCreate has just set to true. AdMob
        // initialization runs on its own thread so it does not block the UI thread.
        if (AdHelper.AppState.adsEnabled) {
            // Activity.registerActivityLifecycleCallbacks exists only from API 29 (Q). On older
            // devices these callbacks never fire here and currentActivity stays null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                registerActivityLifecycleCallbacks(this);
            }

            // Initialiser l'AdMob SDK sur un thread en arrière-plan.

            if (adsAllowedAtStart) {
                new Thread(() -> initMobileAds()).start();
            }

            // Enregistrer l'activité comme observateur du cycle de vie de l'application
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

            // Initialiser le processus de loader (après l'enregistrement comme observateur du cycle de vie)
            adLoader = new AdLoader();

            // Déclarez le booléen pour suivre le chargement en cours de la page de démarrage
            AdHelper.AppState.splashLoading = true;

            // Demander à l'instance de loader de commencer
            if (adsAllowedAtStart) {
                adLoader.loadAd(AdHelper.AppState.appContext);
            }

            // Initialiser la minuterie de dépassement de la répartition de l'annonce, avec une durée de 160 millisecondes
            // et un tick de 80 millisecondes

            AdHelper.AppState.adTimeoutTimer = new CountDownTimer(160, 80) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                }
            };

            // Initialiser l'Audience Network Framework (Facebook Ads)

            AudienceNetworkAds.initialize(this);
            AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        }

        // Enregistrer un ClickListener pour le bouton de la page d'accueil "continue'

        continueButton.setOnClickListener(new View.OnClickListener() {
            // The button is made visible only when the 7-second ads timer ends. Without ads, the
            // 2-second timer opens MainActivity by itself.
            @Override
            public void onClick(View v) {
                // Modifier la valeur du booléen du flux de page de démarrage en fonction de l'action de l'utilisateur
                AdHelper.AppState.splashLoading = false;

                // Libérer la variable de référence de l'annonce d'ouverture (pour rendre l'objet GC-able))
                appOpenAd = null;

                // Libérer la variable de référence du loader d'annonces (pour rendre l'objet GC-able)
                adLoader = null;

                // Lancer l'activité de contenu principale
                openMainActivity();
            }
        });

        // Ads path: 7000 ms at 250 ms ticks drives the dotted text and the 1 to 7 counter. The
        // user then continues with the button.
        if (AdHelper.AppState.adsEnabled) {
            int screenOrientation = getResources().getConfiguration().orientation;

            // Instance de minuterie imbriquée utilisée pour la page de garde de l'application

            splashTimer = new CountDownTimer(7000, 250) {
                // Méthode 'onTick' de de la minuterie imbriquée, utilisée pour la page de garde de l'application
                public void onTick(long millisUntilFinished) {
                    tickCount++;

                    // The bound of 33 is above the roughly 28 ticks this timer gives, so in
                    // practice every tick updates the text.
                    if (tickCount < 33) {
                        updateLoadingText(tickCount);
                    }

                }
                // Méthode 'onFinish' de de la minuterie imbriquée, utilisée pour la page de garde de l'application

                public void onFinish() {
                    continueButton.setVisibility(View.VISIBLE);
                    // These views disappear but keep their layout space.
                    progressBar.setVisibility(View.INVISIBLE);
                    loadingCounterView.setVisibility(View.INVISIBLE);
                    loadingMessageView.setVisibility(View.INVISIBLE);
                }

            }.start();

        } else {

            // Instance d'une autre minuterie imbriquée utilisée pour la page de garde de l'application, avec une durée de 2 secondes

            splashTimer = new CountDownTimer(2000, 1000) {
                public void onTick(long millisUntilFinished) {
                    tickCount++;
                    // With 2000 ms at 1000 ms ticks the counter shows about "( 1 / 2 )" then "( 2
                    // / 2 )". The bound of 10 is never reached in that span.
                    if (tickCount < 10) {
                        progressText = "( " + tickCount.toString() + " / 2 )";
                        loadingCounterView.setText(progressText);
                    }
                }

                // openMainActivity also finishes the splash, so back does not return to it.
                public void onFinish() {
                    // Lancer la page de contenu principale
                    openMainActivity();
                }

            }.start();

        }
    }

    @Override
    protected void onDestroy() {
        splashTimer.cancel();
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
        this.resetAdState();
        Diagnostics.logEvent(Diagnostics.EVENT_DESTROY);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        this.resetAdState();
        Diagnostics.logEvent(Diagnostics.EVENT_PAUSE);
        super.onPause();
    }

    @Override
    public void onResume() {
        Diagnostics.logEvent(Diagnostics.EVENT_RESUME);
        super.onResume();
    }

    @Override
    protected void onStart() {
        Diagnostics.logEvent(Diagnostics.EVENT_START);
        super.onStart();
    }

    /**
     * Called when the activity is no longer visible to the user, because
     * another activity has been resumed and is covering this one. This
     * may happen either because a new activity is being started, an existing
     * one is being brought in front of this one, or this one is being
     * destroyed.
     * <p>
     * The counterpart to {@link #onStart}.
     */

    @Override
    protected void onStop() {
        this.resetAdState();
        Diagnostics.logEvent(Diagnostics.EVENT_STOP);
        super.onStop();
    }

    /**
     * Called from back, pause, stop and destroy, so any interruption of the splash, even a brief
     * one, drops the held ad and the loader. It acts only when ads are enabled.
     */
    protected void resetAdState() {

        // Réinitialiser le suivi pour le lancement des pages de démarrage et de contenu principal
        if (AdHelper.AppState.adsEnabled) {
            AdHelper.AppState.splashLoading = false;
            appOpenAd = null;
            adLoader = null;
        }
    }

    // Rappel appelé une fois le SDK AdMob initialisé
    private static void onAdsInitialized(InitializationStatus initializationStatus) {
    }

    // Initialiser le SDK AdMob
    private void initMobileAds() {
        // Runs on the background thread started in onCreate. The completion callback does nothing.
        MobileAds.initialize(this, initializationStatus -> onAdsInitialized(initializationStatus));
    }

    // Les méthodes ci-dessous font partie de la suite d'interface
    // définie par l'interface 'ActivityLifecycleCallbacks''

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Records the last started activity seen through this activity's own registration.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    public void exitSplash() {
        finish();
    }

    // Sous-classe représentant l'objet de logique pour le chargement des annonces
    private class AdLoader {
        private long lastLoadTime = 0;
        private boolean isLoading = false;        // Suivre si une requête d'annonce est en cours
        private boolean requested = false;     // Gérer le flux de la requête

        public AdLoader() {
        }

        // La méthode 'loadAd' demande une annonce si aucune requête n'est en cours et qu'aucune annonce n'est chargée

        private void loadAd(Context context) {
            // Préparer les rappels de l'annonce

            appOpenContentCallback = AdHelper.createFullScreenContentCallback(AdHelper.AppState.interstitialTimer, AdHelper.AppState.interstitialTimer);
            adLoadCallback = AdHelper.createAppOpenAdLoadCallback(AdHelper.AppState.debugMode, appOpenContentCallback, AdHelper.AppState.splashActivity);

            // The callbacks above are rebuilt on every call, even when this guard returns early.
            if (isLoading || isAdReady()) {
                return;
            }

            // The load is asynchronous. isLoading is cleared right after the request is issued
            // unless keepRequesting is set, so only with keepRequesting does it block a second
            // call.
            isLoading = true;
            // Créer une requête d'annonce avec un ID d'unité d'annonce dédié.
            AdRequest request = new AdRequest.Builder().build();
            if (AdHelper.AppState.debugMode == false) {
                // Charger l'annonce avec l'identifiant de production
                AppOpenAd.load(context, AppConfig.appOpenAdUnitId, request, 1, adLoadCallback);
            } else {
                // Charger l'annonce avec l'identifiant de test
                AppOpenAd.load(context, "ca-app-pub-3940256099942544/9257395921", request, 1, adLoadCallback);
            }

            // Réinitialiser le drapeau d'activation de la requête
            if (!AdHelper.AppState.keepRequesting) {
                isLoading = false;
            }
        }

        /**
         * Reads the outer activity's appOpenAd field, which the continue button and
         * resetAdState set to null.
         */
        private boolean isAdReady() {
            // Indique si une annonce est déjà chargée
            return (appOpenAd != null);
        }
    }

    private ConsentInformation consentInfo;

}
