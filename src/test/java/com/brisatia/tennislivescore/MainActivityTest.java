/*
 * Checks that MainActivity starts on the live-score page and that each of the nine options-menu
 * entries puts its own fragment in the container and its title on the activity. Entries are
 * visited last to first, so the final step chooses the live-score entry after a ranking screen.
 */
package com.brisatia.tennislivescore;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;

import com.brisatia.tennislivescore.ui.atpranking.ATPDoubleRankingFragment;
import com.brisatia.tennislivescore.ui.atpranking.ATPRaceRankingFragment;
import com.brisatia.tennislivescore.ui.atpranking.ATPRankingFragment;
import com.brisatia.tennislivescore.ui.atpranking.LiveATPRankingFragment;
import com.brisatia.tennislivescore.ui.home.HomeFragment;
import com.brisatia.tennislivescore.ui.wtaranking.LiveWTARankingFragment;
import com.brisatia.tennislivescore.ui.wtaranking.WTADoubleRankingFragment;
import com.brisatia.tennislivescore.ui.wtaranking.WTARaceRankingFragment;
import com.brisatia.tennislivescore.ui.wtaranking.WTARankingFragment;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public MockWebServer server = new MockWebServer();

    @Test
    public void showsTheLiveScoreFirstAndEachMenuEntryOpensItsScreenWithItsTitle() {
        // The ranking base points at the local server, so any fetches from the ranking screens
        // reach it rather than the network.
        MainActivity main = Screens.openMain("http://127.0.0.1:7001/live", server.url("/").toString());
        assertEquals(HomeFragment.class, main.getSupportFragmentManager().findFragmentById(R.id.container).getClass());

        // Both arrays follow the menu's order, so index i matches menu.getItem(i).
        Class<?>[] screens = {HomeFragment.class, ATPRankingFragment.class, ATPDoubleRankingFragment.class,
                ATPRaceRankingFragment.class, LiveATPRankingFragment.class, WTARankingFragment.class,
                WTADoubleRankingFragment.class, WTARaceRankingFragment.class, LiveWTARankingFragment.class};
        String[] titles = {"Live score", "ATP ranking", "ATP doubles ranking", "ATP race ranking", "Live ATP ranking",
                "WTA ranking", "WTA doubles ranking", "WTA race ranking", "Live WTA ranking"};
        Menu menu = Screens.optionsMenu(main);
        // The size check keeps the arrays and the menu in step; a new entry fails here first.
        assertEquals(screens.length, menu.size());
        for (int i = menu.size() - 1; i >= 0; i--) {
            main.onOptionsItemSelected(menu.getItem(i));
            // The fragment transaction is asynchronous; idling runs it before the container is
            // read.
            shadowOf(getMainLooper()).idle();
            assertEquals(screens[i], main.getSupportFragmentManager().findFragmentById(R.id.container).getClass());
            assertEquals(titles[i], main.getTitle().toString());
        }
    }
}
