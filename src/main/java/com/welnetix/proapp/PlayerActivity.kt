/*
 * Plays one channel full-screen on ExoPlayer and keeps the screen around it in step.
 * initializePlayer builds a player from the channel's headers and DRM fields; when the key is an
 * address, it first fetches that key on a worker thread. playChannel and navigateChannel switch
 * channels by calling releasePlayer and then building a new player, so pending retries and the
 * progress tick end with the old one. A watching-status message goes out on every build over a
 * websocket opened from its own handler thread. The overlay hides itself after a fixed timeout
 * unless a key press or a tap posts the timer again.
 */
package com.welnetix.proapp

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.Base64
import android.view.KeyEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.SeekBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.FrameworkMediaDrm
import androidx.media3.exoplayer.drm.LocalMediaDrmCallback
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnetix.proapp.databinding.ActivityPlayerBinding
import com.welnetix.proapp.databinding.DialogPlayerListBinding
import com.welnetix.proapp.databinding.DialogPlayerMenuBinding
import com.welnetix.proapp.databinding.DialogScaleBinding
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Plays one channel: headers and DRM, VOD controls, the group sidebar and zapping, the
 * settings menu, retries, the watching status and the self-hiding overlay.
 */
class PlayerActivity : BaseActivity() {

    /** One row of a track picker: action 0 = auto, 1 = off, 2 = this override. */
    data class TrackOption(val label: String, val isSelected: Boolean, val action: Int, val override: TrackSelectionOverride?)

    lateinit var binding: ActivityPlayerBinding
    lateinit var playerView: androidx.media3.ui.PlayerView
    lateinit var bufferingContainer: View
    var player: ExoPlayer? = null
    var currentChannel: Channel? = null
    /**
     * Holds only the override the current player was built with, null when the channel's own key
     * applies; onStart reuses it so a restart after onStop keeps a fetched key.
     */
    private var currentDrmKey: String? = null
    val MAX_RETRIES = 3
    /**
     * Starts again at zero on every playChannel, so each new channel gets a fresh set of attempts.
     */
    var retryCount = 0
    /**
     * releasePlayer clears every callback on this handler, so a retry or rebuild queued for one
     * player never runs after that player is gone.
     */
    val retryHandler = Handler(Looper.getMainLooper())
    var retryRunnable: Runnable? = null
    var isLiveContent = true
    var isOverlayVisible = false
    var userActivationCode = ""
    /**
     * Carries the overlay hide and the once-a-second progress tick; onDestroy empties it.
     */
    private val uiHandler = Handler(Looper.getMainLooper())
    private val hideUiRunnable = PlayerRunnable(this, 0)
    private val progressRunnable = Runnable { updateProgress() }
    private lateinit var sidebarAdapter: SimpleChannelAdapter
    /**
     * The channels that zapping walks through: at first the current channel's group, then
     * whichever group the spinner picks.
     */
    private var sidebarChannels: List<Channel> = emptyList()

    private val wsThread = HandlerThread("player-ws")
    lateinit var bgHandlerForWs: Handler
    /**
     * Set in onDestroy, after which connectWebSocket returns at once.
     */
    var isWsIntentionalDisconnect = false
    private var webSocket: WebSocket? = null
    private var wsClient: OkHttpClient? = null
    /**
     * Marks a player released by onStop, so that onStart rebuilds only in that case.
     */
    private var releasedOnStop = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        playerView = binding.playerView
        bufferingContainer = binding.bufferingContainer
        // A missing activation code becomes an empty string, so the status message always carries
        // a code field.
        userActivationCode = getSharedPreferences("QTV_PREFS", Context.MODE_PRIVATE).getString("ACTIVATION_CODE", "") ?: ""

        @Suppress("DEPRECATION")
        val channel = intent.getSerializableExtra(EXTRA_CHANNEL) as Channel? ?: return finish()

        binding.btnExitPlayer.setOnClickListener(ClickListenerAdapter(this, 0))
        binding.btnSettings.setOnClickListener(ClickListenerAdapter(this, 1))
        binding.btnCloseSidebar.setOnClickListener(ClickListenerAdapter(this, 2))
        binding.btnRewind.setOnClickListener(ClickListenerAdapter(this, 3))
        binding.btnForward.setOnClickListener(ClickListenerAdapter(this, 4))
        binding.btnPlayPauseCenter.setOnClickListener(ClickListenerAdapter(this, 5))
        binding.playerSeekBar.setOnKeyListener(KeyListenerAdapter(0, this))
        binding.playerSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The bar counts seconds, so dragging to 90 seeks to 90,000 ms; changes set by
                // updateProgress are not from the user and trigger no seek.
                if (fromUser) player?.seekTo(progress * 1000L)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        // The built-in controller is off and the custom overlay takes its place; a tap on the
        // video brings the overlay back.
        playerView.useController = false
        playerView.setOnClickListener { showOverlay() }

        // The sidebar lists the channel's group; the spinner switches groups
        val playlist = DataRepository.INSTANCE.activePlaylist.ifEmpty { listOf(channel) }
        val groups = playlist.map { it.group }.distinct()
        // A channel whose group is missing from the playlist still gets a sidebar holding just
        // itself.
        sidebarChannels = playlist.filter { it.group == channel.group }.ifEmpty { listOf(channel) }
        sidebarAdapter = SimpleChannelAdapter(sidebarChannels) { picked: Channel -> playChannel(picked) }
        binding.rvSidebarChannels.layoutManager = LinearLayoutManager(this)
        binding.rvSidebarChannels.adapter = sidebarAdapter
        binding.spinnerSidebar.adapter = ArrayAdapter(this, R.layout.simple_spinner_item_white, groups).also {
            it.setDropDownViewResource(R.layout.item_spinner_dropdown)
        }
        // indexOf gives -1 when the channel's group is not in the list; clamping it selects the
        // first group instead.
        binding.spinnerSidebar.setSelection(groups.indexOf(channel.group).coerceAtLeast(0))
        binding.spinnerSidebar.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val group = groups[position]
                binding.tvSidebarGroup.text = group
                // Picking another group changes which channels zapping walks, even when the
                // playing channel is not among them; navigateChannel then starts from the first
                // one.
                sidebarChannels = playlist.filter { it.group == group }
                sidebarAdapter.updateList(sidebarChannels)
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // A HandlerThread has a looper only after start, so start must come before the Handler is
        // built; the job posted next runs off the main thread.
        wsThread.start()
        bgHandlerForWs = Handler(wsThread.looper)
        bgHandlerForWs.post(PlayerRunnable(this, 1))

        // The status sent during this first build may find webSocket still null, in which case
        // nothing is sent.
        initializePlayer(channel, null)
        showOverlay()
    }

    override fun onStart() {
        super.onStart()
        if (releasedOnStop) {
            releasedOnStop = false
            // The rebuild is posted on retryHandler with the key the released player used, so it
            // is cancelled if releasePlayer runs before it does.
            retryHandler.post(CallbackRunnable(this, 4, currentDrmKey))
        }
    }

    override fun onStop() {
        super.onStop()
        // A real exit, where isFinishing is true, is left to onDestroy; otherwise the player is
        // freed while the activity is hidden and the flag tells onStart to rebuild it.
        if (!isFinishing && player != null) {
            releasedOnStop = true
            releasePlayer()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Setting the flag before closing means any later connectWebSocket call opens nothing.
        isWsIntentionalDisconnect = true
        webSocket?.close(1000, "bye")
        releasePlayer()
        uiHandler.removeCallbacksAndMessages(null)
        // quitSafely lets jobs already due on the socket thread finish before its looper stops.
        if (wsThread.isAlive) wsThread.quitSafely()
    }

    // --- playback with headers and DRM ---
    fun initializePlayer(channel: Channel, drmKeyOverride: String?) {
        currentChannel = channel
        // Only the override is stored, so null means later rebuilds fall back to channel.drmKey.
        currentDrmKey = drmKeyOverride
        sidebarAdapter.setActiveChannel(channel.url)
        binding.tvPlayerInfo.text = channel.name
        // Live until the player, once READY, tells that it is VOD
        isLiveContent = true
        binding.tvLiveBadge.visibility = View.VISIBLE
        binding.vodControlsContainer.visibility = View.GONE
        // This runs on every build, including retries and the rebuild after a key fetch, so one
        // channel can be reported more than once.
        sendWatchingStatus(channel.name)
        // An override takes precedence over the channel's key. The fetch branch below also needs a
        // null override, so a rebuild that passes a fetched key never fetches again.
        val key = drmKeyOverride ?: channel.drmKey
        // A missing DRM type becomes empty, which the ClearKey test below reads as "decide from
        // the shape of the key".
        val drmType = channel.drmType?.lowercase(Locale.ROOT) ?: ""
        // A ClearKey given as an address is fetched first; Widevine's address is its licence server
        if (drmKeyOverride == null && key != null && key.startsWith("http", ignoreCase = true) && !drmType.contains("widevine")) {
            bufferingContainer.visibility = View.VISIBLE
            // The method returns without a player while the buffering view shows; a successful
            // fetch calls initializePlayer again with the fetched key as override.
            Thread(ChannelRunnable(channel, this)).start()
            return
        }

        // The user agent and referer go in once, under their own names; the rest as given
        val headers = HashMap<String, String>()
        // Example: extraHeaders {User-Agent: a, Referer: b, Origin: c} keep only Origin; the agent
        // comes from channel.userAgent and the referer from channel.referer, so those names in
        // extraHeaders are always dropped.
        channel.extraHeaders.forEach { (name, value) ->
            if (listOf("user-agent", "referer", "referrer", "http-referrer").none { name.equals(it, true) }) headers[name] = value
        }
        channel.referer?.let { headers["Referer"] = it }
        // Redirects between http and https are followed, which this factory refuses by default.
        val dataSourceFactory = DefaultHttpDataSource.Factory()
            .setUserAgent(channel.userAgent ?: DEFAULT_USER_AGENT)
            .setDefaultRequestProperties(headers)
            .setAllowCrossProtocolRedirects(true)
        val mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory)

        val item = MediaItem.Builder().setUri(channel.url)
        val lowerUrl = channel.url.lowercase(Locale.ROOT)
        // A .m3u8 anywhere in the address, query included, wins over .mpd; other addresses leave
        // the media source factory to infer the type.
        when {
            lowerUrl.contains(".m3u8") -> item.setMimeType(MimeTypes.APPLICATION_M3U8)
            lowerUrl.contains(".mpd") -> item.setMimeType(MimeTypes.APPLICATION_MPD)
        }
        // ClearKey is chosen by type or, when there is no type, by a colon in the key: "kid:key"
        // with an empty type lands here. A key with a type that is neither ClearKey nor Widevine
        // matches neither branch and gets no DRM setup.
        if (key != null && (drmType.contains("clearkey") || drmType.isEmpty() && key.contains(":"))) {
            // Keys that are not kid:key pairs end like a key that can't be had
            val license = try { clearKeyLicense(key) } catch (e: IllegalArgumentException) { return onDrmKeyFailed(channel, this) }
            // The licence is local: the JSON key set from clearKeyLicense is the answer to every
            // key request, so no licence server is contacted.
            val drmManager = DefaultDrmSessionManager.Builder()
                .setUuidAndExoMediaDrmProvider(C.CLEARKEY_UUID, FrameworkMediaDrm.DEFAULT_PROVIDER)
                .build(LocalMediaDrmCallback(license.toByteArray()))
            // The lambda returns this same manager for every item built by this player's factory.
            mediaSourceFactory.setDrmSessionManagerProvider { drmManager }
        } else if (key != null && drmType.contains("widevine")) {
            // For Widevine the key field holds the licence server address, which is set on the
            // item itself.
            item.setDrmConfiguration(MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID).setLicenseUri(key).build())
        }

        val exo = ExoPlayer.Builder(this).setMediaSourceFactory(mediaSourceFactory).build()
        player = exo
        playerView.player = exo
        // The listener receives the override rather than the resolved key, so null still means the
        // channel's own key.
        exo.addListener(PlayerEventListener(this, drmKeyOverride))
        exo.setMediaItem(item.build())
        exo.prepare()
        exo.playWhenReady = true
    }

    fun releasePlayer() {
        // Clearing retryHandler first drops any queued retry, or the onStart rebuild, meant for
        // the player being released.
        retryHandler.removeCallbacksAndMessages(null)
        uiHandler.removeCallbacks(progressRunnable)
        player?.release()
        player = null
    }

    fun playChannel(channel: Channel) {
        releasePlayer()
        // Without this reset, a channel would inherit the previous channel's used attempts.
        retryCount = 0
        initializePlayer(channel, null)
        showOverlay()
    }

    fun navigateChannel(step: Int) {
        if (sidebarChannels.isEmpty()) return
        val index = sidebarChannels.indexOfFirst { it.url == currentChannel?.url }
        // The double modulo wraps both ways: with 5 channels, index 0 and step -1 give (-1 % 5 +
        // 5) % 5 = 4, and index 4 with step 1 gives 0. A current channel missing from the list has
        // index -1, so the step is ignored and play starts at the first channel.
        val next = ((if (index < 0) 0 else index + step) % sidebarChannels.size + sidebarChannels.size) % sidebarChannels.size
        playChannel(sidebarChannels[next])
    }

    // --- VOD controls and the LIVE badge ---
    fun updateLiveModeUI() {
        val p = player ?: return
        // Content counts as live when the player says so or when no duration is known yet, which
        // is the case with TIME_UNSET.
        isLiveContent = p.isCurrentMediaItemLive || p.duration == C.TIME_UNSET
        binding.tvLiveBadge.visibility = if (isLiveContent) View.VISIBLE else View.GONE
        binding.vodControlsContainer.visibility = if (isLiveContent) View.GONE else View.VISIBLE
        uiHandler.removeCallbacks(progressRunnable)
        // For live content the tick is cleared and not restarted, so the VOD time labels stop
        // updating.
        if (!isLiveContent) updateProgress()
    }

    private fun updateProgress() {
        val p = player ?: return
        // TIME_UNSET is negative, so clamping keeps the bar's max at 0 until a real duration
        // arrives.
        val duration = p.duration.coerceAtLeast(0)
        // Whole seconds: a duration of 1,234,567 ms gives a max of 1234.
        binding.playerSeekBar.max = (duration / 1000).toInt()
        binding.playerSeekBar.progress = (p.currentPosition / 1000).toInt()
        binding.tvCurrentTime.text = formatTime(p.currentPosition)
        binding.tvDuration.text = formatTime(duration)
        // Each run posts itself again one second later, so the labels follow playback until the
        // callback is removed.
        uiHandler.postDelayed(progressRunnable, 1000)
    }

    fun seekBy(deltaMs: Long) {
        val p = player ?: return
        val target = (p.currentPosition + deltaMs).coerceAtLeast(0)
        // The target is clamped to [0, duration] when the duration is known: a 10 s rewind at 5 s
        // seeks to 0, and a 10 s forward 3 s before the end seeks to the end.
        p.seekTo(if (p.duration != C.TIME_UNSET) target.coerceAtMost(p.duration) else target)
        updateProgress()
    }

    fun updatePlayPauseIcon(isPlaying: Boolean) {
        binding.btnPlayPauseCenter.setImageResource(if (isPlaying) R.drawable.ic_pause_circle_filled else R.drawable.ic_play_circle_filled)
    }

    fun updateInfoText(width: Int, height: Int, pixelRatio: Float) {
        val name = currentChannel?.name ?: ""
        // The size is added only when both sides are positive, as in "News • 1920x1080"; an
        // unknown size shows just the name.
        binding.tvPlayerInfo.text = if (width > 0 && height > 0) "$name • ${width}x$height" else name
    }

    // --- the final error ---
    fun showFinalErrorDialog(message: String) {
        if (isFinishing) return
        // The dialog cannot be cancelled, so the OK button is the only way to close it.
        AlertDialog.Builder(this)
            .setTitle("Gagal Memutar")
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton("OK", DialogClickListener(this, 2))
            .show()
    }

    // --- overlay ---
    fun showOverlay() {
        isOverlayVisible = true
        binding.bottomBarContainer.visibility = View.VISIBLE
        binding.sidebarContainer.visibility = View.VISIBLE
        binding.rvSidebarChannels.visibility = View.VISIBLE
        uiHandler.removeCallbacks(hideUiRunnable)
        // Each call restarts the OVERLAY_TIMEOUT_MS countdown, so every tap or key press pushes
        // the hide back.
        uiHandler.postDelayed(hideUiRunnable, OVERLAY_TIMEOUT_MS)
    }

    fun hideOverlay() {
        isOverlayVisible = false
        uiHandler.removeCallbacks(hideUiRunnable)
        binding.bottomBarContainer.visibility = View.GONE
        binding.sidebarContainer.visibility = View.GONE
        binding.rvSidebarChannels.visibility = View.GONE
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // The channel keys zap whether or not the overlay shows; up and down only while it is hidden
        if (event.action == KeyEvent.ACTION_DOWN) when (event.keyCode) {
            // Channel up steps back one place in the list and channel down steps forward, the same
            // as D-pad up and down.
            KeyEvent.KEYCODE_CHANNEL_UP -> { navigateChannel(-1); return true }
            KeyEvent.KEYCODE_CHANNEL_DOWN -> { navigateChannel(1); return true }
        }
        if (event.action == KeyEvent.ACTION_DOWN && !isOverlayVisible) {
            when (event.keyCode) {
                KeyEvent.KEYCODE_DPAD_UP -> { navigateChannel(-1); return true }
                KeyEvent.KEYCODE_DPAD_DOWN -> { navigateChannel(1); return true }
                // Back is left to the default handling whether or not the overlay shows.
                KeyEvent.KEYCODE_BACK -> {}
                else -> { showOverlay(); return true }
            }
        } else if (event.action == KeyEvent.ACTION_DOWN && event.keyCode != KeyEvent.KEYCODE_BACK) {
            // With the overlay shown, a key restarts its timer and then goes on to the focused
            // view.
            showOverlay()
        }
        return super.dispatchKeyEvent(event)
    }

    // --- settings menu ---
    fun showPlayerMenu() {
        val menu = DialogPlayerMenuBinding.inflate(layoutInflater)
        val dialog = panelDialog(menu.root)
        menu.btnMenuVideo.setOnClickListener(PlayerViewClickListener(this, dialog, 1))
        menu.btnMenuAudio.setOnClickListener(PlayerViewClickListener(this, dialog, 2))
        menu.btnMenuSubtitle.setOnClickListener(PlayerViewClickListener(this, dialog, 3))
        menu.btnMenuResize.setOnClickListener(PlayerViewClickListener(this, dialog, 4))
        menu.btnMenuClose.setOnClickListener(ActivityClickListener(dialog, -1))
        dialog.show()
        // Focus starts on the Video button, so a D-pad user has a place to start.
        menu.btnMenuVideo.requestFocus()
    }

    fun buildTrackOptions(trackType: Int): MutableList<TrackOption?> {
        val p = player
        val params = p?.trackSelectionParameters
        // Off is marked when the type is disabled and Auto when it is neither disabled nor
        // overridden. A track is marked only when an override exists for its type and the player
        // has it selected. With no player, only Auto is marked.
        val disabled = params?.disabledTrackTypes?.contains(trackType) == true
        val hasOverride = params?.overrides?.keys?.any { it.type == trackType } == true
        val options = mutableListOf<TrackOption?>()
        // Only subtitles get an Off row, and it comes first.
        if (trackType == C.TRACK_TYPE_TEXT) options.add(TrackOption("Mati", disabled, 1, null))
        options.add(TrackOption("Otomatis", !disabled && !hasOverride, 0, null))
        for (group in p?.currentTracks?.groups ?: emptyList()) {
            if (group.type != trackType) continue
            for (i in 0 until group.length) {
                // Tracks the device cannot play are not offered.
                if (!group.isTrackSupported(i)) continue
                val format = group.getTrackFormat(i)
                val label = when (trackType) {
                    // 2,500,000 bit/s at 720 lines reads "720p (2500 kbps)"; a zero or unknown
                    // bitrate leaves just "720p".
                    C.TRACK_TYPE_VIDEO -> "${format.height}p" + if (format.bitrate > 0) " (${format.bitrate / 1000} kbps)" else ""
                    else -> listOfNotNull(format.label, format.language).firstOrNull() ?: "Track ${options.size}"
                }
                // Each override pins one track index within its group.
                options.add(TrackOption(label, hasOverride && !disabled && group.isTrackSelected(i), 2,
                    TrackSelectionOverride(group.mediaTrackGroup, i)))
            }
        }
        return options
    }

    fun showSpecificTrackSelector(trackType: Int, title: String) {
        val list = DialogPlayerListBinding.inflate(layoutInflater)
        list.tvListTitle.text = title
        // The adapter and the Cancel button need the dialog before it exists, so they get this
        // holder, which is filled once panelDialog has built the dialog.
        val dialogRef = Ref.ObjectRef<AlertDialog?>()
        val adapter = TrackAdapter(this, buildTrackOptions(trackType), trackType, dialogRef, R.layout.item_track_selection)
        list.lvTrackList.adapter = adapter
        // The list keeps the D-pad's focus and frames its row; centre picks that row as a tap does
        list.lvTrackList.setOnKeyListener { _, keyCode, event ->
            KeyEvent.isConfirmKey(keyCode) && event.action == KeyEvent.ACTION_UP && list.lvTrackList.selectedView?.performClick() == true
        }
        val dialog = panelDialog(list.root)
        dialogRef.element = dialog
        list.btnListCancel.setOnClickListener(DispatchClickListener(dialogRef, 4, this))
        dialog.setOnCancelListener(PlayerCancelListener(this, 0))
        dialog.show()
    }

    fun showResizeDialog() {
        val scale = DialogScaleBinding.inflate(layoutInflater)
        val dialog = panelDialog(scale.root)
        val holder = PlayerHolder(this, 3, dialog)
        scale.btnScaleFit.setOnClickListener(PlayerClickListener(holder, 0))
        scale.btnScaleFill.setOnClickListener(PlayerClickListener(holder, 1))
        scale.btnScaleZoom.setOnClickListener(PlayerClickListener(holder, 2))
        scale.btnScaleCancel.setOnClickListener(PlayerViewClickListener(this, dialog, 0))
        dialog.setOnCancelListener(PlayerCancelListener(this, 1))
        dialog.show()
    }

    // --- watching status ---
    fun connectWebSocket() {
        // Once onDestroy has set the flag, nothing is opened for the finished activity.
        if (isWsIntentionalDisconnect) return
        // The client is built once and kept in wsClient, so later calls reuse it.
        val client = wsClient ?: (WsClientFactory(1).invoke() as OkHttpClient).also { wsClient = it }
        val url = ApiClient.getBaseUrlFromJNI().replaceFirst(Regex("^http"), "ws")
        // webSocket always points at the newest socket, which is the one sendWatchingStatus and
        // onDestroy use.
        webSocket = client.newWebSocket(Request.Builder().url(url).build(), PlayerWebSocketListener(this))
    }

    fun sendWatchingStatus(channelName: String, socket: WebSocket? = webSocket) {
        val json = JSONObject().put("type", "watching").put("code", userActivationCode).put("channel", channelName)
        // With no socket the status is dropped, not queued; the message reads
        // {"type":"watching","code":<activation code>,"channel":<name>}.
        socket?.send(json.toString())
    }

    companion object {
        const val EXTRA_CHANNEL = "CHANNEL"
        const val OVERLAY_TIMEOUT_MS = 5000L
        const val DEFAULT_USER_AGENT = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36"

        fun formatTime(ms: Long): String {
            val total = ms / 1000
            // Hours appear only from an hour up: 59,000 ms gives "00:59" and 3,725,000 ms gives
            // "1:02:05".
            return if (total >= 3600) String.format(Locale.ROOT, "%d:%02d:%02d", total / 3600, total / 60 % 60, total % 60)
            else String.format(Locale.ROOT, "%02d:%02d", total / 60, total % 60)
        }

        /**
         * The ClearKey licence for "kid:key" pairs (comma separated): hex or base64url values
         * become the JSON Web Key set that the local licence callback returns.
         */
        @JvmStatic fun clearKeyLicense(keys: String): String {
            val array = JSONArray()
            // Empty pieces from stray commas are dropped, so "a:b," gives one key and an input of
            // only commas gives an empty set. A piece with zero or several colons throws
            // IllegalArgumentException, which initializePlayer turns into the DRM failure path.
            for (pair in keys.split(",").map { it.trim() }.filter { it.isNotEmpty() }) {
                val parts = pair.split(":")
                require(parts.size == 2) { "ClearKey tidak valid: $pair" }
                array.put(JSONObject().put("kty", "oct").put("kid", toBase64Url(parts[0])).put("k", toBase64Url(parts[1])))
            }
            // The result has the form {"keys":[{"kty":"oct","kid":…,"k":…}],"type":"temporary"}.
            return JSONObject().put("keys", array).put("type", "temporary").toString()
        }

        private fun toBase64Url(value: String): String {
            val v = value.trim()
            // Only a 32-digit hex value, 16 bytes written in hex, is converted; anything else is
            // taken as base64url already and only loses trailing '=' padding.
            if (!v.matches(Regex("(?i)[0-9a-f]{32}"))) return v.trimEnd('=')
            // Each pair of hex digits becomes one byte: "0a" gives 10, and "ff" gives -1 as a
            // signed Byte.
            val bytes = ByteArray(16) { v.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
            // URL-safe, unpadded and on one line, the same form the other branch yields after its
            // padding is stripped.
            return Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        }

        // The same presence client as the main screen's
        @JvmStatic fun createWsClient(): Any = MainActivity.createWsClient()

        // ClickListenerAdapter
        @JvmStatic fun onExitClick(activity: PlayerActivity, view: View) = activity.finish()
        @JvmStatic fun onTrackMenuClick(activity: PlayerActivity, view: View) = activity.showPlayerMenu()
        @JvmStatic fun onHideUiClick(activity: PlayerActivity, view: View) = activity.hideOverlay()
        @JvmStatic fun onRewindClick(activity: PlayerActivity, view: View) = activity.seekBy(-10_000)
        @JvmStatic fun onForwardClick(activity: PlayerActivity, view: View) = activity.seekBy(10_000)
        @JvmStatic fun onPlayPauseClick(activity: PlayerActivity, view: View) {
            val p = activity.player ?: return
            if (p.isPlaying) p.pause() else p.play()
            // The icon follows playWhenReady rather than isPlaying, because isPlaying becomes true
            // only after buffering; after play() the icon shows pause straight away.
            activity.updatePlayPauseIcon(p.playWhenReady)
        }

        @JvmStatic fun onSeekBarKey(activity: PlayerActivity, view: View, keyCode: Int, event: KeyEvent): Boolean {
            // Only key-down seeks, so a held key repeats 10-second steps through auto-repeat;
            // key-up and other keys go on to the seek bar's own handling.
            if (event.action != KeyEvent.ACTION_DOWN) return false
            return when (keyCode) {
                KeyEvent.KEYCODE_DPAD_LEFT -> { activity.seekBy(-10_000); true }
                KeyEvent.KEYCODE_DPAD_RIGHT -> { activity.seekBy(10_000); true }
                else -> false
            }
        }

        // PlayerViewClickListener and the menu
        @JvmStatic fun onQualityMenuClick(dialog: AlertDialog, activity: PlayerActivity, view: View) {
            // The menu closes before the picker opens, so only one panel is on screen.
            dialog.dismiss()
            activity.showSpecificTrackSelector(C.TRACK_TYPE_VIDEO, "Kualitas Video")
        }
        @JvmStatic fun onAudioMenuClick(dialog: AlertDialog, activity: PlayerActivity, view: View) {
            dialog.dismiss()
            activity.showSpecificTrackSelector(C.TRACK_TYPE_AUDIO, "Audio")
        }
        @JvmStatic fun onSubtitleMenuClick(dialog: AlertDialog, activity: PlayerActivity, view: View) {
            dialog.dismiss()
            activity.showSpecificTrackSelector(C.TRACK_TYPE_TEXT, "Subtitle")
        }
        @JvmStatic fun onResizeMenuClick(dialog: AlertDialog, activity: PlayerActivity, view: View) {
            dialog.dismiss()
            activity.showResizeDialog()
        }
        @JvmStatic fun onResizeOptionClick(dialog: AlertDialog, activity: PlayerActivity, view: View) {
            dialog.dismiss()
            activity.showOverlay()
        }
        @JvmStatic fun onMenuCloseClick(dialog: AlertDialog, view: View) = dialog.dismiss()
        @JvmStatic fun onSpecificTrackDialogClose(dialogRef: Ref.ObjectRef<*>, activity: PlayerActivity, view: View) {
            (dialogRef.element as AlertDialog?)?.dismiss()
            activity.showOverlay()
        }
        @JvmStatic fun onTrackDialogDismiss(activity: PlayerActivity, dialog: DialogInterface) = activity.showOverlay()
        @JvmStatic fun onResizeDialogDismiss(activity: PlayerActivity, dialog: DialogInterface) = activity.showOverlay()

        // PlayerClickListener hands the mode to PlayerHolder, which calls onResizeModeSelected
        @JvmStatic fun onResizeFitClick(holder: PlayerHolder, view: View) { holder.invoke(AspectRatioFrameLayout.RESIZE_MODE_FIT) }
        @JvmStatic fun onResizeFillClick(holder: PlayerHolder, view: View) { holder.invoke(AspectRatioFrameLayout.RESIZE_MODE_FILL) }
        @JvmStatic fun onResizeZoomClick(holder: PlayerHolder, view: View) { holder.invoke(AspectRatioFrameLayout.RESIZE_MODE_ZOOM) }
        @JvmStatic fun onResizeModeSelected(activity: PlayerActivity, dialog: AlertDialog, mode: Int): Any {
            // The new mode applies to the current player view at once, without a rebuild.
            activity.playerView.resizeMode = mode
            dialog.dismiss()
            activity.showOverlay()
            return Unit
        }

        @JvmStatic fun onErrorDialogOk(activity: PlayerActivity, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            activity.finish()
        }

        @JvmStatic fun onHideUiRunnable(activity: PlayerActivity) = activity.hideOverlay()

        // ChannelRunnable: the DRM key behind an address, fetched on a worker thread
        @JvmStatic fun fetchDrmKeyWorkerStart(channel: Channel, activity: PlayerActivity) {
            try {
                // drmKey cannot be null here, because initializePlayer starts this worker only for
                // a key that begins with "http".
                val request = Request.Builder().url(channel.drmKey!!)
                    .header("User-Agent", channel.userAgent ?: DEFAULT_USER_AGENT)
                channel.referer?.let { request.header("Referer", it) }
                // A new client is made for each fetch; the blocking execute is allowed because
                // this runs off the main thread, and use closes the response on every path.
                val key = OkHttpClient().newCall(request.build()).execute().use { response ->
                    if (!response.isSuccessful) throw java.io.IOException("HTTP ${response.code}")
                    // The whole body, trimmed, becomes the key; "kid:key" text, for example, then
                    // takes the ClearKey branch on the rebuild.
                    response.body!!.string().trim()
                }
                // An empty body throws here and joins the failure path, just like an HTTP error or
                // a network error.
                require(key.isNotEmpty())
                // The rebuild is skipped once the activity is destroyed.
                activity.runOnUiThread { if (!activity.isDestroyed) activity.initializePlayer(channel, key) }
            } catch (e: Exception) {
                activity.runOnUiThread(ChannelRunnable(activity, channel))
            }
        }

        @JvmStatic fun onDrmKeyFailed(channel: Channel, activity: PlayerActivity) {
            // The spinner shown during the fetch is hidden before a short toast and the blocking
            // error dialog appear.
            activity.bufferingContainer.visibility = View.GONE
            Toast.makeText(activity, "Gagal mengambil kunci DRM", Toast.LENGTH_SHORT).show()
            activity.showFinalErrorDialog("Kunci DRM untuk ${channel.name} tidak dapat diambil.")
        }
    }
}
