/*
 * Runs the app end to end under Robolectric and prints what it shows. It first starts a local
 * ranking server whose port comes from the "ranking" URL in the database document. It then
 * launches SplashScreen with a launcher intent and lets the main looper run. If the splash screen
 * starts another activity, that intent is used to build MainActivity, and a menu entry can be
 * picked by its title. Finally it walks the container's view tree and prints it, then stops the
 * server in the finally block.
 */
package com.brisatia.tennislivescore;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import rankingserver.RankingServer;

/**
 * Starts the app as a phone's launcher would, with the stand-ins of stubs/, and prints what is on
 * the screen: mvn -q test -Dtest=StartApp [-Dscreen="ATP ranking"]. Not a test: the plain test
 * run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        JsonObject database;
        // Uses the same property and default as the FirebaseDatabase stub, so the app and this
        // runner read one document.
        try (Reader reader = new FileReader(System.getProperty("firebase.database", "stubs/database.json"))) {
            database = new Gson().fromJson(reader, JsonObject.class);
        }
        // A ranking URL with no explicit port gives -1 here, and creating the server then fails
        // with IllegalArgumentException.
        RankingServer server = new RankingServer(URI.create(database.get("ranking").getAsString()).getPort(), new File("stubs/ranking"));
        server.start();
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launcher).setup().get();
            // Advances the looper's virtual clock by four seconds, so delayed posts on the main
            // looper get to run within that time.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
            // Null means the splash screen started nothing in those four seconds; the latest
            // toast, which may be null, is printed as the likely reason.
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next == null) {
                System.out.println("SplashScreen stays: " + ShadowToast.getTextOfLatestToast());
                return;
            }
            // Builds MainActivity from the exact intent the splash screen sent, so any extras it
            // added reach the activity.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            String screen = System.getProperty("screen", "");
            if (!screen.isEmpty()) {
                Menu menu = Screens.optionsMenu(main);
                MenuItem chosen = null;
                for (int i = 0; i < menu.size(); i++) {
                    // The loop doesn't break, so the last match wins; "atp ranking" would match a
                    // title "ATP ranking".
                    if (menu.getItem(i).getTitle().toString().equalsIgnoreCase(screen)) chosen = menu.getItem(i);
                }
                if (chosen == null) throw new IllegalArgumentException("No menu entry " + screen);
                Screens.choose(main, chosen);
            }
            System.out.println("Showing " + main.getClass().getSimpleName() + ", title: " + main.getTitle());
            print(main.findViewById(R.id.container), "  ");
            if (ShadowToast.getTextOfLatestToast() != null) System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop();
        }
    }

    /**
     * A view that is not VISIBLE is skipped along with its children. WebView and RecyclerView are
     * both ViewGroups, so they are checked first to print a summary instead of recursing. A list
     * prints its adapter's item count but only the rows attached as children, which may be fewer.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof WebView) {
            System.out.println(indent + "WebView: " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            System.out.println(indent + "List of " + (list.getAdapter() == null ? 0 : list.getAdapter().getItemCount()) + ":");
            for (int i = 0; i < list.getChildCount(); i++) {
                List<String> row = new ArrayList<>();
                rowText(list.getChildAt(i), row);
                System.out.println(indent + "  " + String.join(" | ", row));
            }
        } else if (view instanceof TextView) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent);
        }
    }

    /**
     * Gathers visible texts depth-first in layout order. The view with id youtoube_img adds a
     * "[video]" marker in its place.
     */
    private static void rowText(View view, List<String> row) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) row.add(((TextView) view).getText().toString());
        if (view.getId() == R.id.youtoube_img) row.add("[video]");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) rowText(((ViewGroup) view).getChildAt(i), row);
        }
    }
}
