/*
 * Launches the app through its splash screen and checks that it lands on MainActivity, showing its
 * title and a home list of seven categories whose first entry is Education stories.
 */
package com.mellania.moralshortstoriesinEnglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mellania.moralshortstoriesinEnglish.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashHandsOverToMainActivityWhoseHomeTabListsTheCategoriesOfTheDatabase() throws Exception {
        Activity main = StartApp.launch();

        assertTrue(main instanceof MainActivity);
        assertEquals("Moral Stories Reader", ((TextView) main.findViewById(R.id.txt_title)).getText().toString());
        RecyclerView categories = main.findViewById(R.id.recyclerview_home);
        // Seven category rows are expected; getChildAt(0) needs the first row to be laid out
        // before its name can be read.
        assertEquals(7, categories.getAdapter().getItemCount());
        TextView first = categories.getChildAt(0).findViewById(R.id.txt_cat_name);
        assertEquals("Education stories", first.getText().toString());
    }
}
