/*
 * Checks SplashScreen, the launcher activity. With a connection, the live and ranking addresses
 * from the database land in Conf, MainActivity starts three seconds later and the splash finishes.
 * Without a connection, the no-internet toast shows and the splash stays. The database contents
 * come from a JSON file whose path each test puts in the firebase.database system property.
 */
package com.brisatia.tennislivescore;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.brisatia.tennislivescore.models.Conf;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void forgetDatabase() {
        // System properties are shared by the whole JVM, so clearing this one keeps the file path
        // from reaching later tests.
        System.clearProperty("firebase.database");
    }

    private SplashScreen launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup takes the activity through create, start and resume, with the intent a launcher
        // would send.
        return Robolectric.buildActivity(SplashScreen.class, launcher).setup().get();
    }

    @Test
    public void withConnectionTheSettingsLandInConfAndMainActivityStartsThreeSecondsLater() throws Exception {
        File database = folder.newFile("database.json");
        Files.write(database.toPath(), "{\"live\": \"http://127.0.0.1:7001/live\", \"ranking\": \"http://127.0.0.1:7002/\"}".getBytes());
        System.setProperty("firebase.database", database.getPath());

        SplashScreen splash = launch();
        // Idling runs the posted work that reads the database into Conf.
        shadowOf(getMainLooper()).idle();
        assertEquals("http://127.0.0.1:7001/live", Conf.getInstance().getLive());
        assertEquals("http://127.0.0.1:7002/", Conf.getInstance().getRanking());

        // At 2900 ms nothing has started; 100 ms more reaches 3000 ms, when MainActivity must
        // start.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The splash calls finish once it has started MainActivity.
        assertTrue(splash.isFinishing());

        // A later change in the database opens nothing more.
        Files.write(database.toPath(), "{\"live\": \"http://127.0.0.1:7003/live\", \"ranking\": \"http://127.0.0.1:7002/\"}".getBytes());
        // getNextStartedActivity consumed the first start, so null after five more seconds means
        // the rewritten database started nothing else.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void withoutConnectionTheToastShowsAndTheSplashStays() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);

        SplashScreen splash = launch();
        // Ten seconds is well past the three-second delay, so nothing is still pending.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(splash.getString(R.string.nointernet), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }
}
