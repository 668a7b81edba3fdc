/*
 * Sets up process-wide services once, when the Android application object is created and before
 * any activity runs. It turns on Firebase Analytics and Crashlytics collection, installs MultiDex,
 * starts the Mobile Ads SDK and then builds the AppOpenManager. That manager is kept in a static
 * field for the lifetime of the process.
 */
package com.mellania.moralshortstoriesinEnglish.model;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.mellania.moralshortstoriesinEnglish.utill.AppOpenManager;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class AppClass extends MultiDexApplication {

    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Static so the single instance built in onCreate stays reachable for the whole process; it is
     * handed the application itself, not an activity.
     */
    private static AppOpenManager appOpenManager;

    @Override
    public void onCreate()  {
        super.onCreate();
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        MultiDex.install(this);

        // The completion callback ignores the status, so nothing here waits for ad initialization
        // to finish before continuing.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {

            }
        });

        // Built only after MobileAds.initialize has been called, so the manager is created with
        // the ads SDK already started.
        appOpenManager = new AppOpenManager(this);

    }

}
