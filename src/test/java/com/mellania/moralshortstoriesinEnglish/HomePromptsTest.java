/*
 * Checks what home shows at launch. Entries served under update_1, transfer_1 and banner_data_1
 * drive an update dialog, a transfer dialog and a list of banners, while launch counters kept in
 * preferences drive the rate and share dialogs. Banners load when openBanner is 2 before the
 * launch but not when it is 1, and they stay hidden once isRated is set. A closed banner stays
 * closed until its text and last-modified date change. An entry missing a key, or server values
 * that are not JSON, leave the matching prompt or list out and leave the progress bar hidden.
 */
package com.mellania.moralshortstoriesinEnglish;

import static com.mellania.moralshortstoriesinEnglish.RemoteValues.app;
import static com.mellania.moralshortstoriesinEnglish.RemoteValues.entry;
import static com.mellania.moralshortstoriesinEnglish.Screens.prefs;
import static com.mellania.moralshortstoriesinEnglish.Screens.shown;
import static com.mellania.moralshortstoriesinEnglish.Screens.started;
import static com.mellania.moralshortstoriesinEnglish.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Home's prompts: update, transfer and banners from Remote Config, and the launch-count prompts. */
@RunWith(RobolectricTestRunner.class)
public class HomePromptsTest {

    /**
     * One server per test; serve returns that server, so entries for several keys can be chained.
     */
    private final RemoteValues server = new RemoteValues();

    @Before
    public void fresh() {
        Screens.freshProcess();
    }

    /**
     * Builds an update entry with the fields the tests serve; in the tests below, update_type 1
     * offers Cancel and update_type 2 offers Exit.
     */
    private static JSONObject update(String versionCode, String type, String title) throws Exception {
        return entry("version_code", versionCode, "update_type", type, "update_title", title, "update_text", "Version " + versionCode);
    }

    /**
     * A complete banner entry: its link is built from the id, and its last-modified date is what
     * marks the banner as changed.
     */
    private static JSONObject banner(String id, String type, String text, String lastModified) throws Exception {
        return entry("id", id, "type", type, "user", "all", "multi_enable", "1", "is_banner", "1", "banner_text", text,
                "image_url", "", "redirection", "", "link", "https://example.org/" + id, "banner_color", "#FFE082",
                "text_color", "#212121", "last_modified_date", lastModified);
    }

    /**
     * The dialogs Robolectric has recorded as shown, so a size of 1 means exactly one prompt came
     * up.
     */
    private static List<Dialog> dialogs() {
        return ShadowDialog.getShownDialogs();
    }

    /**
     * Child views of the banner list, so place counts laid-out rows from the top.
     */
    private static View bannerRow(Activity main, int place) {
        return ((RecyclerView) main.findViewById(R.id.banner_add)).getChildAt(place);
    }

    @Test
    public void updatePromptComesOnlyAboveVersion21AndARequiredOneCanLeaveTheApp() throws Exception {
        // Version 21 brings no prompt and 22 does, so exactly one dialog appears, and it is the
        // required one.
        server.serve("update_1", "update", update("21", "1", "Same version"), update("22", "2", "Required update"));
        Activity main = StartApp.launch();

        assertEquals(1, dialogs().size());
        String prompt = shown(Screens.dialog());
        assertTrue(prompt.contains("Required update"));
        assertTrue(prompt.contains("Update"));
        // The Exit button of a required update finishes the activity.
        Screens.press(Screens.dialog(), "Exit");
        assertTrue(main.isFinishing());
    }

    @Test
    public void optionalUpdateOpensThisAppsStorePage() throws Exception {
        server.serve("update_1", "update", update("22", "1", "Optional update"));
        Activity main = StartApp.launch();

        assertTrue(shown(Screens.dialog()).contains("Cancel"));
        Screens.press(Screens.dialog(), "Update");
        Intent store = started(main);
        // Update opens a market page for this app's own package.
        assertEquals("market://details?id=com.mellania.moralshortstoriesinEnglish", store.getDataString());
        assertFalse(main.isFinishing());
    }

    @Test
    public void onlyEnabledTransfersPromptAndInstallOpensTheirOwnLink() throws Exception {
        server.serve("transfer_1", "transfer",
                entry("enable", "1", "transfer_title", "We have moved", "transfer_text", "Get the new app", "link", "https://example.org/new"),
                entry("enable", "0", "transfer_title", "Old news", "transfer_text", "-", "link", "https://example.org/old"));
        Activity main = StartApp.launch();

        assertEquals(1, dialogs().size());
        assertTrue(shown(Screens.dialog()).contains("We have moved"));
        Screens.press(Screens.dialog(), "Install");
        Intent link = started(main);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.org/new", link.getDataString());
    }

    @Test
    public void bannerTapsActByTheirType() throws Exception {
        // With openBanner at 2, banners load on this launch.
        prefs().saveIntValue("openBanner", 2);
        server.serve("banner_data_1", "banner_data", banner("1", "message", "Ten new stories", "2026-12-01"),
                banner("2", "share", "Tell a friend", "2026-12-01"), banner("3", "link", "Our blog", "2026-12-01"),
                banner("4", "rate", "Like the app?", "2026-12-01"));
        Activity main = StartApp.launch();

        // Each banner type acts differently: message shows its text in a dialog, share sends the
        // app share text, link opens the banner's link, and rate opens the rating dialog.
        tap(bannerRow(main, 0).findViewById(R.id.textData));
        assertTrue(shown(Screens.dialog()).contains("Ten new stories"));
        Screens.press(Screens.dialog(), "OK");
        tap(bannerRow(main, 1).findViewById(R.id.textData));
        assertEquals(main.getString(R.string.share_app_details), started(main).getStringExtra(Intent.EXTRA_TEXT));
        tap(bannerRow(main, 2).findViewById(R.id.textData));
        assertEquals("https://example.org/3", started(main).getDataString());
        tap(bannerRow(main, 3).findViewById(R.id.textData));
        assertTrue(shown(Screens.dialog()).contains("Rate this app"));
    }

    @Test
    public void aClosedBannerStaysClosedUntilItChanges() throws Exception {
        prefs().saveIntValue("openBanner", 2);
        server.serve("banner_data_1", "banner_data", banner("7", "message", "Ten new stories", "2026-12-01"));
        Activity main = StartApp.launch();
        // The banner's text view shows the text followed by a newline.
        assertEquals("Ten new stories\n", shown(bannerRow(main, 0).findViewById(R.id.textData)));

        tap(bannerRow(main, 0).findViewById(R.id.btn_close));
        assertTrue(shown(Screens.dialog()).contains("Close this banner?"));
        Screens.press(Screens.dialog(), "Yes");
        // Yes removes the row at once.
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.banner_add)).getAdapter().getItemCount());

        // A relaunch with the same id and the same date keeps the closed banner hidden.
        main = StartApp.launch();
        assertEquals(View.GONE, main.findViewById(R.id.linearbanner_id).getVisibility());

        // The same id with new text and a later last-modified date counts as a changed banner, so
        // it shows again.
        server.serve("banner_data_1", "banner_data", banner("7", "message", "Twenty new stories", "2026-12-15"));
        main = StartApp.launch();
        assertEquals(View.VISIBLE, main.findViewById(R.id.linearbanner_id).getVisibility());
        assertEquals("Twenty new stories\n", shown(bannerRow(main, 0).findViewById(R.id.textData)));
    }

    @Test
    public void closingOneOfTwoBannersKeepsTheOther() throws Exception {
        prefs().saveIntValue("openBanner", 2);
        server.serve("banner_data_1", "banner_data", banner("b1", "message", "Ten new stories", "2026-12-01"),
                banner("b2", "message", "Tell a friend", "2026-12-01"));
        Activity main = StartApp.launch();

        tap(bannerRow(main, 0).findViewById(R.id.btn_close));
        Screens.press(Screens.dialog(), "Yes");
        // After the first row is closed, the remaining banner moves up to row 0.
        tap(bannerRow(main, 0).findViewById(R.id.textData));
        assertTrue(shown(Screens.dialog()).contains("Tell a friend"));
        Screens.press(Screens.dialog(), "OK");
        tap(bannerRow(main, 0).findViewById(R.id.btn_close));
        Screens.press(Screens.dialog(), "Yes");
        // The close is stored under Banner_close followed by the banner id.
        assertTrue(prefs().getBooleanValue("Banner_closeb2"));
    }

    @Test
    public void bannersWaitForTheThirdLaunchAndStayAwayOnceTheAppIsRated() throws Exception {
        prefs().saveIntValue("openBanner", 1);
        server.serve("banner_data_1", "banner_data", banner("7", "message", "Ten new stories", "2026-12-01"));
        Activity main = StartApp.launch();
        // No adapter at all: with openBanner at 1, the banner list is never filled.
        assertNull(((RecyclerView) main.findViewById(R.id.banner_add)).getAdapter());

        // Once the app is rated, the whole banner area is gone even though banners are served.
        prefs().saveBooleanValue("isRated", true);
        main = StartApp.launch();
        assertEquals(View.GONE, main.findViewById(R.id.linearbanner_id).getVisibility());
    }

    @Test
    public void anEntryMissingAKeyDropsItsWholeList() throws Exception {
        prefs().saveIntValue("openBanner", 2);
        JSONObject incompleteBanner = banner("8", "message", "Broken", "2026-12-01");
        incompleteBanner.remove("text_color");
        JSONObject incompleteApp = app("Tide Table", "org.example.tides");
        incompleteApp.remove("app_feature_garphic");
        // Each list pairs a complete entry with one that lacks a field: the second update has no
        // texts, the transfer has no link, the banner has no text_color and the app has no
        // app_feature_garphic.
        server.serve("update_1", "update", update("22", "1", "New version"), entry("version_code", "23", "update_type", "1"))
                .serve("transfer_1", "transfer", entry("enable", "1", "transfer_title", "We have moved", "transfer_text", "-"))
                .serve("banner_data_1", "banner_data", banner("7", "message", "Ten new stories", "2026-12-01"), incompleteBanner)
                .serve("other_apps_1", "otherapps", app("Star Notes", "org.example.notes"), incompleteApp);
        Activity main = StartApp.launch();

        // Neither the complete update nor the transfer prompts, so one bad entry drops its whole
        // list.
        assertTrue(dialogs().isEmpty());
        assertNull(((RecyclerView) main.findViewById(R.id.banner_add)).getAdapter());
        // h5 shows the grid that other_apps_1 would fill; it too stays without an adapter, and its
        // progress bar is hidden.
        tap(main, R.id.h5);
        assertNull(((RecyclerView) main.findViewById(R.id.grid_view_content)).getAdapter());
        assertEquals(View.GONE, main.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void unreadableServerValuesLeaveTheDefaultsWhichPromptNothing() throws Exception {
        // The whole server reply is malformed JSON.
        Screens.remoteConfig("{not json");
        Activity main = StartApp.launch();

        assertTrue(dialogs().isEmpty());
        tap(main, R.id.h5);
        assertEquals(View.GONE, main.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void ratingAtTheNinthLaunchEndsTheRatePrompt() throws Exception {
        // The counter is 8 before this launch, so this launch is the ninth and asks for a rating.
        prefs().saveIntValue("appOpenCounter", 8);
        StartApp.launch();
        // Rate now sets isRated, so the next launch shows no dialog.
        Screens.press(Screens.dialog(), "Rate now");

        StartApp.launch();
        assertNull(Screens.dialog());
    }

    @Test
    public void theNinthLaunchAsksForARatingAndTheFifthShareCountAsksForAShare() throws Exception {
        prefs().saveIntValue("appOpenCounter", 8);
        // A share counter of 4 reaches 5 on this launch, which shows the share prompt.
        prefs().saveIntValue("appShareCounter", 4);
        Activity main = StartApp.launch();

        assertEquals(2, dialogs().size());
        assertTrue(shown(dialogs().get(0)).contains("Rate this app"));
        assertTrue(shown(dialogs().get(1)).contains("Share this app"));
        // The counter goes back to 0 as soon as the prompt shows, not when it is answered.
        assertEquals(0, prefs().getIntValue("appShareCounter"));
        Screens.press(dialogs().get(1), "SHARE");
        assertEquals(main.getString(R.string.share_app_details), started(main).getStringExtra(Intent.EXTRA_TEXT));

        StartApp.launch();
        assertEquals(2, dialogs().size());
    }
}
