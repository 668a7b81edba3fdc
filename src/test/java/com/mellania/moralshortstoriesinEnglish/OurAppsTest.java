/*
 * Serves a fake other_apps_1 list through RemoteValues, launches MainActivity, opens the Our Apps
 * tab with h5, and checks the grid's rows and where tapping them leads. installedWithLauncher
 * makes one served package look installed by registering a launcher activity for it in
 * Robolectric's package manager. That lets the test tell two tap outcomes apart: an installed app
 * is started through its launcher component, while the install button of an app not on the device
 * opens its store page. Offline, the tab shows its error view and leaves the grid hidden with no
 * adapter.
 */
package com.mellania.moralshortstoriesinEnglish;

import static com.mellania.moralshortstoriesinEnglish.RemoteValues.app;
import static com.mellania.moralshortstoriesinEnglish.Screens.started;
import static com.mellania.moralshortstoriesinEnglish.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

/** The Our Apps tab, filled from Remote Config's other_apps_1. */
@RunWith(RobolectricTestRunner.class)
public class OurAppsTest {

    @Before
    public void fresh() {
        // Clears the values file that serve set in an earlier test, so each test begins with
        // Remote Config defaults only.
        Screens.freshProcess();
    }

    /** An app of this package is on the device, with a launcher screen. */
    static ComponentName installedWithLauncher(String packageName) {
        // The class name is made up from the package; what marks it as the package's launch screen
        // is the MAIN action and LAUNCHER category filter registered below.
        ComponentName launcher = new ComponentName(packageName, packageName + ".Main");
        ShadowPackageManager packages = shadowOf(Screens.app().getPackageManager());
        packages.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(launcher, filter);
        return launcher;
    }

    @Test
    public void ourAppsListsTheServedAppsAndOpensEachOneOrItsStorePage() throws Exception {
        // The values must be served before launch so the tab reads these two entries;
        // RemoteValues.app sets each description to the name plus ", from the same maker", which
        // the app_content check relies on.
        new RemoteValues().serve("other_apps_1", "otherapps", app("Star Notes", "org.example.notes"), app("Tide Table", "org.example.tides"));
        // Only tides is made installed, so notes and tides take different paths when tapped.
        ComponentName tides = installedWithLauncher("org.example.tides");
        Activity main = StartApp.launch();
        tap(main, R.id.h5);

        assertEquals("Our Apps", Screens.text(main, R.id.txt_title));
        RecyclerView grid = main.findViewById(R.id.grid_view_content);
        // Two served entries give exactly two rows, in served order, so row 0 is Star Notes.
        assertEquals(2, grid.getAdapter().getItemCount());
        View notes = grid.getChildAt(0);
        assertEquals("Star Notes", ((TextView) notes.findViewById(R.id.app_name)).getText().toString());
        assertEquals("Star Notes, from the same maker", ((TextView) notes.findViewById(R.id.app_content)).getText().toString());

        // notes is not installed, so its install button starts a market link for its package.
        tap(notes.findViewById(R.id.app_install));
        assertEquals("market://details?id=org.example.notes", started(main).getDataString());
        // Tapping the tides row itself starts the launcher component registered above.
        tap(grid.getChildAt(1));
        assertEquals(tides, started(main).getComponent());
    }

    @Test
    public void offlineOurAppsShowsTheErrorView() throws Exception {
        Screens.offline();
        Activity main = StartApp.launch();
        tap(main, R.id.h5);

        assertEquals(View.VISIBLE, main.findViewById(R.id.scroll_error).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.grid_view_content).getVisibility());
        // Offline, no adapter is set at all, rather than an empty one.
        assertNull(((RecyclerView) main.findViewById(R.id.grid_view_content)).getAdapter());
    }
}
