/*
 * Runs a consent step, then either starts ads or moves on; the next screen is SelectLanguage until
 * a language has been saved, and HomeScreen after that. onCreate passes requestConsent and
 * onConsentFailed to consentHelper.b; requestConsent hands onConsentComplete to f_2.b, which
 * checks consentHelper.a() to choose between initAds and going straight on. initAds runs at most
 * once, adds the banner, and through loadBanner starts the interstitial; the interstitial's
 * callbacks are what call goToNextScreen on the ad path, and the ad is shown as soon as it
 * arrives.
 */
package com.gardatix.airplanephotoframes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import b5.c_2;
import b5.e_2;
import b5.f_2;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.concurrent.atomic.AtomicBoolean;

import l2.d_2;
import l2.g_2;
import l2.h_2;
import l2.m_2;

public class Splash extends Activity {
    private y2.a_2 interstitialAd;
    FrameLayout bannerContainer;
    private c_2 consentHelper;
    /**
     * getAndSet(true) returns the previous value, so only the first call to initAds gets past the
     * guard and a second returns at once.
     */
    private final AtomicBoolean adStarted = new AtomicBoolean(false);
    private AdView bannerAd;
    private h_2 getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Width in density-independent units, e.g. 1440 px at density 3.5 gives 411 after
        // truncation.
        int adWidth = (int) (widthPixels / density);
        return h_2.a(this, adWidth);
    }

    private void initAds() {
        if (adStarted.getAndSet(true)) {
            return;
        }
        MobileAds.a(Splash.this);
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.splash_banner_id));
        bannerContainer.addView(bannerAd);
        loadBanner();
    }
    /**
     * Ads start when consent allows requesting them, even if the consent form reported an error;
     * otherwise the app moves straight to the next screen.
     */
    private void onConsentComplete(e_2 formError) {
        if (consentHelper.a()) {
            initAds();
        } else {
            goToNextScreen();
        }
    }
    /**
     * Passes onConsentComplete as a method reference to f_2.b.
     */
    private void requestConsent() {
        f_2.b(
                this,
                this::onConsentComplete);
    }
    /**
     * The error is not read; the app moves on without ads.
     */
    private void onConsentFailed(e_2 formError) {
        goToNextScreen();
    }
    private void loadBanner() {
        g_2 adRequest = new g_2.a_2().g();


        h_2 adSize = getAdSize();

        // Set the adaptive ad size on the ad view.
        bannerAd.setAdSize(adSize);
        bannerAd.setAdListener(new d_2() {
            @Override
            public void e(m_2 adError) {
                // On this override, the same "G" content-rating retry as in HomeScreen is issued
                // to the layout's adView.
                super.e(adError);
                AdView adView = findViewById(R.id.adView);
                adView.setVisibility(View.VISIBLE);
                Bundle extras = new Bundle();
                extras.putString("max_ad_content_rating", "G");
                g_2 adRequest = new g_2.a_2()
                        .b(AdMobAdapter.class, extras).g();

                adView.b(adRequest);
            }
        });
        bannerAd.b(adRequest);
        // The interstitial load starts only here, so it runs only after initAds has passed its
        // guard.
        loadInterstitial();
    }
/**
 * Reads the isSelected flag that SelectLanguage commits; finish() drops the splash from the back
 * stack. Several callbacks call this method.
 */
private void goToNextScreen(){
    SharedPreferences settings = getSharedPreferences("LangPrefs", Context.MODE_PRIVATE);
    Intent i;
    boolean languageSelected = settings.getBoolean("isSelected", false);

    if (!languageSelected) {
        // No language chosen yet: let the user pick one first.

        i = new Intent(Splash.this, SelectLanguage.class);

    } else {
        // Proceed to the rest of the app...

        i = new Intent(Splash.this, HomeScreen.class);

    }
    startActivity(i);
    finish();
}

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
    public void loadInterstitial() {
        g_2 adRequest = new g_2.a_2().g();


        y2.a_2.b(this,getString(R.string.splash_inter_id) , adRequest,
                new y2.b_2() {
                    @Override
                    public void a(m_2 adError) {
                        Splash.this.interstitialAd = null;
                        // Without an ad, the app still moves on from here.
                        goToNextScreen();


                    }

                    @Override
                    public void b(y2.a_2 ad) {
                        Splash.this.interstitialAd = ad;
                        if (interstitialAd != null) {
                            // The ad is shown immediately on arrival, and the callbacks attached
                            // next move on after it.
                            interstitialAd.e(Splash.this);
                        }
                        interstitialAd.c(new l2.l_2() {
                            @Override
                            public void b() {
                                Splash.this.interstitialAd = null;
                                goToNextScreen();
                            }

                            @Override
                            public void c(l2.b_2 e) {
                                super.c(e);
                                Splash.this.interstitialAd = null;
                                goToNextScreen();
                                // Called when fullscreen content failed to show.

                            }

                            @Override
                            public void e() {


                            }
                        });

                    }
                });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature and fullscreen flags are set before setContentView, as
        // requestWindowFeature must come before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        //Progress Bar Color
        ProgressBar progressBar = findViewById(R.id.progressBar2);
        // Tints the indeterminate spinner white; SRC_IN keeps the drawable's shape and replaces
        // its colour.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        bannerContainer = findViewById(R.id.llBanner);

        b5.a_2 debugSettings = new b5.a_2.a_3(this)
                .b(1)

                .a();

        b5.d_2 params = new b5.d_2.a_2()
                .b(debugSettings)
                .c(false)
                .a();
        // Kept in a field because onConsentComplete later calls its a() to decide whether ads may
        // start.
        consentHelper = f_2.a(this);
        consentHelper.b(
                this,
                params,
                this::requestConsent,
                this::onConsentFailed);





    }
}
