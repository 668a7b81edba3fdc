/*
 * Checks the Favourites tab (h2) and the story screen it opens. Favourites are set by writing
 * is_favorite straight to the story table, so the tab has to be reloaded before it shows them,
 * either by going to Home (h3) and back or by pausing and resuming. The tests cover the empty
 * state, opening a favourite with its category title and saved font size, swiping between
 * favourites and past either end, marking a story read, unfavouriting and sharing. They also check
 * that two stories with one name count as one favourite, and what a recreated story screen shows
 * after its story is unfavourited.
 */
package com.mellania.moralshortstoriesinEnglish;

import static com.mellania.moralshortstoriesinEnglish.Screens.flag;
import static com.mellania.moralshortstoriesinEnglish.Screens.prefs;
import static com.mellania.moralshortstoriesinEnglish.Screens.shown;
import static com.mellania.moralshortstoriesinEnglish.Screens.started;
import static com.mellania.moralshortstoriesinEnglish.Screens.swipe;
import static com.mellania.moralshortstoriesinEnglish.Screens.tap;
import static com.mellania.moralshortstoriesinEnglish.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mellania.moralshortstoriesinEnglish.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The Favourites tab and the favourite story screen. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    @Before
    public void fresh() {
        Screens.freshProcess();
    }

    /**
     * Marks a story as favourite in the database directly, with no screen involved.
     */
    private static void favourite(String storyName) {
        ContentValues values = new ContentValues();
        values.put("is_favorite", 1);
        Screens.updateStory(storyName, values);
    }

    /** Home, then Favourites again, so that the tab reads the favourites afresh. */
    private static RecyclerView favourites(Activity main) {
        tap(main, R.id.h3);
        tap(main, R.id.h2);
        return main.findViewById(R.id.recyclerview_home);
    }

    @Test
    public void favouritesTabListsTheFavouritesAndOpensThemWithTheStoryControls() throws Exception {
        // A saved font size of 90 is already the largest: the plus button leaves it at 90 and
        // shows a message saying so.
        prefs().saveIntValue("fontsave", 90);
        Activity main = StartApp.launch();
        tap(main, R.id.h2);
        assertEquals(View.VISIBLE, main.findViewById(R.id.linear_nocontent).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.recyclerview_home).getVisibility());

        favourite("The Unfinished Homework");
        favourite("The Greedy Monkey");
        RecyclerView list = favourites(main);
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 1 holds The Greedy Monkey, so the list puts it after The Unfinished Homework.
        tap(list.getChildAt(1).findViewById(R.id.card_view));
        Activity story = Screens.next(main);
        assertEquals("Fables Stories", text(story, R.id.txt_title));
        assertEquals("The Greedy Monkey", text(story, R.id.story_name));
        TextView content = story.findViewById(R.id.story_content);
        assertEquals(90, content.getTextSize(), 0);
        tap(story, R.id.font_plusss);
        assertEquals(90, content.getTextSize(), 0);
        assertTrue(shown(story).contains("This is the largest text size"));

        View area = story.findViewById(R.id.touch_swipe);
        // A swipe of +300 goes back to the previous favourite; the second one, made at the first
        // favourite, stays where it is and shows a message.
        swipe(area, 300);
        assertEquals("The Unfinished Homework", text(story, R.id.story_name));
        swipe(area, 300);
        assertTrue(shown(story).contains("This is the first story"));

        tap(story, R.id.readData);
        // flag reads the column back from the database, so these lines check what was stored, not
        // just what the screen shows.
        assertEquals(1, flag("is_read", "The Unfinished Homework"));
        tap(story, R.id.linear_fav);
        assertEquals(0, flag("is_favorite", "The Unfinished Homework"));
        assertTrue(shown(story).contains("Removed from favourites"));
        tap(story, R.id.linear_share);
        assertEquals("The Unfinished Homework", started(story).getStringExtra("sharetitle"));
    }

    @Test
    public void storiesOfTheSameNameAreOneFavourite() throws Exception {
        Activity main = StartApp.launch();
        ContentValues retold = new ContentValues();
        // Adds a second row, with id 22, that has the same name as an existing story and is
        // already a favourite; the existing story is then made a favourite as well.
        retold.put("id", 22);
        retold.put("cat_id", 5);
        retold.put("story_name", "The Greedy Monkey");
        retold.put("story_detail", "The same story, told again.");
        retold.put("is_favorite", 1);
        retold.put("is_read", 0);
        try (SQLiteDatabase db = Screens.database()) {
            db.insert("story", null, retold);
        }
        favourite("The Greedy Monkey");

        RecyclerView list = favourites(main);
        // The two rows share one name and the tab lists a single entry; a right-to-left swipe from
        // it finds no next story.
        assertEquals(1, list.getAdapter().getItemCount());
        tap(list.getChildAt(0).findViewById(R.id.card_view));
        Activity story = Screens.next(main);
        swipe(story.findViewById(R.id.touch_swipe), -300);
        assertEquals("The Greedy Monkey", text(story, R.id.story_name));
        assertTrue(shown(story).contains("This is the last story"));
    }

    @Test
    public void theEmptyTabShowsAFavouriteAddedWhileTheAppWasAway() throws Exception {
        ActivityController<? extends Activity> main = Screens.open(new Intent(Screens.app(), MainActivity.class));
        tap(main.get(), R.id.h2);
        // scroll_error is the empty state shown when the tab opens with no favourites.
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.scroll_error).getVisibility());

        favourite("The Greedy Monkey");
        // Pausing and resuming without leaving the tab must reload the favourites.
        main.pause().resume();
        Screens.idle();
        assertEquals(View.GONE, main.get().findViewById(R.id.scroll_error).getVisibility());
        RecyclerView list = main.get().findViewById(R.id.recyclerview_home);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void afterUnfavouritingTheStoryShownTurningTheScreenShowsTheLastOneLeftOrCloses() throws Exception {
        Activity main = StartApp.launch();
        favourite("The Unfinished Homework");
        favourite("The Greedy Monkey");
        tap(favourites(main).getChildAt(1).findViewById(R.id.card_view));
        // The started intent is opened under a controller so that the screen can be recreated.
        ActivityController<? extends Activity> story = Screens.open(started(main));

        tap(story.get(), R.id.linear_fav);
        // Recreating the screen reloads the favourites; the unfavourited story is gone, so the one
        // still left is shown.
        story.recreate();
        assertEquals("The Unfinished Homework", text(story.get(), R.id.story_name));
        tap(story.get(), R.id.linear_fav);
        story.recreate();
        // With no favourites left, the recreated screen finishes.
        assertTrue(story.get().isFinishing());
    }
}
