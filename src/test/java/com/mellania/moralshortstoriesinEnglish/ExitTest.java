/*
 * Checks what back does on MainActivity. Online, it opens an exit dialog that shows an app served
 * under other_apps_1; that app's install button opens a page for its package and closes the
 * dialog, and the exit button finishes the activity. Offline, two back presses within three
 * seconds finish it.
 */
package com.mellania.moralshortstoriesinEnglish;

import static com.mellania.moralshortstoriesinEnglish.RemoteValues.app;
import static com.mellania.moralshortstoriesinEnglish.Screens.shown;
import static com.mellania.moralshortstoriesinEnglish.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Back on MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class ExitTest {

    @Before
    public void fresh() {
        Screens.freshProcess();
    }

    @Test
    public void backShowsTheExitDialogWithAnAppOfOursWhoseButtonOpensItsPage() throws Exception {
        // Only one app entry is served, so the dialog must show that app.
        new RemoteValues().serve("other_apps_1", "otherapps", app("Star Notes", "org.example.notes"));
        Activity main = StartApp.launch();

        // Screens.idle runs pending work so the dialog is up before it is read.
        main.onBackPressed();
        Screens.idle();
        Dialog exit = Screens.dialog();
        assertEquals("Star Notes", ((TextView) exit.findViewById(R.id.exit_text_view_app_name)).getText().toString());
        Screens.tap(exit.findViewById(R.id.exit_btnInstall));
        Intent page = started(main);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The page address is built from the package name of the served app.
        assertEquals("https://example.org/org.example.notes", page.getDataString());
        assertFalse(exit.isShowing());

        main.onBackPressed();
        Screens.idle();
        Screens.tap(Screens.dialog().findViewById(R.id.exit));
        assertTrue(main.isFinishing());
    }

    @Test
    public void offlineBackAsksForASecondBackWithinThreeSeconds() throws Exception {
        Screens.offline();
        Activity main = StartApp.launch();

        main.onBackPressed();
        Screens.idle();
        assertTrue(shown(main).contains("Press back again to exit"));
        // Waiting past the three-second window turns the next press into a first press again, so
        // only the press after it finishes the activity.
        Thread.sleep(3100); // the app times the presses by the wall clock
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
