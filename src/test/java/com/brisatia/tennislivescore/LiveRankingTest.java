/*
 * Checks the live ATP and WTA ranking screens, which share one row layout and the same
 * expectations, and the YoutubePlayerActivity that a row's video icon opens. open serves LIVE
 * through Screens.openScreen for a menu entry and command and returns the list. assertLiveRows
 * checks the three rows field by field: the colour of the place change, which parts are shown, and
 * that rebinding a held view holder to another position resets each part.
 */
package com.brisatia.tennislivescore;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The live ATP and WTA rankings, opened from MainActivity's menu against a local server, and the
 * video screen that a row opens.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRankingTest {

    /**
     * Three rows cover the cases: the first has every field and a video id, the second has no
     * points_win_loose and ytb_link 'false', and the third has only rank, name, country and an
     * empty tournament. Screens.json turns each ' into ".
     */
    private static final String LIVE = "{'players': ["
            + "{'rk': '1', 'name': 'Ari Penn', 'country': 'esp', 'points': '9930', 'place_win_loose': '+2', 'points_win_loose': '+80', 'tournament_current': 'Bay Open', 'ytb_link': 'vid42'},"
            + "{'rk': '2', 'name': 'Kai Morr', 'country': 'srb', 'points': '8800', 'place_win_loose': '-1', 'tournament_current': 'Lake Cup', 'ytb_link': 'false'},"
            + "{'rk': '3', 'name': 'Tom Veld', 'country': 'ita', 'tournament_current': ''}]}";

    @Rule
    public MockWebServer server = new MockWebServer();

    private MainActivity main;

    /**
     * The command must appear as the request's command query parameter, which openScreen asserts.
     */
    private RecyclerView open(int entry, String command) throws Exception {
        main = Screens.openScreen(server, entry, command, Screens.json(LIVE));
        return Screens.list(main);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int visibility(View row, int id) {
        return row.findViewById(id).getVisibility();
    }

    private void assertLiveRows(RecyclerView list) {
        assertEquals(3, list.getAdapter().getItemCount());
        int green = main.getResources().getColor(R.color.green);
        int red = main.getResources().getColor(R.color.red);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // Six fields are joined with spaces so that one assertion covers them; note points_wl
        // comes before rk_wl.
        assertEquals("1 Ari Penn 9930 +80 +2 Bay Open", text(first, R.id.ranking) + " " + text(first, R.id.player_name) + " "
                + text(first, R.id.points) + " " + text(first, R.id.points_wl) + " " + text(first, R.id.rk_wl) + " " + text(first, R.id.current_tournament));
        // A "+2" place change is shown in green, and the "-1" of the second row in red.
        assertEquals(green, ((TextView) first.findViewById(R.id.rk_wl)).getCurrentTextColor());
        assertNotNull(((ImageView) first.findViewById(R.id.country_code)).getDrawable());
        assertEquals(View.VISIBLE, visibility(first, R.id.linearLayoutSecond));
        assertEquals(View.VISIBLE, visibility(first, R.id.youtoube_img));

        View second = list.findViewHolderForAdapterPosition(1).itemView;
        // A missing field is shown as a single space rather than left empty.
        assertEquals(" ", text(second, R.id.points_wl));
        assertEquals(red, ((TextView) second.findViewById(R.id.rk_wl)).getCurrentTextColor());
        assertEquals(View.VISIBLE, visibility(second, R.id.linearLayoutSecond));
        // A ytb_link of "false" hides the video icon.
        assertEquals(View.GONE, visibility(second, R.id.youtoube_img));

        View third = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(" ", text(third, R.id.points));
        // The third row, with an empty tournament and no moves, has its second line hidden.
        assertEquals(View.GONE, visibility(third, R.id.linearLayoutSecond));

        // A recycled row is reset both ways.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        // Rebinding row 0's holder to position 2, then 1, then 0 imitates recycling: each bind
        // must set every visibility and text, not only those that the row has.
        list.getAdapter().bindViewHolder(holder, 2);
        assertEquals(View.GONE, visibility(holder.itemView, R.id.linearLayoutSecond));
        assertEquals(" ", text(holder.itemView, R.id.rk_wl));
        list.getAdapter().bindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, visibility(holder.itemView, R.id.linearLayoutSecond));
        // The height is checked as well, so a row that was hidden must get WRAP_CONTENT back.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, holder.itemView.findViewById(R.id.linearLayoutSecond).getLayoutParams().height);
        assertEquals(View.GONE, visibility(holder.itemView, R.id.youtoube_img));
        list.getAdapter().bindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, visibility(holder.itemView, R.id.youtoube_img));
    }

    @Test
    public void liveAtpRankingShowsMovesTournamentsAndVideos() throws Exception {
        assertLiveRows(open(R.id.nav_live_atp_ranking, "get_atp_live_ranking"));
    }

    @Test
    public void liveWtaRankingShowsMovesTournamentsAndVideos() throws Exception {
        assertLiveRows(open(R.id.nav_live_wta_ranking, "get_wta_live_ranking"));
    }

    @Test
    public void theVideoIconOpensThePlayerOnItsVideo() throws Exception {
        View first = open(R.id.nav_live_atp_ranking, "get_atp_live_ranking").findViewHolderForAdapterPosition(0).itemView;
        first.findViewById(R.id.youtoube_img).performClick();
        // The click must start the player with the row's ytb_link as the "video" extra.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(YoutubePlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("vid42", started.getStringExtra("video"));

        YoutubePlayerActivity player = Robolectric.buildActivity(YoutubePlayerActivity.class, started).setup().get();
        // Idling lets the player activity put its text in place.
        shadowOf(getMainLooper()).idle();
        assertEquals("Playing video vid42", ((TextView) player.findViewById(R.id.ytPlayer)).getText().toString());

        // Started with no extras, the player still opens and shows an empty id.
        YoutubePlayerActivity withoutExtras = Robolectric.buildActivity(YoutubePlayerActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals("Playing video ", ((TextView) withoutExtras.findViewById(R.id.ytPlayer)).getText().toString());
    }
}
