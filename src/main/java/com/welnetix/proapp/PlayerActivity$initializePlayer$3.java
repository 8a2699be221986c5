/*
 * Rebuilds playback for the activity's current channel with a given DRM key. The old player is
 * released first, so only one ExoPlayer is ever bound to the view.
 */
package com.welnetix.proapp;

/**
 * The player's retry, as CallbackRunnable names it: the player is released and built again for
 * the current channel, with the same DRM key.
 */
public final class PlayerActivity$initializePlayer$3 {
    private PlayerActivity$initializePlayer$3() {
    }

    public static void retryPlayer(PlayerActivity activity, String drmKeyOverride) {
        Channel channel = activity.getCurrentChannel();
        // A retry that is still queued after the activity ends does nothing here, so no player is
        // built after onDestroy has already released the last one.
        if (channel == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.releasePlayer();
        activity.initializePlayer(channel, drmKeyOverride);
    }
}
