/*
 * Drives PlayerActivity's screen from Media3 player events and recovers from playback errors.
 * State and playing changes show or hide the buffering overlay, set the play/pause icon and keep
 * the screen on while playing. A READY state resets the retry count and cancels pending retries.
 * An error schedules a release-and-rebuild of the player on the activity's retryHandler after 2
 * seconds, until retryCount reaches MAX_RETRIES; after that a final error dialog is shown. On end,
 * VOD content moves to the next channel and live content brings up the overlay. Only playing,
 * state, error and video-size callbacks do anything; the rest are empty overrides.
 */
package com.welnetix.proapp

import android.view.View
import android.widget.Toast
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.datasource.HttpDataSource

/**
 * drmKeyOverride is used only when a retry rebuilds the player, so the rebuilt player gets the
 * same override this listener was created with.
 */
class PlayerEventListener(
    private val activity: PlayerActivity,
    private val drmKeyOverride: String?
) : Player.Listener {

    override fun onAudioSessionIdChanged(audioSessionId: Int) {}
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}
    override fun onCues(cueGroup: CueGroup) {}
    override fun onIsLoadingChanged(isLoading: Boolean) {}

    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean) {}
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}
    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}
    override fun onMetadata(metadata: Metadata) {}
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}

    /**
     * The screen may sleep whenever playback is paused or stalled. The buffering overlay is hidden
     * here only when the player is also READY; otherwise onPlaybackStateChanged decides its
     * visibility.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        activity.playerView.keepScreenOn = isPlaying
        activity.updatePlayPauseIcon(isPlaying)
        
        if (isPlaying && activity.player?.playbackState == Player.STATE_READY) {
             activity.bufferingContainer.visibility = View.GONE
        }
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_IDLE -> {
                activity.bufferingContainer.visibility = View.GONE
                activity.updatePlayPauseIcon(false)
            }
            // bringToFront puts the buffering container above its sibling views. The icon shows
            // paused while the player waits for data.
            Player.STATE_BUFFERING -> {
                activity.bufferingContainer.visibility = View.VISIBLE
                activity.bufferingContainer.bringToFront()
                activity.updatePlayPauseIcon(false) 
            }
            // Reaching READY counts as a recovery. retryCount goes back to 0, so a later error
            // gets the full MAX_RETRIES again. Any retry still queued on retryHandler is removed,
            // so it cannot release a player that now works.
            Player.STATE_READY -> {
                activity.bufferingContainer.visibility = View.GONE
                activity.retryCount = 0
                activity.retryHandler.removeCallbacksAndMessages(null)
                // Content counts as live if the player flags it as live or its duration is
                // C.TIME_UNSET. For live content, text tracks are disabled. If the player or its
                // parameters are null, the elvis return leaves the method without assigning
                // anything.
                activity.updateLiveModeUI()
                // Update icon sesuai status play saat ini
                activity.updatePlayPauseIcon(activity.player?.isPlaying == true)
                
                // --- UPDATE LOGIC SUBTITLE CERDAS ---
                // Disable subtitle HANYA jika konten tersebut LIVE (Streaming).
                // Untuk VOD, biarkan user memilih manual.
                val isLive = (activity.player?.isCurrentMediaItemLive == true) || 
                             (activity.player?.duration == C.TIME_UNSET)
                // This runs on every READY transition, including after a rebuffer; a VOD keeps the
                // user's choice.
                if (isLive) activity.player?.trackSelectionParameters = activity.player?.trackSelectionParameters
                    ?.buildUpon()
                    ?.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
                    ?.build() 
                    ?: return
                // ------------------------------------
            }
            // This branch checks activity.isLiveContent, not the live test done on READY. VOD
            // advances one entry with navigateChannel(1). Live content shows the overlay only if
            // it is not already visible.
            Player.STATE_ENDED -> {
                activity.bufferingContainer.visibility = View.GONE
                activity.updatePlayPauseIcon(false)
                
                if (!activity.isLiveContent) {
                    // === MODE VOD / SERIES ===
                    activity.navigateChannel(1)
                } else {
                    if (!activity.isOverlayVisible) activity.showOverlay()
                }
            }
        }
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}
    /**
     * The overlay is hidden before the finishing check, so it is cleared even while the activity
     * is going away. For an InvalidResponseCodeException cause, the message comes from that
     * exception and a suffix such as "(HTTP 404)" is added.
     */
    override fun onPlayerError(error: PlaybackException) {
        activity.bufferingContainer.visibility = View.GONE

        if (activity.isFinishing || activity.isDestroyed) return

        val cause = error.cause
        var errorMsg = error.message ?: "Unknown Error"
        var statusCode = ""
        if (cause is HttpDataSource.InvalidResponseCodeException) {
            statusCode = "(HTTP ${cause.responseCode})"
            errorMsg = cause.message ?: "HTTP Error"
        }
        
        // Example with MAX_RETRIES of 3: three errors raise retryCount to 1, 2 and 3, and each one
        // schedules a rebuild. A fourth error before any READY finds 3 < 3 false and shows the
        // dialog.
        if (activity.retryCount < activity.MAX_RETRIES) {
            activity.retryCount++
            Toast.makeText(activity, "Retry (${activity.retryCount}/${activity.MAX_RETRIES}) $statusCode", Toast.LENGTH_SHORT).show()
            
            // Tampilkan loading lagi saat retry
            activity.bufferingContainer.visibility = View.VISIBLE

            // The runnable is stored on the activity, so clearing retryHandler can cancel it. It
            // checks finishing and destroyed again because either can change during the delay. It
            // then releases the current player before starting currentChannel again.
            activity.retryRunnable = Runnable { 
                if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.releasePlayer()
                    activity.initializePlayer(activity.currentChannel!!, drmKeyOverride)
                }
            }
            // The rebuild waits 2000 ms after the failure.
            activity.retryHandler.postDelayed(activity.retryRunnable!!, 2000)
        } else {
            activity.showFinalErrorDialog(errorMsg + " " + statusCode)
        }
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {}

    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}
    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {}

    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) {}
    override fun onRenderedFirstFrame() {}
    override fun onRepeatModeChanged(repeatMode: Int) {}
    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}
    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}

    override fun onSurfaceSizeChanged(width: Int, height: Int) {}

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}

    override fun onTracksChanged(tracks: Tracks) {}

    /**
     * When there is no player or video format, pixelRatio falls back to 0f and is passed on to
     * updateInfoText as is.
     */
    override fun onVideoSizeChanged(videoSize: VideoSize) {
        val pixelRatio = activity.player?.videoFormat?.pixelWidthHeightRatio ?: 0f
        activity.updateInfoText(videoSize.width, videoSize.height, pixelRatio)
    }

    override fun onVolumeChanged(volume: Float) {}

    @Deprecated("Deprecated in Java")
    override fun onCues(cues: MutableList<Cue>) {}
    override fun onEvents(player: Player, events: Player.Events) {}

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}
    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {}

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {}
    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {}
    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {}
    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {}
}
