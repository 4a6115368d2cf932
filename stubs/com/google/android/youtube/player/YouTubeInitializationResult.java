// Stand-in for the YouTube Android Player API (see YouTubeBaseActivity): why a player could not be
// initialized. The stand-in's initialization never fails, so it names no reason.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
}
