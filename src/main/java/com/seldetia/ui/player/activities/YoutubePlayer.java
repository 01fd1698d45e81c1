/*
 * Plays one YouTube video whose id or link comes in the "link" intent extra. onCreate sets up the
 * layout, window and theme, then shows a toast and finishes if the extra is empty. Otherwise it
 * binds the player view to the activity lifecycle. When the player reports ready, it stores the
 * player in youTubePlayer and loads the video from the start.
 */
package com.seldetia.ui.player.activities;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import unnamed.MediaUtils;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import unnamed.ResourceIds5;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import unnamed.LayoutIds;
import unnamed.ViewIds5;

public class YoutubePlayer extends AppCompatActivity {
    public YouTubePlayerView playerView;
    /**
     * Null until onReady fires, because it is only set inside the player listener, so any earlier
     * use must check for null.
     */
    public YouTubePlayer youTubePlayer;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOnBackPressedDispatcher()
                .addCallback(this, new androidx.activity.OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        YoutubePlayer.this.finish();
                    }
                });
        setContentView(LayoutIds.activityYoutubePlayer);
        playerView = findViewById(ViewIds5.youtubePlayerView);
        MediaUtils.configureWindow(this, true, 0);
        MediaUtils.applyTheme(this);

        String link = getIntent().getStringExtra("link");
        if (TextUtils.isEmpty(link)) {
            Toast.makeText(this, ResourceIds5.invalidLinkMessage, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Registered only after the link check, so an activity that finishes early never binds the
        // player view to its lifecycle.
        getLifecycle().addObserver(playerView);
        playerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(YouTubePlayer initializedYouTubePlayer) {
                youTubePlayer = initializedYouTubePlayer;
                youTubePlayer.loadVideo(link, 0f);
            }
        });
    }
}
