/*
 * Drives the app from launch through the Home category grid into a category's story list and then
 * into a single story, using the Screens helpers to tap, swipe and read what is shown. category()
 * opens the card at a grid place and returns the ActivityController, so a test can pause and
 * resume the list later. story() taps a row and follows on to the activity it starts. The
 * assertions cover titles, moral visibility, swipe limits, the is_read and is_favorite flags read
 * back from storage, and the text size kept under the fontsave preference.
 */
package com.mellania.moralshortstoriesinEnglish;

import static com.mellania.moralshortstoriesinEnglish.Screens.flag;
import static com.mellania.moralshortstoriesinEnglish.Screens.open;
import static com.mellania.moralshortstoriesinEnglish.Screens.prefs;
import static com.mellania.moralshortstoriesinEnglish.Screens.shown;
import static com.mellania.moralshortstoriesinEnglish.Screens.started;
import static com.mellania.moralshortstoriesinEnglish.Screens.swipe;
import static com.mellania.moralshortstoriesinEnglish.Screens.tap;
import static com.mellania.moralshortstoriesinEnglish.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.mellania.moralshortstoriesinEnglish.activity.SingleStory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** A category's stories, and a story: reading, swiping, read and favourite flags, text size. */
@RunWith(RobolectricTestRunner.class)
public class StoryTest {

    /**
     * Each test starts from Screens.freshProcess(), and the assertions rely on that: the first
     * read or favourite tap is expected to store 1, and the text-size tests use the size the
     * screen opens with.
     */
    @Before
    public void fresh() {
        Screens.freshProcess();
    }

    /** Home tab, then the category card at this place in the grid. */
    static ActivityController<? extends Activity> category(Activity main, int place) throws Exception {
        // getChildAt counts only the cards the grid has laid out, so place must be a card already
        // on screen; in this data, place 0 is Education Stories and place 1 is Fables Stories.
        RecyclerView categories = main.findViewById(R.id.recyclerview_home);
        tap(categories.getChildAt(place).findViewById(R.id.card_cat));
        // The tap only records an intent on the main activity; started() reads it back and open()
        // creates the category screen from it.
        return open(started(main));
    }

    /** The category's story row at this place. */
    static Activity story(Activity list, int place) throws Exception {
        RecyclerView stories = list.findViewById(R.id.recyclerview_home1);
        // Tapping the row's card opens the story; the first test checks that the row's next_data
        // arrow starts SingleStory too.
        tap(stories.getChildAt(place).findViewById(R.id.card_view));
        return Screens.next(list);
    }

    /**
     * Launches the app anew on each call; in this data Education holds The Unfinished Homework,
     * The Curious Question and The Borrowed Pencil at places 0 to 2.
     */
    static Activity educationStory(int place) throws Exception {
        return story(category(StartApp.launch(), 0).get(), place);
    }

    @Test
    public void categoryListsItsStoriesAndOpensTheTappedOne() throws Exception {
        Activity list = category(StartApp.launch(), 1).get();

        assertEquals("Fables Stories", text(list, R.id.txt_title));
        RecyclerView stories = list.findViewById(R.id.recyclerview_home1);
        assertEquals(3, stories.getAdapter().getItemCount());
        assertEquals("The Greedy Monkey", ((TextView) stories.getChildAt(2).findViewById(R.id.story_name)).getText().toString());

        tap(stories.getChildAt(2).findViewById(R.id.next_data));
        Intent opened = started(list);
        assertEquals(SingleStory.class.getName(), opened.getComponent().getClassName());
        // The category id travels as a String and pos as an int: the Fables card at grid place 1
        // sends "2", and the third row sends 2.
        assertEquals("2", opened.getStringExtra("cat_id"));
        assertEquals(2, opened.getIntExtra("pos", -1));

        tap(list, R.id.linear_back);
        assertTrue(list.isFinishing());
    }

    @Test
    public void storyShowsItsMoralOnlyWhenItHasOneAndSwipesStopAtBothEnds() throws Exception {
        Activity story = educationStory(1);
        View area = story.findViewById(R.id.touch_swipe);
        View moral = story.findViewById(R.id.layout_data);

        assertEquals("Education Stories", text(story, R.id.txt_title));
        assertEquals("The Curious Question", text(story, R.id.story_name));
        assertEquals(View.VISIBLE, moral.getVisibility());
        assertTrue(text(story, R.id.story_moral).startsWith("There is no shame in not knowing"));

        // A dx of -300 moves to the next story and +300 to the previous one; from the middle
        // story, the first swipe reaches the last story and the second only shows the last-story
        // message.
        swipe(area, -300);
        assertEquals("The Borrowed Pencil", text(story, R.id.story_name));
        assertEquals(View.GONE, moral.getVisibility());
        swipe(area, -300);
        assertEquals("The Borrowed Pencil", text(story, R.id.story_name));
        assertTrue(shown(story).contains("This is the last story"));

        // Two swipes right go from place 2 back to place 0, whose moral shows again; a third swipe
        // stays there and shows the first-story message.
        swipe(area, 300);
        swipe(area, 300);
        assertEquals("The Unfinished Homework", text(story, R.id.story_name));
        assertEquals(View.VISIBLE, moral.getVisibility());
        swipe(area, 300);
        assertEquals("The Unfinished Homework", text(story, R.id.story_name));
        assertTrue(shown(story).contains("This is the first story"));
    }

    @Test
    public void markReadFlipsTheStoredFlagAndTheBadgeAndTheListShowsIt() throws Exception {
        ActivityController<? extends Activity> list = category(StartApp.launch(), 0);
        Activity story = story(list.get(), 0);

        // Three taps leave the story read: the flag goes 0 to 1, back to 0, then to 1 again, and
        // the badge text follows each step.
        tap(story, R.id.readData);
        assertEquals(1, flag("is_read", "The Unfinished Homework"));
        assertEquals("Mark as unread", text(story, R.id.ic_txt_read));
        tap(story, R.id.readData);
        assertEquals(0, flag("is_read", "The Unfinished Homework"));
        assertEquals("Mark as read", text(story, R.id.ic_txt_read));
        tap(story, R.id.readData);

        // After a pause and resume, the list is expected to show the new flag: a read story's
        // title is black and an unread one's is another colour.
        list.pause().resume();
        Screens.idle();
        RecyclerView stories = list.get().findViewById(R.id.recyclerview_home1);
        int black = list.get().getColor(R.color.black);
        assertEquals(black, ((TextView) stories.getChildAt(0).findViewById(R.id.story_name)).getCurrentTextColor());
        assertFalse(black == ((TextView) stories.getChildAt(1).findViewById(R.id.story_name)).getCurrentTextColor());
    }

    @Test
    public void onApi21ARowBoundAgainShowsTheReadStateOfItsNewStory() throws Exception {
        Activity main = StartApp.launch();
        ContentValues read = new ContentValues();
        read.put("is_read", 1);
        // The flag is stored before the category opens, so the list binds story 0 as read from the
        // start.
        Screens.updateStory("The Unfinished Homework", read);
        RecyclerView stories = category(main, 0).get().findViewById(R.id.recyclerview_home1);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) stories.getAdapter();
        // One holder is bound to several positions, as a recycled row is: unread story 1, then
        // read story 0, then story 1 again, so each bind must replace what the previous bind set.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(stories, 0);
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to 21 so the adapter takes its path for that level; the finally block
        // restores the real value even if an assertion fails.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 21);
        try {
            adapter.onBindViewHolder(row, 1);
            adapter.onBindViewHolder(row, 0);
            assertEquals(main.getColor(R.color.white), ((CardView) row.itemView.findViewById(R.id.card_view)).getCardBackgroundColor().getDefaultColor());
            adapter.onBindViewHolder(row, 1);
            assertEquals(R.drawable.ic_next, shadowOf(((ImageView) row.itemView.findViewById(R.id.next_data)).getDrawable()).getCreatedFromResId());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void favouriteFlipsTheStoredFlagAndTheIconAndSaysSo() throws Exception {
        Activity story = educationStory(0);
        ImageView icon = story.findViewById(R.id.img_icon4);

        // Each tap flips is_favorite and swaps the heart icon, and the shown text must include the
        // message for that direction.
        tap(story, R.id.linear_fav);
        assertEquals(1, flag("is_favorite", "The Unfinished Homework"));
        assertEquals(R.drawable.ic_favorite, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertTrue(shown(story).contains("Added to favourites"));

        tap(story, R.id.linear_fav);
        assertEquals(0, flag("is_favorite", "The Unfinished Homework"));
        assertEquals(R.drawable.ic_un_favorite, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertTrue(shown(story).contains("Removed from favourites"));
    }

    @Test
    public void textSizeGrowsByOnePixelIsSavedAndComesBackOnTheNextStoryScreen() throws Exception {
        Activity story = educationStory(0);
        TextView content = story.findViewById(R.id.story_content);
        float size = content.getTextSize();

        tap(story, R.id.linear_textchange);
        assertEquals(View.VISIBLE, story.findViewById(R.id.fontlayout).getVisibility());
        // Plus adds exactly 1 px: a 40.0 px start would show 41 in txt_size and store 41 under
        // fontsave.
        tap(story, R.id.font_plusss);
        assertEquals(size + 1, content.getTextSize(), 0);
        assertEquals(String.valueOf((int) size + 1), text(story, R.id.txt_size));
        assertEquals((int) size + 1, prefs().getIntValue("fontsave"));
        tap(content);
        assertEquals(View.GONE, story.findViewById(R.id.fontlayout).getVisibility());

        // A new screen opened with the same intent reads fontsave, so both the story text and its
        // moral come back at the larger size.
        Activity again = open(story.getIntent()).get();
        assertEquals(size + 1, ((TextView) again.findViewById(R.id.story_content)).getTextSize(), 0);
        assertEquals(size + 1, ((TextView) again.findViewById(R.id.story_moral)).getTextSize(), 0);
    }

    /** From the largest size, one tap more stays there; 41 taps down reach the smallest and stay. */
    private static void assertTextSizeStaysBetween(int smallest, int largest) throws Exception {
        // Storing the upper limit first makes the story open at that size, so a single plus tap
        // tests the ceiling.
        prefs().saveIntValue("fontsave", largest);
        Activity story = educationStory(0);
        TextView content = story.findViewById(R.id.story_content);

        tap(story, R.id.font_plusss);
        assertEquals(largest, content.getTextSize(), 0);
        assertTrue(shown(story).contains("This is the largest text size"));
        // Both ranges are 40 px wide, for example 70 down to 30, so 40 taps reach the floor and
        // the 41st checks that the size stays there.
        for (int i = 0; i < 41; i++) {
            tap(story, R.id.font_minusss);
        }
        assertEquals(smallest, content.getTextSize(), 0);
        assertEquals(smallest, prefs().getIntValue("fontsave"));
        assertTrue(shown(story).contains("This is the smallest text size"));
    }

    @Test
    public void textSizeStaysBetweenThirtyAndSeventyPixelsOnAPhone() throws Exception {
        assertTextSizeStaysBetween(30, 70);
    }

    /**
     * The large qualifier selects the tablet resources, whose limits are 10 px lower than the
     * phone's.
     */
    @Test
    @Config(qualifiers = "large")
    public void textSizeStaysBetweenTwentyAndSixtyPixelsOnATablet() throws Exception {
        assertTextSizeStaysBetween(20, 60);
    }
}
