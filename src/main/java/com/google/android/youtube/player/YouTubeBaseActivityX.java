/*
 * An activity that holds at most one YouTubePlayerView at a time and forwards its own lifecycle
 * steps to it. playerState records how far the lifecycle has gone: 0 when stopped, 1 when started
 * and 2 when resumed. PlayerViewCallbacks, handed out by a(), lets a view register itself and be
 * caught up to that state. A saved player bundle is read in onCreate and written back in
 * onSaveInstanceState under the same key.
 */
package com.google.android.youtube.player;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class YouTubeBaseActivityX extends AppCompatActivity {
    /**
     * The player view registered with this activity instance.
     */
    private YouTubePlayerView activePlayerView;
    private PlayerViewCallbacks callbacks;
    /**
     * Stays 0 until onStart; onPause drops it back to 1 and onStop to 0.
     */
    private int playerState;
    private Bundle playerViewState;

    public YouTubeBaseActivityX() {
    }

    /**
     * Returns null if called before onCreate creates the callbacks.
     */
    final YouTubePlayerView.b a() {
        return this.callbacks;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.callbacks = new YouTubeBaseActivityX.PlayerViewCallbacks();
        // Without saved state this stays null, and that null is what a view gets at
        // initialization.
        this.playerViewState = savedInstanceState != null ? savedInstanceState.getBundle("YouTubeBaseActivity.KEY_PLAYER_VIEW_STATE") : null;
    }

    protected void onStart() {
        super.onStart();
        this.playerState = 1;
        if (activePlayerView != null) {
            activePlayerView.a();
        }

    }

    protected void onResume() {
        super.onResume();
        this.playerState = 2;
        if (activePlayerView != null) {
            activePlayerView.b();
        }

    }

    protected void onPause() {
        this.playerState = 1;
        if (activePlayerView != null) {
            activePlayerView.c();
        }

        super.onPause();
    }

    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // With no view active, the bundle read in onCreate is saved again, so it is not lost
        // across another recreation.
        outState.putBundle("YouTubeBaseActivity.KEY_PLAYER_VIEW_STATE", activePlayerView != null ? activePlayerView.e() : this.playerViewState);
    }

    protected void onStop() {
        this.playerState = 0;
        if (activePlayerView != null) {
            activePlayerView.d();
        }

        super.onStop();
    }

    protected void onDestroy() {
        if (activePlayerView != null) {
            activePlayerView.b(this.isFinishing());
        }

        super.onDestroy();
    }

    private static void afterInitialize(YouTubeBaseActivityX activity) {
    }

    private final class PlayerViewCallbacks implements YouTubePlayerView.b {
        private PlayerViewCallbacks() {
        }

        public final void a(YouTubePlayerView playerView, String developerKey, YouTubePlayer.OnInitializedListener listener) {
            playerView.a(YouTubeBaseActivityX.this, playerView, developerKey, listener, YouTubeBaseActivityX.this.playerViewState);
            YouTubeBaseActivityX.afterInitialize(YouTubeBaseActivityX.this);
        }

        public final void a(YouTubePlayerView playerView) {
            // Registering a different view calls c(true) on the previous one; registering the same
            // view again skips that.
            if (activePlayerView != null && activePlayerView != playerView) {
                activePlayerView.c(true);
            }

            activePlayerView = playerView;
            // Catches the new view up: at state 2 both a() and b() run, as onStart and onResume
            // would have; at 0 neither runs until onStart.
            if (playerState > 0) {
                playerView.a();
            }

            if (playerState >= 2) {
                playerView.b();
            }

        }
    }
}
