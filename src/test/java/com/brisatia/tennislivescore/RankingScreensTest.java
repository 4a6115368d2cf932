/*
 * Checks the singles, doubles and race ranking screens of both tours against a local server. Each
 * must request /api.php with its own command, list rank, name, points and a flag for each player,
 * and show an ad. Further tests walk every menu entry after the first, which is the live-score
 * page. They check the no-connection toast with no request sent, each screen's toast on an error
 * status or an unreachable server, and that an answer arriving after the screen was left shows
 * nothing.
 */
package com.brisatia.tennislivescore;

import static android.os.Looper.getMainLooper;
import static com.brisatia.tennislivescore.Screens.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * The ATP and WTA singles, doubles and race screens, opened from MainActivity's menu against a
 * local server.
 */
@RunWith(RobolectricTestRunner.class)
public class RankingScreensTest {

    @Rule
    public MockWebServer server = new MockWebServer();

    private MainActivity main;

    /**
     * Opens the screen of a menu entry, which must ask for the command, and gives its list.
     */
    private RecyclerView open(int entry, String command, MockResponse answer) throws Exception {
        // openScreen also asserts the request's path, so a wrong command fails there.
        main = Screens.openScreen(server, entry, command, answer);
        // Each screen that reaches the server must have placed an AdView first in its admob
        // layout.
        assertTrue(((LinearLayout) main.findViewById(R.id.admob)).getChildAt(0) instanceof AdView);
        return Screens.list(main);
    }

    /**
     * The strings come in threes of rank, name and points, so six strings mean two rows.
     */
    private static void assertRows(RecyclerView list, String... rankNamePoints) {
        assertEquals(rankNamePoints.length / 3, list.getAdapter().getItemCount());
        for (int i = 0; i < rankNamePoints.length / 3; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(rankNamePoints[3 * i], ((TextView) row.findViewById(R.id.ranking)).getText().toString());
            assertEquals(rankNamePoints[3 * i + 1], ((TextView) row.findViewById(R.id.player_name)).getText().toString());
            assertEquals(rankNamePoints[3 * i + 2], ((TextView) row.findViewById(R.id.points)).getText().toString());
            assertNotNull(((ImageView) row.findViewById(R.id.country_code)).getDrawable());
        }
        // Exactly one item decoration is attached to the list.
        assertEquals(1, list.getItemDecorationCount());
    }

    /**
     * Shared by the three WTA screens: a nested player with fullName and countryCode, and the rank
     * under the key 'ranking'.
     */
    private static final String WTA = "{'players': [{'player': {'fullName': 'Ida Norn', 'countryCode': 'NOR'}, 'ranking': '1', 'points': '9100'},"
            + " {'player': {'fullName': 'Una Vell', 'countryCode': 'USA'}, 'ranking': '2', 'points': '8200'}]}";

    @Test
    public void atpRankingListsTheNestedPlayers() throws Exception {
        // ATP singles nests the player under name and country_code and keeps the rank under
        // 'rank'.
        RecyclerView list = open(R.id.nav_atp_ranking, "get_atp_500_ranking", json(
                "{'players': [{'player': {'name': 'Ari Penn', 'country_code': 'ESP'}, 'rank': '1', 'points': '9850'},"
                        + " {'player': {'name': 'Tom Veld', 'country_code': 'ITA'}, 'rank': '2', 'points': '8720'}]}"));
        assertRows(list, "1", "Ari Penn", "9850", "2", "Tom Veld", "8720");
    }

    @Test
    public void atpDoublesRankingListsThePlainRows() throws Exception {
        // Doubles rows are flat, with the keys pn, sd_rank, sd_points and cn.
        RecyclerView list = open(R.id.nav_atp_double_ranking, "get_atp_double_ranking", json(
                "{'players': [{'pn': 'Luc Ferr', 'sd_rank': '1', 'sd_points': '8110', 'cn': 'FRA'},"
                        + " {'pn': 'Oren Cas', 'sd_rank': '2', 'sd_points': '7890', 'cn': 'ARG'}]}"));
        assertRows(list, "1", "Luc Ferr", "8110", "2", "Oren Cas", "7890");
    }

    @Test
    public void wtaRankingListsTheNestedPlayers() throws Exception {
        assertRows(open(R.id.nav_wta_ranking, "get_wta_ranking_official", json(WTA)), "1", "Ida Norn", "9100", "2", "Una Vell", "8200");
    }

    @Test
    public void wtaDoublesRankingListsTheNestedPlayers() throws Exception {
        assertRows(open(R.id.nav_wta_double_ranking, "get_wta_double_ranking_official", json(WTA)), "1", "Ida Norn", "9100", "2", "Una Vell", "8200");
    }

    @Test
    public void wtaRaceRankingListsTheNestedPlayers() throws Exception {
        assertRows(open(R.id.nav_wta_race_ranking, "get_wta_race_ranking_official", json(WTA)), "1", "Ida Norn", "9100", "2", "Una Vell", "8200");
    }

    @Test
    public void anEmptyRaceRankingShowsItsToastAndNoList() throws Exception {
        // An empty players list leaves the list with no adapter and shows a toast that names the
        // tour.
        assertNull(open(R.id.nav_atp_race_ranking, "get_atp_race_ranking", json("{'players': []}")).getAdapter());
        assertEquals("ATP Race Rankings is not available...", ShadowToast.getTextOfLatestToast());

        assertNull(open(R.id.nav_wta_race_ranking, "get_wta_race_ranking_official", json("{'players': []}")).getAdapter());
        assertEquals("WTA Race Rankings is not available...", ShadowToast.getTextOfLatestToast());
        // The reset makes the next check see a new toast, since its text matches the previous one.
        ShadowToast.reset();
        // A 204 answer has no body and must lead to the same toast as an empty list.
        assertNull(open(R.id.nav_wta_race_ranking, "get_wta_race_ranking_official", new MockResponse().setResponseCode(204)).getAdapter());
        assertEquals("WTA Race Rankings is not available...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutConnectionEveryRankingScreenShowsTheToastAndAsksNothing() throws Exception {
        main = Screens.openMain("http://127.0.0.1:7001/live", server.url("/").toString());
        // The network is removed after the live page has opened, so only the ranking screens see
        // no connection.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Menu menu = Screens.optionsMenu(main);
        // Index 0 is the live-score entry, which is not a ranking screen.
        for (int i = 1; i < menu.size(); i++) {
            ShadowToast.reset();
            Screens.choose(main, menu.getItem(i));
            assertEquals(main.getString(R.string.nointernet), ShadowToast.getTextOfLatestToast());
            assertEquals(0, ((LinearLayout) main.findViewById(R.id.admob)).getChildCount());
        }
        // No screen may send a request without a connection.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void anErrorStatusShowsTheScreensToastAndNoList() throws Exception {
        main = Screens.openMain("http://127.0.0.1:7001/live", server.url("/").toString());
        Menu menu = Screens.optionsMenu(main);
        for (int i = 1; i < menu.size(); i++) {
            // Each screen makes one request, so one 404 is queued for each entry.
            server.enqueue(new MockResponse().setResponseCode(404));
            ShadowToast.reset();
            Screens.choose(main, menu.getItem(i));
            String title = menu.getItem(i).getTitle().toString();
            // Race titles give the tour prefix: "ATP race ranking".substring(0, 3) is "ATP",
            // giving "ATP Race Rankings is not available..."; every other screen shows the generic
            // text.
            assertEquals(title.contains("race") ? title.substring(0, 3) + " Race Rankings is not available..." : "Something went wrong...",
                    ShadowToast.getTextOfLatestToast());
            assertNull(Screens.list(main).getAdapter());
        }
    }

    @Test
    public void anAnswerOrAFailureAfterTheScreenWasLeftChangesNothing() throws Exception {
        main = Screens.openMain("http://127.0.0.1:7001/live", server.url("/").toString());
        Menu menu = Screens.optionsMenu(main);
        for (int i = 1; i < menu.size(); i++) {
            // The empty list would toast on a race screen, and a bare array cannot be read by Gson
            // as the expected object, so it reaches the failure callback; neither may show
            // anything late.
            for (MockResponse late : new MockResponse[] {json("{'players': []}"), json("[]")}) {
                // The 200 ms delay before the headers gives time to leave the screen before the
                // answer arrives.
                server.enqueue(late.setHeadersDelay(200, TimeUnit.MILLISECONDS));
                ShadowToast.reset();
                main.onOptionsItemSelected(menu.getItem(i));
                shadowOf(getMainLooper()).idle();
                // Choosing the live-score entry replaces the ranking screen while its request is
                // still pending.
                main.onOptionsItemSelected(menu.getItem(0));
                shadowOf(getMainLooper()).idle();
                // takeRequest confirms that the request really was sent.
                assertNotNull(server.takeRequest(1, TimeUnit.SECONDS));
                // The callback is posted to the main looper when the answer has come.
                for (int wait = 0; wait < 100 && shadowOf(getMainLooper()).isIdle(); wait++) Thread.sleep(20);
                // Once the posted callback has run, the absence of a toast shows that the left
                // screen ignored it.
                shadowOf(getMainLooper()).idle();
                assertNull(ShadowToast.getTextOfLatestToast());
            }
        }
    }

    @Test
    public void whenTheServerCantBeReachedEveryRankingScreenSaysSo() throws Exception {
        main = Screens.openMain("http://127.0.0.1:7001/live", server.url("/").toString());
        // With the server shut down, connections fail, so every screen, race screens included,
        // must show the generic toast.
        server.shutdown();
        Menu menu = Screens.optionsMenu(main);
        for (int i = 1; i < menu.size(); i++) {
            ShadowToast.reset();
            Screens.choose(main, menu.getItem(i));
            assertEquals("Something went wrong...", ShadowToast.getTextOfLatestToast());
        }
    }
}
