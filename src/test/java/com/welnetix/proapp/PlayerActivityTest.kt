/*
 * Tests PlayerActivity with a Media3 player fed by media files that TestEnv.backend serves. setUp
 * parses sport.m3u, with {base} replaced by the server URL, and installs it as the active
 * playlist. open() can therefore hand the activity a Channel from the same list it uses for the
 * sidebar and for zapping. The tests cover request headers, ClearKey key fetching, VOD controls,
 * live detection, retries, the track and resize menus, the overlay timeout and presence reports.
 * Most waits poll the player's state while the main looper runs, because playback advances only
 * when it is idled.
 */
package com.welnetix.proapp

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.ui.AspectRatioFrameLayout
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import androidx.test.platform.app.InstrumentationRegistry
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PlayerActivityTest {
    /**
     * Parsed once per test and shared with DataRepository, so channel lookups here match the
     * activity's own list.
     */
    private lateinit var playlist: List<Channel>

    @Before fun setUp() {
        TestEnv.prepare()
        // The playlist's {base} placeholder becomes the backend URL, so every stream and key
        // request is served locally and recorded.
        playlist = M3uParser.parse(File(TestEnv.data, "playlists/sport.m3u").readText().replace("{base}", System.getProperty("proapp.base.url")))
        DataRepository.INSTANCE.activePlaylist = playlist
    }

    /** Opens the player on a channel; play = false holds a VOD paused, as Robolectric's audio ends at once. */
    private fun open(name: String, play: Boolean = true): ActivityController<PlayerActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), PlayerActivity::class.java)
            .putExtra(PlayerActivity.EXTRA_CHANNEL, playlist.first { it.name == name })
        val controller = Robolectric.buildActivity(PlayerActivity::class.java, intent).create()
        if (!play) controller.get().player!!.playWhenReady = false
        // The lifecycle runs create, start, postCreate, resume and visible in the order a real
        // launch takes.
        return controller.start().postCreate(null).resume().visible()
    }

    /**
     * The match is on the encoded path only, so query strings do not matter.
     */
    private fun requestsFor(path: String) = TestEnv.backend.requests.filter { it.requestUrl!!.encodedPath == path }

    private fun awaitState(activity: PlayerActivity, state: Int) {
        TestEnv.waitFor("player state $state") { activity.player?.playbackState == state }
        // The short idle lets listeners that react to the new state finish before the test
        // asserts.
        TestEnv.idleFor(10)
    }

    @Test
    fun j21_channelPlaysWithItsHeaders() {
        val activity = open("Sport One").get()
        TestEnv.waitFor("playlist request") { requestsFor("/media/live.m3u8").isNotEmpty() }
        val request = requestsFor("/media/live.m3u8").first()
        // The User-Agent, Referer and X-Token values come from the channel's playlist entry and
        // must reach the stream request.
        assertEquals("ProAppPlayer/1.0", request.getHeader("User-Agent"))
        assertEquals(System.getProperty("proapp.base.url"), request.getHeader("Referer"))
        assertEquals("abc123", request.getHeader("X-Token"))
        assertEquals("Sport One", activity.currentChannel!!.name)
    }

    @Test
    fun j21_keyBehindAnAddressIsFetchedFirst_aMissingOneEndsInTheErrorDialog() {
        open("Film Terkunci")
        TestEnv.waitFor("manifest request after the key") { requestsFor("/media/locked.mpd").isNotEmpty() }
        // The key address must be requested before the manifest, so the key is in hand when the
        // DRM session needs it.
        assertTrue(TestEnv.backend.requests.indexOfFirst { it.path == "/media/key.txt" } <
            TestEnv.backend.requests.indexOfFirst { it.path == "/media/locked.mpd" })

        // With the key file gone, the key fetch fails and both a toast and the error dialog
        // appear.
        File(TestEnv.data, "media/key.txt").delete()
        val activity = open("Film Terkunci").get()
        TestEnv.waitFor("key failure") { TestEnv.latestMessage()?.contains("Kunci DRM") == true }
        assertEquals("Gagal mengambil kunci DRM", ShadowToast.getTextOfLatestToast())
        // The player stays open behind the dialog instead of closing at once.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun clearKeyPairsBecomeAJsonWebKeySet() {
        // Pairs are "kid:key", separated by commas, with optional spaces after a comma.
        val keys = JSONObject(PlayerActivity.clearKeyLicense("0123456789abcdef0123456789abcdef:00112233445566778899aabbccddeeff, a1:b2"))
            .getJSONArray("keys")
        // Each 32-digit hex value is 16 bytes, which becomes 22 base64url characters without
        // padding.
        assertEquals("ASNFZ4mrze8BI0VniavN7w", keys.getJSONObject(0).getString("kid"))
        assertEquals("ABEiM0RVZneImaq7zN3u_w", keys.getJSONObject(0).getString("k"))
        assertEquals("oct", keys.getJSONObject(0).getString("kty"))
        // values that are not 16 hex bytes are taken as base64url already
        assertEquals("a1", keys.getJSONObject(1).getString("kid"))
        // A pair without a colon throws.
        assertTrue(runCatching { PlayerActivity.clearKeyLicense("no-colon") }.isFailure)
    }

    @Test
    fun j22_vodControlsSeekPlayPause_endGoesToNextItem() {
        val activity = open("Film Pendek", play = false).get()
        // The live badge shows until READY decides whether the stream is live.
        assertEquals(View.VISIBLE, activity.binding.tvLiveBadge.visibility)
        awaitState(activity, Player.STATE_READY)
        assertFalse(activity.isLiveContent)
        assertEquals(View.GONE, activity.binding.tvLiveBadge.visibility)
        assertEquals(View.VISIBLE, activity.binding.vodControlsContainer.visibility)
        // The duration is 20 seconds, formatted as mm:ss.
        assertEquals("00:20", activity.binding.tvDuration.text.toString())

        TestEnv.tap(activity.binding.btnForward)
        assertEquals(10_000L, activity.player!!.currentPosition)
        // Forward moves 10 s; the seek bar counts whole seconds, so 10_000 ms shows as progress
        // 10.
        assertEquals(10, activity.binding.playerSeekBar.progress)
        assertEquals("00:10", activity.binding.tvCurrentTime.text.toString())
        TestEnv.tap(activity.binding.btnRewind)
        // Rewind moves back 10 s, which from 10 s lands at 0.
        assertEquals(0L, activity.player!!.currentPosition)

        TestEnv.tap(activity.binding.btnPlayPauseCenter)
        assertTrue(activity.player!!.playWhenReady)
        // With Robolectric's audio ending at once, playback reaches its end and moves on to the
        // next playlist item.
        TestEnv.waitFor("end, then the next item") { activity.currentChannel?.name == "Film Terkunci" }
    }

    @Test
    fun liveStreamIsDecidedLive_onReady() {
        val activity = open("Sport One").get()
        awaitState(activity, Player.STATE_READY)
        // Liveness comes from the player's own isCurrentMediaItemLive, read once the state is
        // READY.
        assertTrue(activity.player!!.isCurrentMediaItemLive)
        assertTrue(activity.isLiveContent)
        TestEnv.assertOnScreen(activity.binding.tvLiveBadge)
        // no VOD controls on a live stream
        assertFalse(activity.binding.btnRewind.isShown || activity.binding.playerSeekBar.isShown)
    }

    @Test
    fun readyResetsRetryCount() {
        val activity = open("Film Pendek", play = false).get()
        awaitState(activity, Player.STATE_READY)
        // The count is set directly, because only a later READY transition should clear it.
        activity.retryCount = 2
        // a seek buffers, then comes back to READY
        activity.player!!.seekTo(5_000)
        TestEnv.waitFor("retry count reset") { activity.retryCount == 0 }
        assertEquals(Player.STATE_READY, activity.player!!.playbackState)
    }

    @Test
    fun j23_sidebarListsGroup_spinnerSwitchesGroup_dpadZaps() {
        val activity = open("Sport One").get()
        val rv = activity.binding.rvSidebarChannels
        TestEnv.idleFor(50)
        // Rows are numbered from 1, and the playing channel's row is the selected one.
        assertEquals("1. Sport One", rv.getChildAt(0).findViewById<TextView>(R.id.tvSimpleChannelName).text.toString())
        assertTrue(rv.getChildAt(0).isSelected)

        TestEnv.tap(activity.binding.spinnerSidebar)
        // The tap opens the spinner, and setSelection(1) picks the second group, Film.
        activity.binding.spinnerSidebar.setSelection(1)
        TestEnv.idleFor(50)
        TestEnv.assertOnScreen(activity.binding.tvSidebarGroup)
        assertEquals("Film", activity.binding.tvSidebarGroup.text.toString())
        // the second row: the first, a VOD, would end at once here (Robolectric's audio)
        TestEnv.tap(rv.getChildAt(1))
        assertEquals("Film Terkunci", activity.currentChannel!!.name)

        // Hiding the overlay first lets DPAD_DOWN zap instead of moving focus within the overlay.
        activity.hideOverlay()
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN))
        // the key wraps round the group
        assertEquals("Film Pendek", activity.currentChannel!!.name)
        // zapping shows the overlay; with it hidden again, the next key moves on
        assertTrue(activity.isOverlayVisible)
        activity.hideOverlay()
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN))
        assertEquals("Film Terkunci", activity.currentChannel!!.name)
    }

    @Test
    fun j24_menuPicksTracks_andResizes() {
        val activity = open("Film Pendek", play = false).get()
        awaitState(activity, Player.STATE_READY)
        // by D-pad: the menu opens on Kualitas Video; down is Audio, whose picker opens on its first row
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        TestEnv.tap(activity.binding.btnSettings)
        val video = TestEnv.awaitDialogView<View>(R.id.btnMenuVideo)
        assertTrue(video.isFocused)
        TestEnv.press(TestEnv.dpad(video, View.FOCUS_DOWN))
        val tracks = TestEnv.awaitDialogView<ListView>(R.id.lvTrackList)
        assertEquals("Audio", TestEnv.dialogView<TextView>(R.id.tvListTitle)!!.text.toString())
        // The Audio picker lists two rows for this file.
        assertEquals(2, tracks.adapter.count)
        TestEnv.idleFor(50)
        assertTrue(tracks.isFocused)
        TestEnv.press(tracks, KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals(1, tracks.selectedItemPosition)
        TestEnv.press(tracks)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // Picking the second audio row adds one track selection override.
        assertEquals(1, activity.player!!.trackSelectionParameters.overrides.size)

        TestEnv.tap(activity.binding.btnSettings)
        TestEnv.tap(TestEnv.awaitDialogView(R.id.btnMenuResize))
        TestEnv.tap(TestEnv.awaitDialogView(R.id.btnScaleZoom))
        // Picking zoom in the resize menu changes the PlayerView's resize mode directly.
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_ZOOM, activity.playerView.resizeMode)
    }

    @Test
    fun channelKeysZapWhileTheOverlayShows() {
        val activity = open("Sport One").get()
        // Channel keys zap even while the overlay shows, which DPAD keys do not, and each zap
        // shows the overlay again.
        for ((key, channel) in listOf(KeyEvent.KEYCODE_CHANNEL_DOWN to "Sport Two", KeyEvent.KEYCODE_CHANNEL_UP to "Sport One")) {
            assertTrue(activity.isOverlayVisible)
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, key))
            assertEquals(channel, activity.currentChannel!!.name)
        }
    }

    @Test
    fun vodKeepsSubtitlesOffAfterASeek() {
        val activity = open("Film Pendek", play = false).get()
        awaitState(activity, Player.STATE_READY)
        TestEnv.tap(activity.binding.btnSettings)
        TestEnv.tap(TestEnv.awaitDialogView(R.id.btnMenuSubtitle))
        val options = TestEnv.awaitDialogView<ListView>(R.id.lvTrackList)
        TestEnv.idleFor(50)
        // Row 0 of the subtitle options is the off entry, as trackOptionsOfferOffForSubtitles
        // shows.
        TestEnv.tap(options.getChildAt(0))
        assertTrue(C.TRACK_TYPE_TEXT in activity.player!!.trackSelectionParameters.disabledTrackTypes)
        activity.player!!.seekTo(5_000)
        // A seek moves the player to BUFFERING at once, so the test then waits for READY again.
        assertEquals(Player.STATE_BUFFERING, activity.player!!.playbackState)
        awaitState(activity, Player.STATE_READY)
        // The READY handling must leave the disabled text track type in place.
        assertTrue(C.TRACK_TYPE_TEXT in activity.player!!.trackSelectionParameters.disabledTrackTypes)
    }

    @Test
    fun keyAddressAnsweringNoKeyPairsEndsInTheErrorDialog() {
        // The key address answers with an HTML page, which holds no key pairs, so the load ends in
        // the same error dialog as a missing key.
        File(TestEnv.data, "media/key.txt").writeText("<html>not found</html>")
        val activity = open("Film Terkunci").get()
        TestEnv.waitFor("key failure") { TestEnv.latestMessage()?.contains("Kunci DRM") == true }
        assertFalse(activity.isFinishing)
    }

    @Test
    fun trackOptionsOfferOffForSubtitles_autoSelectedByDefault() {
        val activity = open("Film Pendek", play = false).get()
        awaitState(activity, Player.STATE_READY)
        val text = activity.buildTrackOptions(C.TRACK_TYPE_TEXT)
        // Subtitle options start with the off entry, and the automatic choice is selected by
        // default.
        assertEquals(listOf("Mati", "Otomatis"), text.map { it!!.label })
        assertEquals(listOf(false, true), text.map { it!!.isSelected })
        val audio = activity.buildTrackOptions(C.TRACK_TYPE_AUDIO)
        // Audio rows carry the action values 0 and 2 that buildTrackOptions gives them.
        assertEquals(listOf(0, 2), audio.map { it!!.action })
    }

    @Test
    fun j25_errorsRetryThreeTimes_thenFinalDialogClosesPlayer() {
        val activity = open("Sport Two").get()
        for (attempt in 1..3) {
            // Each attempt toasts "Retry (n/3)"; idling 2 s of looper time lets the scheduled next
            // attempt run.
            TestEnv.waitFor("retry $attempt") { ShadowToast.getTextOfLatestToast()?.startsWith("Retry ($attempt/3)") == true }
            TestEnv.idleFor(2_000)
        }
        // After the third failed retry, the final error dialog replaces the toasts; its positive
        // button closes the player.
        TestEnv.waitFor("final error") { TestEnv.latestMessage() != null }
        TestEnv.clickDialogButton(AlertDialog.BUTTON_POSITIVE)
        TestEnv.idleFor(10)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun j26_watchingStatusFollowsTheChannel() {
        val activity = open("Sport One").get()
        // The backend keeps the latest presence per activation code; its "channel" field follows
        // the channel being played.
        TestEnv.waitFor("watching") { TestEnv.backend.presence[TestEnv.CODE]?.get("channel")?.asString == "Sport One" }
        // navigateChannel(1) moves to the next channel of the group.
        activity.navigateChannel(1)
        TestEnv.waitFor("watching next") { TestEnv.backend.presence[TestEnv.CODE]?.get("channel")?.asString == "Sport Two" }
        assertEquals("watching", TestEnv.backend.presence[TestEnv.CODE]!!.get("type").asString)
    }

    @Test
    fun j27_overlayHidesItself_comesBackOnKey_exitCloses() {
        val activity = open("Sport One").get()
        assertTrue(activity.isOverlayVisible)
        TestEnv.assertOnScreen(activity.binding.tvPlayerInfo)
        // Idling for the overlay timeout hides the overlay with no input.
        TestEnv.idleFor(PlayerActivity.OVERLAY_TIMEOUT_MS)
        assertFalse(activity.isOverlayVisible)
        // the picture alone: no controls, name or sidebar on the screen
        assertFalse(listOf(activity.binding.btnSettings, activity.binding.tvPlayerInfo, activity.binding.spinnerSidebar).any { it.isShown })
        TestEnv.assertOnScreen(activity.binding.playerView)
        // DPAD_CENTER brings the overlay back while the picture stays.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER))
        assertTrue(activity.isOverlayVisible)
        TestEnv.tap(activity.binding.btnExitPlayer)
        assertTrue(activity.isFinishing)
        // Idling lets the work posted by finish() run before the test ends.
        ShadowLooper.idleMainLooper()
    }
}
