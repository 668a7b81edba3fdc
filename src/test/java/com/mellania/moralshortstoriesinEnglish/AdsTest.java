/*
 * Checks the banner containers on the main, story-list and story screens: online, each one holds
 * exactly one AdView; offline, no banner is added at all.
 */
package com.mellania.moralshortstoriesinEnglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Ads: asked for online only; when none fills, the screens go on without them. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Every test begins from Screens.freshProcess().
     */
    @Before
    public void fresh() {
        Screens.freshProcess();
    }

    /**
     * Exactly one child, and that child an AdView, is what AdaptiveBannerAds.bannerads leaves
     * after it clears the container.
     */
    private static boolean holdsABanner(Activity screen) {
        ViewGroup container = screen.findViewById(R.id.ad_view_container);
        return container.getChildCount() == 1 && container.getChildAt(0) instanceof AdView;
    }

    @Test
    public void onlineTheMainListAndStoryScreensAskForABanner() throws Exception {
        Activity main = StartApp.launch();
        Activity list = StoryTest.category(main, 0).get();
        Activity story = StoryTest.story(list, 0);

        assertTrue(holdsABanner(main));
        assertTrue(holdsABanner(list));
        assertTrue(holdsABanner(story));
    }

    @Test
    public void offlineNoAdIsAskedFor() throws Exception {
        // Going offline before the launch means the screens add no banner, so the containers stay
        // empty.
        Screens.offline();
        Activity main = StartApp.launch();
        Activity story = StoryTest.story(StoryTest.category(main, 0).get(), 0);

        // A count of zero shows that no banner was even created, not just that none loaded.
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.ad_view_container)).getChildCount());
        assertEquals(0, ((ViewGroup) story.findViewById(R.id.ad_view_container)).getChildCount());
    }
}
