package com.brisatia.tennislivescore;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.brisatia.tennislivescore.models.Conf;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Drives the app for the tests and StartApp: MainActivity as SplashScreen leaves it, its options
 * menu, and the main looper while the network answers.
 */
public class Screens {

    /**
     * MainActivity, started once SplashScreen has put these addresses into Conf.
     */
    public static MainActivity openMain(String live, String ranking) {
        Conf.getInstance().setLive(live);
        Conf.getInstance().setRanking(ranking);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The options menu as MainActivity fills it for the action bar.
     */
    public static Menu optionsMenu(MainActivity main) {
        Menu menu = new PopupMenu(main, null).getMenu();
        main.onCreateOptionsMenu(menu);
        return menu;
    }

    /**
     * Chooses the menu entry, then waits for its list or a new toast.
     */
    public static void choose(MainActivity main, MenuItem item) throws InterruptedException {
        int toasts = ShadowToast.shownToastCount();
        main.onOptionsItemSelected(item);
        waitUntil(() -> list(main) != null && list(main).getChildCount() > 0 || ShadowToast.shownToastCount() > toasts);
    }

    /**
     * MainActivity showing the screen of a menu entry, once it has asked the server for the
     * command and had the answer.
     */
    public static MainActivity openScreen(MockWebServer server, int entry, String command, MockResponse answer) throws Exception {
        server.enqueue(answer);
        MainActivity main = openMain("http://127.0.0.1:7001/live", server.url("/").toString());
        choose(main, optionsMenu(main).findItem(entry));
        assertEquals("/api.php?command=" + command, server.takeRequest(1, TimeUnit.SECONDS).getPath());
        return main;
    }

    /**
     * A JSON answer; the body may quote with ' for readability.
     */
    public static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body.replace('\'', '"'));
    }

    public static RecyclerView list(MainActivity main) {
        return main.findViewById(R.id.recycler_view_player_list);
    }

    /**
     * Runs the main looper, giving the network real time, until done holds: ten seconds at most.
     */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return;
            Thread.sleep(50);
        }
    }
}
