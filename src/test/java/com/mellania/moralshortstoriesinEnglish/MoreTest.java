/*
 * Opens the More tab of a launched MainActivity and checks its version text, the share intent, the
 * rate dialog's store intent and preference writes, and the privacy policy screen's WebView,
 * online and offline. The @Before method resets process state, launches the app and taps h4, so
 * every test starts on the More tab with the main field set. Screens.started takes each recorded
 * intent off Robolectric's list as it reads it, so each intent is checked once, in order.
 */
package com.mellania.moralshortstoriesinEnglish;

import static com.mellania.moralshortstoriesinEnglish.Screens.prefs;
import static com.mellania.moralshortstoriesinEnglish.Screens.shown;
import static com.mellania.moralshortstoriesinEnglish.Screens.started;
import static com.mellania.moralshortstoriesinEnglish.Screens.tap;
import static com.mellania.moralshortstoriesinEnglish.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.mellania.moralshortstoriesinEnglish.utill.UtillUrl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** The More tab: version, share and rate the app, privacy policy. */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {

    /**
     * Set anew by moreTab before each test: the launched activity with the More tab open.
     */
    private Activity main;

    @Before
    public void moreTab() throws Exception {
        Screens.freshProcess();
        main = StartApp.launch();
        // h4 is the tab control used to reach More; the title check in the first test confirms the
        // switch.
        tap(main, R.id.h4);
    }

    @Test
    public void moreTabShowsTheVersionAndSharesTheApp() {
        assertEquals("More", text(main, R.id.txt_title));
        assertEquals("1.2", text(main, R.id.txt_more_version));

        tap(main, R.id.linear_shareapp);
        Intent share = started(main);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(main.getString(R.string.share_app_details), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void ratingOpensThisAppsStorePageAndIsRemembered() {
        tap(main, R.id.linear_rateapp);
        // The rate row opens a dialog rather than going to the store at once; the store intent
        // only appears after the dialog's Rate now button is pressed.
        assertTrue(shown(Screens.dialog()).contains("Rate this app"));
        Screens.press(Screens.dialog(), "Rate now");

        Intent store = started(main);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is built from this app's package name, so renaming the package changes
        // the expected data string.
        assertEquals("market://details?id=com.mellania.moralshortstoriesinEnglish", store.getDataString());
        // Rating stores isRated as true and sets data back to false.
        assertTrue(prefs().getBooleanValue("isRated"));
        assertFalse(prefs().getBooleanValue("data"));
    }

    @Test
    public void privacyPolicyLoadsThePolicyKeepsLinksOnItAndCloses() throws Exception {
        tap(main, R.id.linear_privacypolicy);
        // Screens.next builds the activity the More tab asked for from its intent, as Android
        // would start it.
        Activity policy = Screens.next(main);
        assertEquals("Privacy Policy", text(policy, R.id.txt_title));
        WebView web = policy.findViewById(R.id.webview_privacy_policy);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(UtillUrl.privacy_policy, shadow.getLastLoadedUrl());
        View spinner = policy.findViewById(R.id.progressBar1);
        // The spinner shows while the policy page loads, and the WebViewClient's onPageFinished
        // hides it.
        assertEquals(View.VISIBLE, spinner.getVisibility());

        shadow.getWebViewClient().onPageFinished(web, UtillUrl.privacy_policy);
        assertEquals(View.GONE, spinner.getVisibility());
        // After the WebView is moved to another page, the client overrides a link to another site
        // and reloads the policy URL, as the last loaded URL shows.
        web.loadUrl("about:blank");
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "https://elsewhere.example/"));
        assertEquals(UtillUrl.privacy_policy, shadow.getLastLoadedUrl());

        tap(policy, R.id.linear_back);
        // The back row finishes the policy screen.
        assertTrue(policy.isFinishing());
    }

    @Test
    public void offlineThePrivacyPolicyIsNotOpened() {
        // Offline, the policy row starts nothing and shows a No internet connection text instead.
        Screens.offline();
        tap(main, R.id.linear_privacypolicy);

        assertNull(started(main));
        assertTrue(shown(main).contains("No internet connection"));
    }
}
