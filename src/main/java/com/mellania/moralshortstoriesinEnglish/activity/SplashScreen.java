/*
 * Splash screen that bumps three launch counters in shared preferences, shows the app version,
 * then hands over to MainActivity after an interstitial ad or a timeout. Each onResume with no ad
 * held calls adsshow: online, it requests the ad and posts a 7000 ms fallback; offline, it posts
 * only a 3000 ms fallback. A loaded ad cancels the fallback and is shown, and its dismissal or
 * failure to show calls mainData, which starts MainActivity and finishes this screen. onPause
 * removes the pending fallback, and isFinishing checks keep a late ad or a new start from running
 * once the handover has begun.
 */
package com.mellania.moralshortstoriesinEnglish.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mellania.moralshortstoriesinEnglish.R;
import com.mellania.moralshortstoriesinEnglish.utill.SharedprefrenceClass;
import com.mellania.moralshortstoriesinEnglish.utill.UtillMethods;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class SplashScreen extends Activity {
    private static final String TAG = SplashScreen.class.getSimpleName();
    CountDownTimer mCountDownTimer;
    ProgressBar splash_pg;
    private Intent mainIntant;
    /**
     * Offline wait in milliseconds before the handover; online the fallback is 7000 ms, giving the
     * ad load longer.
     */
    private int SPLASH_TIME_OUT = 3000;
    private InterstitialAd mInterstitialAd;
    Handler handler;
    private SharedprefrenceClass sharedprefrenceClass;
    private TextView mversion_code;

    private void createInterstitialAd() {

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.Moral_Story_Full_SplashScreen_Id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // An ad that arrives after the splash has handed over to MainActivity is dropped.
                if (isFinishing()) {
                    return;
                }
                mInterstitialAd = interstitialAd;
                Log.e("TAG", "onAdLoaded: ...........");
                // mInterstitialAd was just set, so showInterstitial takes its show branch here
                // rather than calling mainData.
                showInterstitial();
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Both outcomes clear the held ad and continue to MainActivity, so the app
                        // moves on whether or not the ad could be displayed.
                        mInterstitialAd = null;
                        mainData();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        mInterstitialAd = null;
                        mainData();
                    }
                });
                // Removing every queued message cancels the timed fallback, so the handover now
                // waits for the ad to be dismissed or to fail to show instead of firing at 7000
                // ms.
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // A failed load only clears the field; the timed fallback posted by adsshow still
                // performs the handover.
                mInterstitialAd = null;
            }
        });
    }

    private void init() {
        splash_pg = findViewById(R.id.splash_pg);
        mversion_code = findViewById(R.id.txtversion_code);


    }

    private void showInterstitial() {

        // With no ad held this goes straight to the handover.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        } else {
            mainData();
        }

    }

    public void adsshow() {
        // An ad is requested only when connected; each call creates a new Handler, replacing the
        // previous one, so onPause removes callbacks from the latest.
        if (UtillMethods.checkConnection(this)) {
            createInterstitialAd();
            handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mainData();
                }
            }, 7000);
        } else {
            handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mainData();
                }
            }, SPLASH_TIME_OUT);
        }
    }

    public void getCode() {
        PackageInfo pInfo = null;
        try {
            // Reads this app's own package info with no flags; its versionName is the string shown
            // in the version text view.
            pInfo = getPackageManager().getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = pInfo.versionName;
        mversion_code.setText(version);
    }

    public void getInit2Share() {
        // Counts launches under "appShareCounter": a stored 4 becomes 5 on this start;
        // getInitBanner does the same under "openBanner".
        int appCount = sharedprefrenceClass.getIntValue("appShareCounter");
        appCount++;
        sharedprefrenceClass.saveIntValue("appShareCounter", appCount);
    }

    public void getInitBanner() {
        int appCount = sharedprefrenceClass.getIntValue("openBanner");
        appCount++;
        sharedprefrenceClass.saveIntValue("openBanner", appCount);
    }

    public void getInitRate() {
        // Once the "data" flag is stored as true, "appOpenCounter" stops growing and keeps its
        // last value.
        boolean value = sharedprefrenceClass.getBooleanValue("data");
        if (!value) {
            int appCount = sharedprefrenceClass.getIntValue("appOpenCounter");
            appCount++;
            sharedprefrenceClass.saveIntValue("appOpenCounter", appCount);
        }
    }

    /**
     * Left empty so the back key does nothing while the splash waits; the handover is the only way
     * forward.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        // The preferences helper is obtained before the counter methods below, which all read and
        // write through it.
        sharedprefrenceClass = SharedprefrenceClass.getInstance(this);
        init();
        getCode();
        getInitRate();
        getInit2Share();
        getInitBanner();

    }

    public void mainData() {
        // Can run from the fallback timer or from the ad callbacks; finish() removes this screen
        // so going back from MainActivity does not return here.
        splash_pg.setVisibility(View.GONE);
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mainIntant = new Intent(SplashScreen.this, MainActivity.class);
        startActivity(mainIntant);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops the pending fallback timer, for example while a full-screen ad covers this screen.
        // onResume runs adsshow again, which starts a new ad load and a new timer, unless an ad is
        // showing or the splash has handed over. The first onResume always runs it, so handler is
        // set by the time this runs.
        handler.removeCallbacksAndMessages(null);
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips when an ad is already held, so returning from a showing ad starts neither a second
        // load nor a new timer, and skips once finishing.
        if (mInterstitialAd == null && !isFinishing()) {
            adsshow();
        }
    }
}
