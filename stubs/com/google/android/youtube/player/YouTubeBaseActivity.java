// Stand-in for the YouTube Android Player API: a video player, not rebuilt. Here the player view
// only shows which video it was asked to load and that it plays. Only the members that the app
// calls are here.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
