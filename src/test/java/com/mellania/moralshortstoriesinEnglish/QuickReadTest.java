/*
 * Opens the Quick Read tab of MainActivity and checks which story is shown, what the tab stores
 * about it, and how its buttons and swipes act. The fragment's static mlist_story and pos are read
 * directly, and freshProcess resets pos to 20 before each test, so the first story shown is the
 * one at index 20. assertShowsStoryAt ties the screen, the static position and the saved
 * preferences together, and Screens.flag reads is_read and is_favorite from the app's database to
 * check that the buttons write through.
 */
package com.mellania.moralshortstoriesinEnglish;

import static com.mellania.moralshortstoriesinEnglish.Screens.flag;
import static com.mellania.moralshortstoriesinEnglish.Screens.prefs;
import static com.mellania.moralshortstoriesinEnglish.Screens.started;
import static com.mellania.moralshortstoriesinEnglish.Screens.swipe;
import static com.mellania.moralshortstoriesinEnglish.Screens.tap;
import static com.mellania.moralshortstoriesinEnglish.Screens.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import com.mellania.moralshortstoriesinEnglish.activity.ThankYouActivity;
import com.mellania.moralshortstoriesinEnglish.fragment.QuickReadFragment;
import com.mellania.moralshortstoriesinEnglish.model.Story;
import com.mellania.moralshortstoriesinEnglish.utill.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The Quick Read tab: every story in random order, one at a time. */
@RunWith(RobolectricTestRunner.class)
public class QuickReadTest {

    /**
     * Indexed by a story's cat_id minus one, so cat_id "1" maps to Education and "7" to
     * Motivational; an id outside 1 to 7 makes the helper throw.
     */
    private static final String[] CATEGORIES = {"Education", "Fables", "Family", "Inspiration", "Life", "Love", "Motivational"};

    @Before
    public void fresh() {
        Screens.freshProcess();
    }

    /** The story on screen is the list's story at pos, under its category, and is kept. */
    private static Story assertShowsStoryAt(Activity main, int pos) {
        assertEquals(pos, QuickReadFragment.pos);
        Story story = QuickReadFragment.mlist_story.get(pos);
        // cat_id is a string and is parsed before the lookup; for example, a story with cat_id "3"
        // is expected under the title Family Stories.
        String category = CATEGORIES[Integer.parseInt(story.getCat_id()) - 1];
        assertEquals(story.getStory_name(), text(main, R.id.story_name));
        assertEquals(category + " Stories", text(main, R.id.txt_title));
        // The shown story is also saved to preferences, and saveId holds the category name rather
        // than its number.
        assertEquals(story.getStory_name(), prefs().getStringValue(Constant.saveName));
        assertEquals(story.getStory_content(), prefs().getStringValue(Constant.saveContent));
        assertEquals(category, prefs().getStringValue(Constant.saveId));
        return story;
    }

    @Test
    public void quickReadShowsEveryStoryFromIndexTwentyAndItsBarActsOnTheStoryShown() throws Exception {
        // A saved fontsave of 40 must reach the story text as a text size of exactly 40, checked
        // with zero tolerance.
        prefs().saveIntValue("fontsave", 40);
        Activity main = StartApp.launch();
        tap(main, R.id.h1);

        List<Story> stories = QuickReadFragment.mlist_story;
        Set<String> names = new HashSet<>();
        for (Story story : stories) {
            names.add(story.getStory_name());
        }
        // 21 distinct names show the list covers all 21 stories; since pos starts at 20, the shown
        // story is the one at index 20.
        assertEquals(21, names.size());
        Story shown = assertShowsStoryAt(main, 20);
        assertEquals(40, ((TextView) main.findViewById(R.id.story_content)).getTextSize(), 0);

        // The read button sets is_read to 1 for the shown story in the database and changes its
        // label to Mark as unread.
        tap(main, R.id.readData);
        assertEquals(1, flag("is_read", shown.getStory_name()));
        assertEquals("Mark as unread", text(main, R.id.ic_txt_read));
        // img_icon3 opens the font layout; tapping the favourite row then both stores is_favorite
        // as 1 and hides that layout again.
        tap(main, R.id.img_icon3);
        assertEquals(View.VISIBLE, main.findViewById(R.id.fontlayout).getVisibility());
        tap(main, R.id.linear_fav);
        assertEquals(1, flag("is_favorite", shown.getStory_name()));
        assertEquals(View.GONE, main.findViewById(R.id.fontlayout).getVisibility());

        // Sharing goes through ThankYouActivity, with the shown story's name and content passed as
        // the sharetitle and shareContent extras.
        tap(main, R.id.linear_share);
        Intent share = started(main);
        assertEquals(ThankYouActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(shown.getStory_name(), share.getStringExtra("sharetitle"));
        assertEquals(shown.getStory_content(), share.getStringExtra("shareContent"));
    }

    @Test
    public void theFirstStorysBadgeFollowsItsReadFlag() throws Exception {
        Activity main = StartApp.launch();
        ContentValues read = new ContentValues();
        read.put("is_read", 1);
        try (SQLiteDatabase db = Screens.database()) {
            // The null where clause marks every story row as read before the tab opens, so
            // whichever story comes up first must show Mark as unread.
            db.update("story", read, null, null);
        }
        tap(main, R.id.h1);
        assertEquals("Mark as unread", text(main, R.id.ic_txt_read));

        tap(main, R.id.readData);
        // The tap clears is_read to 0 for the story at index 20, the one shown, and the label goes
        // back to Mark as read.
        assertEquals(0, flag("is_read", QuickReadFragment.mlist_story.get(20).getStory_name()));
        assertEquals("Mark as read", text(main, R.id.ic_txt_read));
    }

    @Test
    public void swipesWrapAroundAtBothEnds() throws Exception {
        Activity main = StartApp.launch();
        tap(main, R.id.h1);
        View area = main.findViewById(R.id.touch_swipe);

        // A right-to-left swipe of 300 from index 20 wraps forward to 0, the left-to-right swipe
        // after it wraps back to 20, and one more goes down to 19.
        swipe(area, -300);
        assertShowsStoryAt(main, 0);
        swipe(area, 300);
        assertShowsStoryAt(main, 20);
        swipe(area, 300);
        assertShowsStoryAt(main, 19);
    }
}
