package com.google.android.youtube.player;

/**
 * Plain stand-in for the YouTube Android Player API's player (the YouTube service can't be had
 * here): since initialisation always fails, no player is ever handed out.
 */
public interface YouTubePlayer {

    void cueVideo(String videoId);

    /** What initialises players: YouTubePlayerSupportFragment. */
    interface Provider {

        void initialize(String developerKey, OnInitializedListener listener);
    }

    /** Told how initialisation ended. */
    interface OnInitializedListener {

        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
