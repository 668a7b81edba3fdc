/*
 * Checks the two ways a story is shared. The share button opens ThankYouActivity, which sends an
 * ACTION_SEND text built from the story, and the WhatsApp button sends straight to com.whatsapp
 * when that package is installed. Story screens come from StoryTest helpers, and the sent text is
 * compared against the title, content and moral the screen shows. Back on the thank-you screen
 * shows a dialog and finishes after 3000 ms when online, but finishes at once offline. A story
 * whose detail is 3915 characters long is not sent to WhatsApp; the length-limit message is shown
 * instead.
 */
package com.mellania.moralshortstoriesinEnglish;

import static com.mellania.moralshortstoriesinEnglish.Screens.idleFor;
import static com.mellania.moralshortstoriesinEnglish.Screens.shown;
import static com.mellania.moralshortstoriesinEnglish.Screens.started;
import static com.mellania.moralshortstoriesinEnglish.Screens.swipe;
import static com.mellania.moralshortstoriesinEnglish.Screens.tap;
import static com.mellania.moralshortstoriesinEnglish.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.view.View;

import com.mellania.moralshortstoriesinEnglish.activity.ThankYouActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Sharing a story: to any app through the share screen, or to WhatsApp. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Before
    public void fresh() {
        Screens.freshProcess();
    }

    @Test
    public void shareSendsTheStoryWithItsMoralAndBackLeavesAfterTheWait() throws Exception {
        // Without com.whatsapp installed, the WhatsApp button stays hidden.
        Activity story = StoryTest.educationStory(0);
        assertEquals(View.GONE, story.findViewById(R.id.ic_btn).getVisibility());

        tap(story, R.id.linear_share);
        Activity thanks = Screens.next(story);
        assertTrue(thanks instanceof ThankYouActivity);
        assertEquals(View.GONE, thanks.findViewById(R.id.native_Ads_card).getVisibility());
        Intent send = started(thanks);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // Expected layout: the header, the title between triple asterisks, the content, then Moral
        // with the moral on the next line, with each part separated by a blank line.
        assertEquals("Shared from Moral Stories Reader\n\n***The Unfinished Homework***\n\n" + text(story, R.id.story_content)
                + "\n\nMoral\n" + text(story, R.id.story_moral), send.getStringExtra(Intent.EXTRA_TEXT));

        // Back does not leave at once: a dialog shows, and the activity finishes only after the
        // looper idles 3000 ms.
        thanks.onBackPressed();
        assertNotNull(Screens.dialog());
        assertFalse(thanks.isFinishing());
        idleFor(3000);
        assertTrue(thanks.isFinishing());
    }

    @Test
    public void aStoryWithoutAMoralIsSentWithoutTheMoralAndOfflineBackLeavesAtOnce() throws Exception {
        Activity story = StoryTest.educationStory(2);

        tap(story, R.id.linear_share);
        Activity thanks = Screens.next(story);
        // The story at index 2 has no moral, so the text ends right after the content, with no
        // Moral heading.
        assertEquals("Shared from Moral Stories Reader\n\n***The Borrowed Pencil***\n\n" + text(story, R.id.story_content),
                started(thanks).getStringExtra(Intent.EXTRA_TEXT));

        // Going offline after the screen is open is enough for back to finish at once with no
        // dialog.
        Screens.offline();
        tap(thanks, R.id.linear_back);
        assertTrue(thanks.isFinishing());
        assertNull(Screens.dialog());
    }

    @Test
    public void whatsAppGetsTheStoryWhenInstalledButNotOneOf3915CharactersOrMore() throws Exception {
        // Installed before the story screen is created, so its WhatsApp button is visible.
        Screens.installed("com.whatsapp");
        Activity main = StartApp.launch();
        char[] longText = new char[3915];
        Arrays.fill(longText, 'a');
        ContentValues values = new ContentValues();
        values.put("story_detail", new String(longText));
        // The long detail goes to The Curious Question, not to the first story opened, so the
        // first WhatsApp tap sends The Unfinished Homework at normal length.
        Screens.updateStory("The Curious Question", values);
        Activity story = StoryTest.story(StoryTest.category(main, 0).get(), 0);

        View whatsApp = story.findViewById(R.id.ic_btn);
        assertEquals(View.VISIBLE, whatsApp.getVisibility());
        tap(whatsApp);
        Intent send = started(story);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.whatsapp", send.getPackage());
        String sent = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(sent.startsWith("Shared from Moral Stories Reader"));
        // The WhatsApp format differs from the share screen's: a space follows the blank line
        // after the title, and the moral follows "Moral: " on the same line.
        assertTrue(sent.contains("***The Unfinished Homework***\n\n " + text(story, R.id.story_content)));
        assertTrue(sent.endsWith("\n\nMoral: " + text(story, R.id.story_moral)));

        // A right-to-left swipe moves to the next story, the one given the long detail, so the
        // second tap starts nothing and shows the length-limit message.
        swipe(story.findViewById(R.id.touch_swipe), -300);
        tap(whatsApp);
        assertNull(started(story));
        assertTrue(shown(story).contains(story.getString(R.string.whatsupplimitmsg)));
    }
}
