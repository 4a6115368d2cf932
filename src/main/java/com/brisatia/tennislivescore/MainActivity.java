/*
 * Shows one screen at a time in R.id.container and swaps it when an options-menu entry is chosen.
 * onCreate sets the layout and shows the live-score page, but only on a first start.
 * onCreateOptionsMenu fills the menu from R.menu.main. onOptionsItemSelected maps each of nine
 * entry ids to a new fragment, passes it to show and copies the entry's title to the activity.
 * show replaces whatever the container holds and adds nothing to the back stack.
 */
package com.brisatia.tennislivescore;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.brisatia.tennislivescore.ui.atpranking.ATPDoubleRankingFragment;
import com.brisatia.tennislivescore.ui.atpranking.ATPRaceRankingFragment;
import com.brisatia.tennislivescore.ui.atpranking.ATPRankingFragment;
import com.brisatia.tennislivescore.ui.atpranking.LiveATPRankingFragment;
import com.brisatia.tennislivescore.ui.home.HomeFragment;
import com.brisatia.tennislivescore.ui.wtaranking.LiveWTARankingFragment;
import com.brisatia.tennislivescore.ui.wtaranking.WTADoubleRankingFragment;
import com.brisatia.tennislivescore.ui.wtaranking.WTARaceRankingFragment;
import com.brisatia.tennislivescore.ui.wtaranking.WTARankingFragment;

/**
 * Main screen: one screen at a time in the container, the live score page first; the options menu
 * opens the others.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before show, because the transaction places the fragment into
        // R.id.container, which this layout provides.
        setContentView(R.layout.activity_main);
        // On a re-creation the fragment manager restores the screen that was showing.
        if (savedInstanceState == null) show(new HomeFragment());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each case builds a fresh instance, so choosing the entry already shown replaces it with
        // a new one.
        Fragment fragment;
        switch (item.getItemId()) {
            case R.id.nav_live_score: fragment = new HomeFragment(); break;
            case R.id.nav_atp_ranking: fragment = new ATPRankingFragment(); break;
            case R.id.nav_atp_double_ranking: fragment = new ATPDoubleRankingFragment(); break;
            case R.id.nav_atp_race_ranking: fragment = new ATPRaceRankingFragment(); break;
            case R.id.nav_live_atp_ranking: fragment = new LiveATPRankingFragment(); break;
            case R.id.nav_wta_ranking: fragment = new WTARankingFragment(); break;
            case R.id.nav_wta_double_ranking: fragment = new WTADoubleRankingFragment(); break;
            case R.id.nav_wta_race_ranking: fragment = new WTARaceRankingFragment(); break;
            case R.id.nav_live_wta_ranking: fragment = new LiveWTARankingFragment(); break;
            // Ids outside the nine go to the superclass, and the screen and title stay as they
            // were.
            default: return super.onOptionsItemSelected(item);
        }
        show(fragment);
        // The title comes from the menu item, so the menu resource's text is also the screen
        // title, for example "Live ATP ranking".
        setTitle(item.getTitle());
        return true;
    }

    private void show(Fragment fragment) {
        // commit is asynchronous, so the new fragment is in the container only after the main
        // looper runs the transaction; the tests idle the looper before they look.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
