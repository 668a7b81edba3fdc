/*
 * Keeps at most one loaded app-open ad and shows it each time an activity of the app starts. The
 * manager registers itself as a lifecycle callback on the application and starts the first load
 * from the constructor. fetchAd loads only when no load is running and no ad is held.
 * onActivityStarted records the activity and calls showAdIfAvailable. Once the ad is dismissed or
 * fails to show, it is dropped and the next load begins, and the isLoadingAd and isShowingAd flags
 * keep loads and shows from overlapping.
 */
package com.mellania.moralshortstoriesinEnglish.utill;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.mellania.moralshortstoriesinEnglish.R;

/**
 * Loads an app-open ad and shows it when an activity of the app comes to the foreground, then
 * loads the next one.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    private final Application myApplication;
    private AppOpenAd appOpenAd;
    /**
     * The last started activity, which the ad is shown over; it is cleared only when that same
     * activity is destroyed.
     */
    private Activity currentActivity;
    private boolean isLoadingAd = false;
    private boolean isShowingAd = false;

    public AppOpenManager(Application application) {
        myApplication = application;
        myApplication.registerActivityLifecycleCallbacks(this);
        fetchAd();
    }

    private void fetchAd() {
        // Stops a second request while one is running, and stops a loaded ad that has not been
        // shown yet from being replaced.
        if (isLoadingAd || appOpenAd != null) {
            return;
        }
        isLoadingAd = true;
        AppOpenAd.load(myApplication, myApplication.getString(R.string.Moral_Story_App_Open_Id), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AppOpenAd ad) {
                        appOpenAd = ad;
                        // Both load outcomes clear this flag, so after a failed load the next
                        // started activity can try again through showAdIfAvailable.
                        isLoadingAd = false;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        isLoadingAd = false;
                    }
                });
    }

    private void showAdIfAvailable() {
        // No second show while an ad is already on screen.
        if (isShowingAd) {
            return;
        }
        // With no ad ready, this start shows nothing; the load it starts serves a later start.
        if (appOpenAd == null) {
            fetchAd();
            return;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                isShowingAd = true;
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Each ad is shown only once, so the reference is dropped before the next one is
                // loaded.
                appOpenAd = null;
                isShowingAd = false;
                fetchAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // The ad that failed to show is dropped and a new one is requested.
                appOpenAd = null;
                fetchAd();
            }
        });
        // onActivityStarted, the only caller, sets currentActivity just before this call.
        appOpenAd.show(currentActivity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
        showAdIfAvailable();
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }
}
