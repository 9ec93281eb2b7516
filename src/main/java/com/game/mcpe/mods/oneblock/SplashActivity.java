/*
 * Runs the splash screen's startup chain, in which each step starts the next from its own async
 * callback. First it fetches remote config into the shared Application instance and then requests
 * consent. If ads are enabled, it starts the ads SDK, shows an app-open ad, and then loads a
 * native ad into the layout. Every route ends in a countdown that reveals a "next" button, which
 * shows a fullscreen native ad before opening MainActivity. When consent fails or ads are
 * disabled, the ad steps are skipped and the countdown is zero.
 */
package com.game.mcpe.mods.oneblock;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.tenjin.android.TenjinSDK;

public class SplashActivity extends AppCompatActivity {

    private static final String LOG_TAG = "SPLASH";
    /**
     * Kept as a field so the consent state requested in initConsent stays reachable after the
     * callbacks return.
     */
    private ConsentInformation consentInformation;
    /**
     * Whole seconds left on the current countdown, rounded up by onTick and reset to 0 by
     * onFinish.
     */
    private long secondsRemaining;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);


        // Nothing else happens here, because every later step waits on the remote config result.
        initFirebase();


    }

    private void initFirebase() {
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        // A one-second minimum fetch interval means almost every launch fetches fresh values
        // instead of using the cache.
        long cacheExpiration = 1;

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(cacheExpiration)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {

                        // onComplete fires whether the fetch succeeded or failed, so these reads
                        // may return previously activated values or the XML defaults.
                        Application.getInstance().isAdsEnabled = mFirebaseRemoteConfig.getBoolean("isAdsEnabled");
                        Application.getInstance().mods = mFirebaseRemoteConfig.getString("mods_new");
                        Application.getInstance().koef = mFirebaseRemoteConfig.getDouble("koef");
                        // Consent starts before the fallback below, but both run in this callback
                        // on the main thread, so mods is filled before any later callback reads
                        // it.
                        initConsent();

                        // Fall back to the bundled mod list when remote config has none
                        if (Application.getInstance().mods.isEmpty()) {
                            Application.getInstance().mods = Application.getInstance().loadJSONFromAsset();
                        }
                    }
                });
    }

    private void initConsent() {
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .build();

        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                () -> {
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                            this,
                            formError -> {
                                // Reached after the form closes, or right away when no form is
                                // required, so the ads choice is made only once consent has
                                // settled.
                                if (Application.getInstance().isAdsEnabled) {
                                    initAdMob();
                                } else {
                                    findViewById(R.id.loading).setVisibility(View.GONE);
                                    // A zero-length countdown finishes without any tick, so the
                                    // next button appears almost at once.
                                    createTimer(0);

                                }

                            });
                },
                formError -> {
                    // If the consent info update fails, ads are never started, whatever
                    // isAdsEnabled says.
                    findViewById(R.id.loading).setVisibility(View.GONE);
                    createTimer(0);
                });
    }

    private void initAdMob() {
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, initializationStatus -> {
            // Everything ad-related waits for SDK initialization, because loading earlier could
            // run before the SDK is ready.
            loadAppOpen();
            Application.getInstance().appOpenAdManager = new Application.AppOpenAdManager();
            Application.getInstance().appOpenAdManager.loadAd(this);
            initTenjin();
        });
    }

    private void initTenjin() {
        TenjinSDK instance = TenjinSDK.getInstance(this, Application.tenjinId);
        instance.setAppStore(TenjinSDK.AppStoreType.googleplay);
        // Tenjin reads the opt-in state from the consent platform, which initConsent has already
        // resolved.
        instance.optInOutUsingCMP();
        instance.connect();
    }


    private void loadAppOpen() {
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(this, UtilsKt.appOpenId, request,
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        Log.d(LOG_TAG, "Ad was loaded.");
                        // Each paid event is reported twice, once through UtilsKt and once to
                        // Tenjin.
                        ad.setOnPaidEventListener(adValue -> {
                            UtilsKt.sendAdImpression(SplashActivity.this, UtilsKt.appOpenId, adValue);
                            TenjinSDK.getInstance(SplashActivity.this, Application.tenjinId).eventAdImpressionAdMob(adValue, ad);
                        });
                        // The native ad loads right after show(), so it loads while the app-open
                        // ad covers the screen.
                        ad.show(SplashActivity.this);
                        initNativeAds();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("CASee", loadAdError.getMessage());
                        // A failed app-open load still continues to native ads, so the splash
                        // never stalls at this step.
                        initNativeAds();
                    }
                });
    }

    private void initNativeAds() {
        AdLoader adLoader = new AdLoader.Builder(this, "YOUR_NATIVE_AD_UNIT_ID")
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // The template is shown and the spinner hidden only once a native ad has
                        // actually arrived.
                        TemplateView template = findViewById(R.id.native_ad);
                        template.setNativeAd(nativeAd);
                        template.setVisibility(View.VISIBLE);
                        findViewById(R.id.loading).setVisibility(View.GONE);
                        nativeAd.setOnPaidEventListener(adValue -> {
                            UtilsKt.sendAdImpression(SplashActivity.this,"YOUR_NATIVE_AD_UNIT_ID", adValue);
                            TenjinSDK.getInstance(SplashActivity.this, Application.tenjinId).eventAdImpressionAdMob(adValue, nativeAd);
                        });
                        // The fullscreen native ad is preloaded here so that it is ready when the
                        // next button is pressed.
                        NativeFullscreenAdsKt.loadFullscreenNativeAd(SplashActivity.this);
                        // The two-second timer gives the native ad a short display time before the
                        // next button appears.
                        createTimer(2);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // On failure the same preload and two-second timer run, so the flow goes
                        // on without the inline ad.
                        findViewById(R.id.native_ad).setVisibility(View.GONE);
                        findViewById(R.id.loading).setVisibility(View.GONE);
                        NativeFullscreenAdsKt.loadFullscreenNativeAd(SplashActivity.this);
                        createTimer( 2);
                    }

                    @Override
                    public void onAdClicked() {
                        findViewById(R.id.native_ad).setVisibility(View.GONE);
                        // A click hides the current ad and loads a new one; if that load succeeds,
                        // it starts another two-second timer.
                        initNativeAds();
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .build())
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    private void createTimer(long seconds) {
        final CountDownTimer countDownTimer =
                new CountDownTimer(seconds * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Integer division plus one rounds up; for example, 1500 ms left gives 1 +
                        // 1 = 2 seconds.
                        secondsRemaining = ((millisUntilFinished / 1000) + 1);
                    }

                    @Override
                    public void onFinish() {
                        secondsRemaining = 0;
                        // The button is revealed only here, so the user cannot leave the splash
                        // before the countdown ends.
                        findViewById(R.id.next).setVisibility(View.VISIBLE);
                        findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // MainActivity opens only when tryShowNativeAds calls closed(), so
                                // that callback decides when navigation happens.
                                NativeFullscreenAdsKt.tryShowNativeAds(SplashActivity.this, findViewById(R.id.admob_fullscreen), new onNativeClosed() {
                                    @Override
                                    public void closed() {
                                        startMainActivity();
                                    }
                                });

                            }
                        });
                    }
                };
        countDownTimer.start();
    }


    public void startMainActivity() {
        // The splash is not finished here, so it stays on the back stack beneath MainActivity.
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
    }

}
