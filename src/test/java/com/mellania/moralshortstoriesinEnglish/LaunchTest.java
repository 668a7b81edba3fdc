/*
 * Drives SplashScreen and MainActivity under Robolectric, checking what the splash writes to
 * preferences, how long it waits before starting MainActivity online and offline, and that
 * MainActivity's update check leaves the screen alone when the store reports nothing. Each test
 * starts from Screens.freshProcess, so statics and a Remote Config values file from an earlier
 * test do not leak in. Time moves only when the main looper is idled, so the splash delays are
 * checked to the millisecond without real waiting.
 */
package com.mellania.moralshortstoriesinEnglish;

import static com.mellania.moralshortstoriesinEnglish.Screens.idleFor;
import static com.mellania.moralshortstoriesinEnglish.Screens.prefs;
import static com.mellania.moralshortstoriesinEnglish.Screens.shown;
import static com.mellania.moralshortstoriesinEnglish.Screens.started;
import static com.mellania.moralshortstoriesinEnglish.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.mellania.moralshortstoriesinEnglish.activity.MainActivity;
import com.mellania.moralshortstoriesinEnglish.activity.SplashScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launch screen, and MainActivity's in-app update check. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void fresh() {
        // Resets the app's statics, such as QuickReadFragment.pos, and drops any served Remote
        // Config values; without this a value set by an earlier test would carry over.
        Screens.freshProcess();
    }

    @Test
    public void splashShowsTheVersionCountsTheLaunchAndOpensMainActivityAfterSevenSecondsOnline() {
        // Seeding 2 lets the check below show one launch raising the counter by one, from 2 to 3.
        prefs().saveIntValue("appOpenCounter", 2);
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();

        assertEquals("1.2", text(splash, R.id.txtversion_code));
        assertEquals(3, prefs().getIntValue("appOpenCounter"));
        assertEquals(1, prefs().getIntValue("appShareCounter"));
        assertEquals(1, prefs().getIntValue("openBanner"));
        // Back is pressed before the delay ends, and the splash must not finish on it.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());

        // At 6900 ms nothing has been started yet; the further 100 ms reaches exactly 7000 ms,
        // when MainActivity must be started and the splash finishing.
        idleFor(6900);
        assertNull(started(splash));
        idleFor(100);
        assertEquals(MainActivity.class.getName(), started(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineTheSplashWaitsThreeSeconds() {
        // With no active network the delay drops to 3000 ms, so idling that long alone is enough
        // to see MainActivity started.
        Screens.offline();
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();

        idleFor(3000);
        assertEquals(MainActivity.class.getName(), started(splash).getComponent().getClassName());
    }

    @Test
    public void launchesAreNoLongerCountedTowardsTheRatePromptOnceRated() {
        // With the data flag true, a launch leaves appOpenCounter at 5, while appShareCounter is
        // still set to 1.
        prefs().saveIntValue("appOpenCounter", 5);
        prefs().saveBooleanValue("data", true);
        Robolectric.buildActivity(SplashScreen.class).setup();

        assertEquals(5, prefs().getIntValue("appOpenCounter"));
        assertEquals(1, prefs().getIntValue("appShareCounter"));
    }

    @Test
    public void mainActivityChecksForAnUpdateAndGoesOnWhenTheStoreHasNone() throws Exception {
        // When the store reports no update, nothing is started, and no downloaded-update message
        // is among the visible texts.
        Activity main = StartApp.launch();

        assertNull(started(main));
        assertFalse(shown(main).contains("An update has just been downloaded."));
    }
}
