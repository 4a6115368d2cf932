/*
 * Plays one YouTube video whose code comes in the launching intent's "video" extra, using the
 * player view from activity_youtube_player. When the player fails to initialize, a toast is shown
 * instead of the video.
 */
package com.brisatia.tennislivescore;

import android.os.Bundle;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class YoutubePlayerActivity extends YouTubeBaseActivity {
    String api_key="";
    String videoCode = "";
    private YouTubePlayerView youTubePlayerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_player);

        Bundle extras = getIntent().getExtras();
        videoCode = "";
        // When the bundle exists but has no "video" key, Bundle.getString returns null and
        // replaces the value reset just above.
        if(extras != null)
            videoCode = extras.getString("video");


        youTubePlayerView = findViewById(R.id.ytPlayer);


       youTubePlayerView.initialize(api_key, new YouTubePlayer.OnInitializedListener(){
           @Override
           public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {
               // The video code read from the intent is loaded first, and play then starts
               // playback once the player is ready.
               youTubePlayer.loadVideo(videoCode);
               youTubePlayer.play();

           }

           @Override
           public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

               Toast.makeText(getApplicationContext(), "Video player Failed", Toast.LENGTH_SHORT).show();

           }
       });

    }
}
