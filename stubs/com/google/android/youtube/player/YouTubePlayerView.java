// Stand-in for the YouTube Android Player API (see YouTubeBaseActivity): the view shows, as text,
// the id of the video that its player was asked to load and whether it plays. No key is checked.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class YouTubePlayerView extends TextView implements YouTubePlayer.Provider {

    private final YouTubePlayer player = new YouTubePlayer() {
        private String videoId = "";

        @Override
        public void loadVideo(String id) {
            videoId = id;
            setText("Loaded video " + videoId);
        }

        @Override
        public void play() {
            setText("Playing video " + videoId);
        }
    };

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /**
     * Answers on the main looper, as the real player does once its service is bound.
     */
    @Override
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationSuccess(this, player, false));
    }
}
