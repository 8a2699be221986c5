/*
 * Runs the main screen after login. It reads the stored activation code, loads the source list and
 * the chosen source's encrypted M3U playlist, and shows that playlist as categories and a channel
 * grid, which search and favourites narrow through applyFilter. Replies are decrypted with
 * nativeKey, and refusals go through handleError to expiry, forced-logout or message dialogs.
 * Renewal runs from the price list to the order form, then the transaction, then a QRIS dialog
 * polled on pollHandler. A worker HandlerThread cycles the background, a WireGuard tunnel and a
 * presence WebSocket run alongside, and the companion's static methods are the bodies the small
 * listener and runnable classes call.
 */
package com.welnetix.proapp

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.welnetix.proapp.databinding.ActivityMainBinding
import com.welnetix.proapp.databinding.DialogAppInfoBinding
import com.welnetix.proapp.databinding.DialogAppLogoutBinding
import com.welnetix.proapp.databinding.DialogExitAppBinding
import com.welnetix.proapp.databinding.DialogExpiredBinding
import com.welnetix.proapp.databinding.DialogForceLogoutBinding
import com.welnetix.proapp.databinding.DialogOrderFormBinding
import com.welnetix.proapp.databinding.DialogPriceListBinding
import com.welnetix.proapp.databinding.DialogQrisBinding
import com.welnetix.proapp.databinding.DialogSeriesBinding
import com.welnetix.proapp.databinding.DialogSuccessBinding
import com.welnetix.proapp.databinding.DialogVpnListBinding
import com.welnetix.proapp.databinding.DialogWebviewBinding
import com.welnetix.proapp.databinding.ItemPriceBinding
import com.wireguard.android.backend.GoBackend
import com.wireguard.android.backend.Tunnel
import com.wireguard.config.Config
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlin.system.exitProcess

/**
 * The main screen: sources, categories and the channel grid, the background, the account and its
 * renewal, logout, exit, app info, presence and refusals, and the VPN.
 */
class MainActivity : BaseActivity() {

    /**
     * One entry of the source spinner. setupSourceSpinner lists names in sourceList order, so a
     * spinner position indexes this list.
     */
    data class SourceItem(val id: String, val name: String, val isDefault: Boolean)

    /** One VPN server of the backend's list: its name and its WireGuard config. */
    data class VpnServer(val name: String, val config: String)

    /**
     * Set first in onCreate, before any early return, because onCreate's later steps and the
     * companion handlers reach every view through it.
     */
    lateinit var binding: ActivityMainBinding
    /**
     * One shared indicator for every request and worker. Each path shows it when it starts and
     * hides it in its success, failure or error branch.
     */
    lateinit var progressBar: ProgressBar
    val sourceList = mutableListOf<SourceItem>()
    /**
     * The source the spinner currently points at. onPurchaseSuccessOk reloads this source after a
     * paid renewal.
     */
    var currentSourceId = ""
    /**
     * The whole parsed playlist of the last loaded source. Category, favourites and search filters
     * all read from this list, never from the adapter.
     */
    var allChannels: List<Channel> = emptyList()
    /**
     * The source whose playlist was last shown. showPlaylist compares it with the incoming source
     * to tell a refresh from a change of source.
     */
    private var loadedSourceId = ""
    /**
     * The category shown while the search box is empty. It may be FAVORITES.
     */
    var currentCategory = ""
    lateinit var categoryAdapter: CategoryAdapter
    lateinit var channelAdapter: ChannelAdapter
    /**
     * The activation code from QTV_PREFS. It is sent with every backend, transaction, logout and
     * presence call, and an empty code sends the user to login.
     */
    var userCode = ""
    /**
     * Fetched from ApiClient on first use only. It is passed to SecurityUtil.decryptAES for every
     * encrypted reply and handed to the source and account callbacks.
     */
    private val nativeKey by lazy { ApiClient.getSecretKey() }

    /**
     * The open QRIS dialog, kept so that the cancel button's handler can dismiss it.
     */
    var paymentDialog: AlertDialog? = null
    /**
     * Bound to the main looper. It carries the payment status polls and also hands work from
     * bgThread back to the UI, such as the new background drawable and the VPN disconnect update.
     */
    val pollHandler = Handler(Looper.getMainLooper())
    /**
     * Set true just before the first status poll is posted and cleared by stopPolling.
     */
    var isPolling = false
    /**
     * Kept so that stopPolling can remove the pending posts of this exact runnable.
     */
    private var pollRunnable: StatusPollingRunnable? = null

    /**
     * Started in onCreate and quit in onDestroy. It runs the background decoding and the other
     * work posted through bgHandler.
     */
    private val bgThread = HandlerThread("main-bg")
    lateinit var bgHandler: Handler
    /**
     * Once true, connectWebSocket returns at once, so nothing can reopen the socket after
     * onDestroy.
     */
    var isWsIntentionalDisconnect = false
    private var webSocket: WebSocket? = null
    /**
     * Created on the first connect and reused by every reconnect.
     */
    private var wsClient: OkHttpClient? = null
    /**
     * Counts completed background changes. changeBackground takes it modulo the number of images.
     */
    private var backgroundIndex = 0

    /**
     * Built on first VPN use from the application context.
     */
    private val vpnBackend by lazy { GoBackend(applicationContext) }
    /**
     * The one tunnel object every setState call uses. Its state query tells whether the VPN is up,
     * and because onStateChange does nothing, callers refresh the button themselves through
     * updateVpnButton.
     */
    private val vpnTunnel = object : Tunnel {
        override fun getName() = "proapp"
        override fun onStateChange(newState: Tunnel.State) {}
    }
    /**
     * Asks the backend on every read, so it reflects the live tunnel state rather than a cached
     * flag.
     */
    val isVpnConnected: Boolean
        get() = vpnBackend.getState(vpnTunnel) == Tunnel.State.UP
    /**
     * Name of the server last brought up, shown on the button. disconnectWireGuard clears it, and
     * onAutoVpnServerResolved compares it to skip the prompt when the matching server is already
     * connected.
     */
    var connectedVpnName: String? = null

    /**
     * Setup order matters. The code check and the signature check return before the adapters, the
     * worker thread, or any network call exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        progressBar = binding.progressBarMain

        // A missing preference and a stored empty string both end up as "" here, and both lead to
        // login.
        userCode = getSharedPreferences("QTV_PREFS", Context.MODE_PRIVATE).getString("ACTIVATION_CODE", "") ?: ""
        if (userCode.isEmpty()) {
            // onDestroy still runs after this return. webSocket is still null and bgThread was
            // never started, so its isAlive check skips quitSafely.
            goToLogin()
            return
        }
        if (!ApiClient.checkAppSignature(this)) {
            // A dialog that cannot be cancelled with one button is the only way out of this state.
            // The screen stays without adapters or listeners.
            AlertDialog.Builder(this)
                .setTitle("Aplikasi Dimodifikasi")
                .setMessage("Terdeteksi aplikasi yang telah dimodifikasi.")
                .setCancelable(false)
                .setPositiveButton("KELUAR", MainDialogClickListener(this, 1))
                .show()
            return
        }

        // Both adapters start empty. showPlaylist fills them once the playlist arrives.
        binding.rvCategories.layoutManager = LinearLayoutManager(this)
        categoryAdapter = CategoryAdapter(emptyList(), MainActivityFunction(this, 1))
        binding.rvCategories.adapter = categoryAdapter
        // The grid has five columns.
        binding.rvChannels.layoutManager = GridLayoutManager(this, 5)
        channelAdapter = ChannelAdapter(emptyList(), MainActivityFunction(this, 2), MainActivityFunction(this, 3))
        binding.rvChannels.adapter = channelAdapter

        binding.btnExit.setOnClickListener(MainViewClickListener(this, 1))
        binding.btnLogout.setOnClickListener(MainViewClickListener(this, 2))
        binding.btnAppInfo.setOnClickListener(MainViewClickListener(this, 3))
        binding.btnVpn.setOnClickListener(MainViewClickListener(this, 4))
        binding.headerProfileArea.setOnClickListener(MainViewClickListener(this, 5))
        binding.spSource.onItemSelectedListener = SourceSpinnerListener(this)
        // Every edit re-runs applyFilter over allChannels, so the grid follows the search box
        // keystroke by keystroke.
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = applyFilter()
        })
        // Sets the button's look from the live tunnel state before any VPN action.
        updateVpnButton()

        // The thread must be started before its looper exists to back bgHandler.
        bgThread.start()
        bgHandler = Handler(bgThread.looper)
        // changeBackground posts this same MainActivityRunnable(this, 4) again after each change.
        bgHandler.post(MainActivityRunnable(this, 4))

        fetchSources()
        // Presence connects in parallel with the source fetch, using the same code.
        connectWebSocket(userCode)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Setting the flag before closing makes connectWebSocket refuse any reconnect that the
        // socket's close might request.
        isWsIntentionalDisconnect = true
        webSocket?.close(1000, "bye")
        stopPolling()
        // quitSafely still delivers messages already due but drops delayed ones, such as the next
        // background change.
        if (bgThread.isAlive) bgThread.quitSafely()
    }

    /**
     * Builds a fresh service proxy from ApiClient's client on every call.
     */
    private fun api(): ApiService = ApiClient.getClient(this).create(ApiService::class.java)

    /**
     * The transaction service uses its own Retrofit instance, built on every call. Its base URL
     * comes from the proapp.trx.url system property, with a fixed default when the property is
     * unset.
     */
    private fun getTrxApi(): ApiService = Retrofit.Builder()
        .baseUrl(System.getProperty("proapp.trx.url", "https://trx.example/")!!)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)

    // --- sources and playlist ---
    fun fetchSources() {
        // FetchSourcesCallback receives nativeKey to decrypt the source list.
        progressBar.visibility = View.VISIBLE
        api().getSources(ApiClient.API_PATH, userCode).enqueue(FetchSourcesCallback(nativeKey, this))
    }

    /**
     * defaultIndex must be a valid position in sourceList, since the adapter holds exactly its
     * names in the same order.
     */
    fun setupSourceSpinner(defaultIndex: Int) {
        val adapter = ArrayAdapter(this, R.layout.spinner_item, sourceList.map { it.name })
        adapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
        binding.spSource.adapter = adapter
        // Selecting a position hands control to SourceSpinnerListener through the spinner's
        // selection callback.
        binding.spSource.setSelection(defaultIndex)
    }

    fun fetchPlaylist(showLoading: Boolean, sourceId: String) {
        if (showLoading) progressBar.visibility = View.VISIBLE
        // Rebinding on every fetch makes the refresh button always reload the source asked for
        // last.
        binding.btnRefresh.setOnClickListener(DispatchClickListener(this, 2, sourceId))
        api().loginAndGetPlaylist(ApiClient.API_PATH, userCode, sourceId).enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                progressBar.visibility = View.GONE
                val body = response.body()
                // A failed status, a null body and an empty body all go to handleError.
                if (!response.isSuccessful || body.isNullOrEmpty()) return handleError(response)
                try {
                    // A successful reply is encrypted JSON with a boolean status and the M3U text
                    // in data. A status of false, a decryption failure or a parse failure also
                    // ends in handleError.
                    val json = JSONObject(SecurityUtil.decryptAES(body, nativeKey))
                    if (!json.optBoolean("status")) return handleError(response)
                    showPlaylist(sourceId, json.getString("data"))
                } catch (e: Exception) {
                    handleError(response)
                }
            }

            // A network failure shows only a toast. The grid keeps whatever it showed before.
            override fun onFailure(call: Call<String>, t: Throwable) {
                progressBar.visibility = View.GONE
                Toast.makeText(this@MainActivity, "Gagal terhubung", Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun showPlaylist(sourceId: String, m3u: String) {
        // The raw text and the parsed channels are also stored on the DataRepository singleton, so
        // other screens read the same playlist.
        val channels = M3uParser.parse(m3u)
        DataRepository.INSTANCE.m3uContent = m3u
        DataRepository.INSTANCE.activePlaylist = channels
        allChannels = channels
        // Compared before loadedSourceId is overwritten.
        val isReload = sourceId == loadedSourceId
        loadedSourceId = sourceId
        if (channels.isEmpty()) Toast.makeText(this, "Playlist Kosong", Toast.LENGTH_SHORT).show()

        // Groups keep the order they first appear, and FAVORITES is always last. For example,
        // groups News, Sports, News give News, Sports, ★ FAVORIT. The list is never empty, so an
        // empty playlist opens on FAVORITES.
        val categories = channels.map { it.group }.distinct() + FAVORITES
        // A reload keeps the category in view and its highlight; a new source starts at its first one
        if (isReload && currentCategory in categories) {
            categoryAdapter.updateList(categories)
        } else {
            currentCategory = categories.first()
            // A new adapter drops the old highlight, so a new source always starts with its first
            // category marked.
            categoryAdapter = CategoryAdapter(categories, MainActivityFunction(this, 1))
            binding.rvCategories.adapter = categoryAdapter
        }
        applyFilter()
    }

    /**
     * Favourites are stored by URL, so every channel sharing a favourite URL shows up under
     * FAVORITES.
     */
    fun channelsOfCategory(category: String): List<Channel> = if (category == FAVORITES) {
        val favorites = FavoriteManager.INSTANCE.getFavorites(this)
        allChannels.filter { it.url in favorites }
    } else {
        allChannels.filter { it.group == category }
    }

    // A search looks through every channel; an empty search shows the category
    fun applyFilter() {
        // The query is trimmed, so a query of only spaces counts as empty and shows the category.
        // Matching is a case-insensitive substring test: sp matches both ESPN and Sport TV.
        val query = binding.etSearch.text.toString().trim()
        val shown = if (query.isEmpty()) channelsOfCategory(currentCategory)
        else allChannels.filter { it.name.contains(query, ignoreCase = true) }
        channelAdapter.updateList(shown)
    }

    fun handleError(response: Response<String>) {
        progressBar.visibility = View.GONE
        // The error body can be read only once, so it is read here and reused by both parsing
        // attempts.
        val raw = response.body() ?: response.errorBody()?.string()
        // Decrypted JSON is tried first, then plain JSON. If both fail, or raw is null, the
        // not-null assertion throws inside each try, json becomes null and the generic message is
        // used.
        val json = try {
            JSONObject(SecurityUtil.decryptAES(raw!!, nativeKey))
        } catch (e: Exception) {
            try { JSONObject(raw!!) } catch (e2: Exception) { null }
        }
        // Without a usable message the text is built from the HTTP status. A 500 reply with an
        // unreadable body reads Gagal: 500 followed by the reason phrase.
        val message = json?.optString("message")?.takeIf { it.isNotEmpty() } ?: "Gagal: ${response.code()} ${response.message()}"
        // The code field picks the dialog: EXPIRED and FORCE_LOGOUT have their own dialogs,
        // INVALID_USER and everything else show a message dialog with different OK handlers.
        when (json?.optString("code")) {
            "EXPIRED" -> showExpiredDialog(message)
            "FORCE_LOGOUT" -> showForceLogoutDialog(message)
            "INVALID_USER" -> showMessageDialog(message, MainDialogClickListener(this, 2))
            else -> showMessageDialog(message, MainDialogClickListener(this, 3))
        }
    }

    private fun showMessageDialog(message: String, onOk: DialogInterface.OnClickListener) {
        // Callbacks can arrive after the screen has begun finishing, and no dialog is shown then.
        if (isFinishing) return
        AlertDialog.Builder(this).setTitle("INFO").setMessage(message).setCancelable(false).setPositiveButton("OK", onOk).show()
    }

    // --- channels and series ---
    fun openPlayer(channel: Channel) {
        // The player gets the whole Channel as an extra.
        startActivity(Intent(this, PlayerActivity::class.java).putExtra(PlayerActivity.EXTRA_CHANNEL, channel))
    }

    /** An entry of a series: the M3U names its series (tvg-name) and marks it as a series or gives a season. */
    fun isSeries(channel: Channel) =
        channel.seriesName != null && (channel.type.equals("series", ignoreCase = true) || channel.season != null)

    fun showSeriesDialog(channel: Channel) {
        // Episodes keep playlist order and share the series name of the clicked entry. ArrayList
        // is the type MainItemClickListener takes.
        val episodes = ArrayList(allChannels.filter { isSeries(it) && it.seriesName == channel.seriesName })
        val dialogBinding = DialogSeriesBinding.inflate(layoutInflater)
        dialogBinding.tvSeriesTitle.text = channel.seriesName
        val dialog = panelDialog(dialogBinding.root)
        // Labels match episodes position by position, so a clicked row indexes episodes directly.
        // Season 2 of Pilot reads S2 - Pilot; without a season the name alone is shown.
        val names = episodes.map { ep -> ep.season?.let { "S$it - ${ep.name}" } ?: ep.name }
        dialogBinding.lvEpisodes.adapter = ArrayAdapter(this, R.layout.simple_spinner_item_white, names)
        dialogBinding.lvEpisodes.onItemClickListener = MainItemClickListener(dialog, this, episodes)
        dialogBinding.btnCloseSeries.setOnClickListener(ActivityClickListener(dialog, 5))
        dialog.setOnShowListener(ListViewShowListener(dialogBinding.lvEpisodes, 0))
        dialog.show()
    }

    // --- background change, decoded on the worker thread ---
    fun changeBackground() {
        val ids = intArrayOf(R.drawable.bg_main, R.drawable.bg_main2, R.drawable.bg_main3, R.drawable.bg_main4, R.drawable.bg_main5,
            R.drawable.bg_main6, R.drawable.bg_main7, R.drawable.bg_main8, R.drawable.bg_main9, R.drawable.bg_main10)
        // The index wraps over the ten images: after twelve changes, index 12 picks bg_main3. If
        // decoding returns null, the method returns before reposting, and the cycle stops.
        val bitmap = BitmapFactory.decodeResource(resources, ids[backgroundIndex % ids.size]) ?: return
        backgroundIndex++
        pollHandler.post(CallbackRunnable(this, 1, BitmapDrawable(resources, bitmap)))
        // The next change is queued a minute after this one finished, not at fixed clock times.
        bgHandler.postDelayed(MainActivityRunnable(this, 4), BACKGROUND_INTERVAL_MS)
    }

    // --- account and renewal ---
    fun fetchPriceListForExtend() {
        progressBar.visibility = View.VISIBLE
        getTrxApi().getPriceList().enqueue(object : Callback<PriceResponse> {
            override fun onResponse(call: Call<PriceResponse>, response: Response<PriceResponse>) {
                progressBar.visibility = View.GONE
                // A price list counts only with an HTTP success and status true. Null data gives
                // an empty price dialog rather than an error.
                if (response.isSuccessful && response.body()?.status == true) {
                    showPriceList(response.body()?.data ?: emptyList())
                } else {
                    showMessageDialog("Gagal memuat harga.", MainDialogClickListener(this@MainActivity, 3))
                }
            }

            override fun onFailure(call: Call<PriceResponse>, t: Throwable) {
                progressBar.visibility = View.GONE
                showMessageDialog("Koneksi Error: ${t.message}", MainDialogClickListener(this@MainActivity, 3))
            }
        })
    }

    private fun showPriceList(prices: List<PriceItem>) {
        if (isFinishing) return
        val dialogBinding = DialogPriceListBinding.inflate(layoutInflater)
        val dialog = panelDialog(dialogBinding.root)
        // Prices are laid out three to a row.
        dialogBinding.rvPriceList.layoutManager = GridLayoutManager(this, 3)
        dialogBinding.rvPriceList.adapter = PriceAdapter(prices, PlayerHolder(dialog, 2, this))
        dialogBinding.btnCloseDialog.setOnClickListener(ActivityClickListener(dialog, 3))
        dialog.show()
    }

    @SuppressLint("HardwareIds")
    fun showOrderForm(item: PriceItem) {
        val form = DialogOrderFormBinding.inflate(layoutInflater)
        form.etNominal.setText(item.display)
        // The device ID is shown upper-cased, or UNKNOWN when Settings returns null.
        form.etDeviceIdForm.setText(Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)?.uppercase(Locale.ROOT) ?: "UNKNOWN")
        val dialog = panelDialog(form.root)
        form.btnSubmitOrder.setOnClickListener {
            val nama = form.etNamaLengkap.text.toString().trim()
            val wa = form.etNoWa.text.toString().trim()
            // Name and WhatsApp number must both be non-blank. The form stays open until they are
            // filled.
            if (nama.isEmpty() || wa.isEmpty()) {
                Toast.makeText(this, "Mohon lengkapi data", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            dialog.dismiss()
            processTransaction(nama, wa, item)
        }
        dialog.show()
    }

    private fun processTransaction(nama: String, wa: String, item: PriceItem) {
        progressBar.visibility = View.VISIBLE
        // The renewal is tied to userCode, with the chosen duration and the fixed type perpanjang.
        getTrxApi().createTransaction(nama, wa, item.durasi, "perpanjang", userCode).enqueue(object : Callback<TrxResponse> {
            override fun onResponse(call: Call<TrxResponse>, response: Response<TrxResponse>) {
                progressBar.visibility = View.GONE
                val data = response.body()?.data
                // The QRIS dialog needs status true and a data object. Anything else shows the
                // generic failure.
                if (response.isSuccessful && response.body()?.status == true && data != null) {
                    showQrisDialog(data, item)
                } else {
                    showMessageDialog("Gagal membuat transaksi.", MainDialogClickListener(this@MainActivity, 3))
                }
            }

            override fun onFailure(call: Call<TrxResponse>, t: Throwable) {
                progressBar.visibility = View.GONE
                showMessageDialog("Koneksi Error: ${t.message}", MainDialogClickListener(this@MainActivity, 3))
            }
        })
    }

    private fun showQrisDialog(data: TrxData, item: PriceItem) {
        val qris = DialogQrisBinding.inflate(layoutInflater)
        if (data.targetUrl != null) {
            // Neither disk nor memory cache is used, so each transaction's QR image is loaded
            // fresh.
            Glide.with(this).load(data.targetUrl).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(qris.imgQris)
        }
        qris.tvNominalQris.text = data.nominal ?: item.display
        qris.tvWaNote.text = "Setelah dibayar, masa aktif kode $userCode diperpanjang otomatis."
        // The dialog cannot be cancelled, so leaving it goes through the cancel button, which also
        // stops polling.
        val dialog = panelDialog(qris.root, cancelable = false)
        qris.btnCancelPayment.setOnClickListener(MainViewClickListener(this, 0))
        paymentDialog = dialog
        dialog.show()
        // The flag is set before the first post. Missing reference fields are passed as empty
        // strings.
        isPolling = true
        val runnable = StatusPollingRunnable(this, getTrxApi(), data.refId ?: "", data.refKode ?: "", qris.tvPaymentStatus)
        pollRunnable = runnable
        // The first poll runs as soon as the main looper reaches it, not after a delay.
        pollHandler.post(runnable)
    }

    fun stopPolling() {
        isPolling = false
        // Only pending posts of the current runnable are removed. A poll already running finishes
        // its current pass.
        pollRunnable?.let { pollHandler.removeCallbacks(it) }
    }

    fun showSuccessPurchaseDialog() {
        if (isFinishing) return
        val success = DialogSuccessBinding.inflate(layoutInflater)
        val dialog = panelDialog(success.root, cancelable = false)
        success.btnOkSuccess.setOnClickListener(MainClickListener(dialog, this, 2))
        dialog.show()
    }

    /** Price cards of the renewal; a click hands the item to onSelect. */
    class PriceAdapter(private val items: List<PriceItem>, val onSelect: Function1<Any?, Any?>) :
        RecyclerView.Adapter<PriceAdapter.ViewHolder>() {

        /**
         * The binding is exposed as item so that onBindViewHolder can fill the duration and price
         * views.
         */
        class ViewHolder(val item: ItemPriceBinding) : RecyclerView.ViewHolder(item.root) {
            companion object {
                /**
                 * Hands the bound item to the adapter's onSelect.
                 */
                @JvmStatic fun bindClick(adapter: PriceAdapter, item: PriceItem, view: View) {
                    adapter.onSelect.invoke(item)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(ItemPriceBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            holder.item.tvDuration.text = item.durasi
            holder.item.tvPrice.text = item.display
            // A new listener on every bind makes a recycled holder report the item it now shows.
            holder.itemView.setOnClickListener(DispatchClickListener(this, 3, item))
        }

        override fun getItemCount() = items.size
    }

    // --- logout, exit and refusals ---
    fun clearSession() {
        // Only the activation code is removed, and apply writes it in the background.
        getSharedPreferences("QTV_PREFS", Context.MODE_PRIVATE).edit().remove("ACTIVATION_CODE").apply()
    }

    fun goToLogin() {
        startActivity(Intent(this, LoginActivity::class.java))
        // Finishing means back does not return to the main screen.
        finish()
    }

    fun performLogout(thenExit: Boolean) {
        progressBar.visibility = View.VISIBLE
        // Hides the indicator, drops the code, then either exits or returns to login.
        val done = {
            progressBar.visibility = View.GONE
            clearSession()
            if (thenExit) exitApp() else goToLogin()
        }
        // The code is cleared here whether or not the server is reached
        api().logout(ApiClient.API_PATH, userCode).enqueue(object : Callback<String> {
            // On Android, Retrofit delivers both callbacks on the main thread, so done can touch
            // views.
            override fun onResponse(call: Call<String>, response: Response<String>) = done()
            override fun onFailure(call: Call<String>, t: Throwable) = done()
        })
    }

    fun exitApp() {
        // The tunnel is taken down first, so an exit never leaves the VPN running.
        if (isVpnConnected) vpnBackend.setState(vpnTunnel, Tunnel.State.DOWN, null)
        finishAffinity()
    }

    private fun confirm(message: String, onYes: DialogInterface.OnClickListener) {
        // BATAL has no listener and only closes the confirmation.
        AlertDialog.Builder(this).setMessage(message).setPositiveButton("YA", onYes).setNegativeButton("BATAL", null).show()
    }

    fun showExpiredDialog(message: String) {
        if (isFinishing) return
        val expired = DialogExpiredBinding.inflate(layoutInflater)
        expired.tvExpiredMessage.text = message
        // The dialog cannot be cancelled, so the user must renew, log out or exit.
        val dialog = panelDialog(expired.root, cancelable = false)
        expired.btnRenewExpired.setOnClickListener(MainClickListener(dialog, this, 4))
        expired.btnLogoutExpired.setOnClickListener(MainClickListener(dialog, this, 5))
        expired.btnExitApp.setOnClickListener(MainClickListener(this, dialog))
        dialog.show()
        // Focus starts on renewal, so a remote's OK key renews by default.
        expired.btnRenewExpired.requestFocus()
    }

    fun showForceLogoutDialog(message: String) {
        if (isFinishing) return
        val force = DialogForceLogoutBinding.inflate(layoutInflater)
        force.tvMessage.text = message
        val dialog = panelDialog(force.root, cancelable = false)
        force.btnLoginAgain.setOnClickListener(MainClickListener(dialog, this, 0))
        dialog.show()
    }

    // --- presence ---
    fun connectWebSocket(code: String) {
        // Stops after onDestroy or while finishing, so a late reconnect request opens nothing.
        if (isWsIntentionalDisconnect || isFinishing) return
        val client = wsClient ?: (WsClientFactory(0).invoke() as OkHttpClient).also { wsClient = it }
        val url = ApiClient.getBaseUrlFromJNI().replaceFirst(Regex("^http"), "ws")
        // Closing the old socket first keeps at most one presence socket open.
        webSocket?.close(1000, "reconnect")
        // The listener gets the code to announce and this activity, so it can ask for a reconnect.
        webSocket = client.newWebSocket(Request.Builder().url(url).build(), ConnectWebSocketListener(code, this))
    }

    // --- VPN ---
    fun updateVpnButton() {
        // Full opacity marks a connected tunnel and half opacity a disconnected one.
        binding.btnVpn.alpha = if (isVpnConnected) 1f else 0.5f
        binding.btnVpn.contentDescription = if (isVpnConnected) "VPN ON: $connectedVpnName" else "VPN OFF"
    }

    /** Fetches the backend's VPN list; on the worker thread. null when the server refused it. */
    fun loadVpnServers(): ArrayList<VpnServer>? {
        // A blocking call, so callers run this off the main thread.
        val response = api().doAction(ApiClient.API_PATH, userCode, "vpn_servers").execute()
        // A null body turns into an IOException naming the HTTP code, so callers handle it with
        // their network errors.
        val json = JSONObject(SecurityUtil.decryptAES(response.body() ?: throw java.io.IOException("HTTP ${response.code()}"), nativeKey))
        if (!json.optBoolean("status")) return null
        val data = json.getJSONArray("data")
        // Each data entry gives one server in reply order. Two entries give a two-item list.
        return ArrayList((0 until data.length()).map { VpnServer(data.getJSONObject(it).getString("name"), data.getJSONObject(it).getString("config")) })
    }

    fun connectWireGuard(server: VpnServer, then: Function0<Any>?) {
        progressBar.visibility = View.VISIBLE
        // Config parsing and bringing the tunnel up block, so they run on a new thread.
        Thread {
            try {
                val config = Config.parse(server.config.byteInputStream())
                vpnBackend.setState(vpnTunnel, Tunnel.State.UP, config)
                // The name is recorded only after setState succeeded. A failure leaves the
                // previous name in place.
                connectedVpnName = server.name
                runOnUiThread {
                    progressBar.visibility = View.GONE
                    updateVpnButton()
                    Toast.makeText(this, "VPN terhubung: ${server.name}", Toast.LENGTH_SHORT).show()
                    bgHandler.post(CallbackRunnable(this, 3, userCode))
                    // The continuation runs only after a successful connect.
                    then?.invoke()
                }
            } catch (e: Exception) {
                // Any parse or tunnel error goes to one UI-thread runnable, and then never runs.
                runOnUiThread(MainActivityRunnable(this, 2))
            }
        }.start()
    }

    fun disconnectWireGuard() {
        // Called on the main thread. The name is cleared and the UI update is posted to the main
        // looper.
        vpnBackend.setState(vpnTunnel, Tunnel.State.DOWN, null)
        connectedVpnName = null
        pollHandler.post(MainActivityRunnable(this, 1))
    }

    /**
     * Picks a VPN server for a source before continuing with then. The choice is made in the
     * UI-thread runnable once the list is in.
     */
    fun handleAutoVpnConnection(sourceName: String, then: () -> Unit) {
        progressBar.visibility = View.VISIBLE
        Thread {
            val match = Ref.ObjectRef<VpnServer?>()
            try {
                // The first server, in list order, whose name appears in sourceName, ignoring
                // case. With servers ID and SG, source Movies SG matches SG.
                match.element = loadVpnServers()?.firstOrNull { sourceName.contains(it.name, ignoreCase = true) }
            } catch (e: Exception) {
                // A refusal and a network error both end as no match.
                match.element = null
            }
            // The holder carries the result, or null, into the UI-thread runnable along with the
            // continuation.
            runOnUiThread(ActivityRunnable(match, this, { then() }, sourceName))
        }.start()
    }

    companion object {
        /**
         * A pseudo-category that channelsOfCategory maps to the stored favourites instead of a
         * group name.
         */
        const val FAVORITES = "★ FAVORIT"
        /**
         * Delay between background changes: 60,000 ms, one minute.
         */
        const val BACKGROUND_INTERVAL_MS = 60_000L

        // MainActivityFunction
        @JvmStatic fun onCategoryClicked(activity: MainActivity, category: String): Any {
            // Clearing the search fires the TextWatcher, which filters with the old category. The
            // applyFilter below then shows the new one.
            activity.binding.etSearch.setText("")
            activity.currentCategory = category
            activity.applyFilter()
            return Unit
        }

        /**
         * Unlike a click, this keeps the search text. While a query is typed, the grid still shows
         * the search results.
         */
        @JvmStatic fun onReloadCategorySelected(activity: MainActivity, category: String): Any {
            activity.currentCategory = category
            activity.applyFilter()
            return Unit
        }

        @JvmStatic fun onChannelClicked(activity: MainActivity, channel: Channel): Any {
            // A series entry opens the episode picker instead of playing.
            if (activity.isSeries(channel)) activity.showSeriesDialog(channel)
            else activity.openPlayer(channel)
            return Unit
        }

        // A long press toggles the favourite
        @JvmStatic fun onChannelSelected(activity: MainActivity, channel: Channel): Any {
            val added = FavoriteManager.INSTANCE.toggleFavorite(activity, channel.url)
            Toast.makeText(activity, if (added) "Ditambahkan ke Favorit" else "Dihapus dari Favorit", Toast.LENGTH_SHORT).show()
            // Refiltering makes a channel removed while FAVORITES is shown disappear at once.
            activity.applyFilter()
            return Unit
        }

        /**
         * Always shows the loading indicator.
         */
        @JvmStatic fun onRefreshClick(activity: MainActivity, sourceId: String, view: View) = activity.fetchPlaylist(true, sourceId)

        @JvmStatic fun onSeriesEpisodePicked(dialog: AlertDialog, activity: MainActivity, episodes: ArrayList<Channel>,
                                             parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            dialog.dismiss()
            // position indexes episodes, which share order with the labels.
            activity.openPlayer(episodes[position])
        }

        @JvmStatic fun onSeriesDialogShown(listView: ListView, dialog: DialogInterface) {
            // Focus and the first row are set so a remote can move through episodes at once.
            listView.requestFocus()
            listView.setSelection(0)
        }

        @JvmStatic fun runBackgroundChange(activity: MainActivity) = activity.changeBackground()

        @JvmStatic fun onBackgroundDrawableReady(activity: MainActivity, drawable: BitmapDrawable) {
            // The drawable is posted from the worker, so it may arrive after the screen was
            // destroyed. It is dropped then.
            if (!activity.isDestroyed) activity.binding.rootMainLayout.background = drawable
        }

        // MainViewClickListener
        @JvmStatic fun onQrisCancelClick(activity: MainActivity, view: View) {
            // Polling stops before the dialog closes, so no later poll updates a dismissed dialog.
            activity.stopPolling()
            activity.paymentDialog?.dismiss()
        }

        @JvmStatic fun onAccountClick(activity: MainActivity, view: View) {
            activity.progressBar.visibility = View.VISIBLE
            // AccountInfoCallback decrypts the reply with nativeKey and builds the account dialog.
            activity.api().getUserInfo(ApiClient.API_PATH, activity.userCode).enqueue(AccountInfoCallback(activity, activity.nativeKey))
        }

        @JvmStatic fun onLogoutButtonClick(activity: MainActivity, view: View) {
            val logout = DialogAppLogoutBinding.inflate(activity.layoutInflater)
            val dialog = activity.panelDialog(logout.root)
            logout.btnConfirmLogout.setOnClickListener(MainClickListener(dialog, activity, 1))
            logout.btnCancelLogout.setOnClickListener(ActivityClickListener(dialog, 2))
            dialog.show()
            // Focus starts on cancel, so a stray OK press does not log out.
            logout.btnCancelLogout.requestFocus()
        }

        @JvmStatic fun onExitButtonClick(activity: MainActivity, view: View) {
            val exit = DialogExitAppBinding.inflate(activity.layoutInflater)
            val dialog = activity.panelDialog(exit.root)
            // Exit only, exit with logout, or cancel. Focus starts on cancel.
            exit.btnExitAppOnly.setOnClickListener(MainClickListener(dialog, activity, 6))
            exit.btnExitLogout.setOnClickListener(MainClickListener(dialog, activity, 8))
            exit.btnExitCancel.setOnClickListener(ActivityClickListener(dialog, 6))
            dialog.show()
            exit.btnExitCancel.requestFocus()
        }

        @JvmStatic fun onAppInfoButtonClick(activity: MainActivity, view: View) {
            val info = DialogAppInfoBinding.inflate(activity.layoutInflater)
            val pkg = activity.packageManager.getPackageInfo(activity.packageName, 0)
            // From API 28 the long version code is used, before that the old int. Name 1.2 with
            // code 12 shows Versi 1.2 (Build 12).
            val build = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) pkg.longVersionCode else @Suppress("DEPRECATION") pkg.versionCode.toLong()
            info.tvAppVersion.text = "Versi ${pkg.versionName} (Build $build)"
            val dialog = activity.panelDialog(info.root)
            info.btnWeb.setOnClickListener(MainClickListener(dialog, activity, 7))
            info.btnCloseAppInfo.setOnClickListener(ActivityClickListener(dialog, 7))
            dialog.show()
        }

        @JvmStatic fun onVpnToggleClick(activity: MainActivity, view: View) {
            // The same button toggles. When connected it disconnects on the spot; otherwise it
            // shows progress and starts MainActivityRunnable(activity, 3) on a new thread.
            if (activity.isVpnConnected) {
                activity.disconnectWireGuard()
            } else {
                activity.progressBar.visibility = View.VISIBLE
                Thread(MainActivityRunnable(activity, 3)).start()
            }
        }

        // MainClickListener
        @JvmStatic fun onForceLogoutDialogClick(activity: MainActivity, dialog: AlertDialog, view: View) {
            dialog.dismiss()
            // The code is cleared before leaving, so login starts from an empty session.
            activity.clearSession()
            activity.goToLogin()
        }

        @JvmStatic fun onLogoutAccepted(activity: MainActivity, dialog: AlertDialog, view: View) {
            dialog.dismiss()
            activity.performLogout(false)
        }

        @JvmStatic fun onPurchaseSuccessOk(activity: MainActivity, dialog: AlertDialog, view: View) {
            dialog.dismiss()
            // Reloads the current source, so the renewed code's playlist replaces the old one.
            activity.fetchPlaylist(true, activity.currentSourceId)
        }

        @JvmStatic fun onExpiredExitAppClick(activity: MainActivity, dialog: AlertDialog, view: View) {
            dialog.dismiss()
            // The expired dialog closes first, and a confirmation decides the exit.
            activity.confirm("Keluar dari aplikasi?", MainDialogClickListener(activity, 5))
        }

        @JvmStatic fun onExpiredRenewClick(activity: MainActivity, dialog: AlertDialog, view: View) {
            dialog.dismiss()
            activity.fetchPriceListForExtend()
        }

        @JvmStatic fun onExpiredLogoutClick(activity: MainActivity, dialog: AlertDialog, view: View) {
            dialog.dismiss()
            activity.confirm("Logout dari kode ini?", MainDialogClickListener(activity, 4))
        }

        /**
         * Exits without logging out. exitApp also takes the tunnel down.
         */
        @JvmStatic fun onExitAppAndDisconnect(activity: MainActivity, dialog: AlertDialog, view: View) {
            dialog.dismiss()
            activity.exitApp()
        }

        @JvmStatic fun onAppInfoWebClick(activity: MainActivity, dialog: AlertDialog, view: View) {
            dialog.dismiss()
            val web = DialogWebviewBinding.inflate(activity.layoutInflater)
            // The web dialog shows the backend's base URL in a WebView.
            web.webView.loadUrl(ApiClient.getBaseUrlFromJNI())
            val webDialog = AlertDialog.Builder(activity).setView(web.root).create()
            web.btnCloseWeb.setOnClickListener(ActivityClickListener(webDialog, 4))
            webDialog.show()
        }

        @JvmStatic fun onExitLogoutClick(activity: MainActivity, dialog: AlertDialog, view: View) {
            dialog.dismiss()
            // Asks once more before logging out and exiting.
            activity.confirm("Logout dan keluar dari aplikasi?", MainDialogClickListener(activity, 0))
        }

        // MainDialogClickListener
        @JvmStatic fun onLogoutConfirmed(activity: MainActivity, dialog: DialogInterface, which: Int) = activity.performLogout(true)
        @JvmStatic fun onModDetectedAcknowledged(activity: MainActivity, dialog: DialogInterface, which: Int) {
            // After closing all activities, exitProcess(0) ends the process.
            activity.finishAffinity()
            exitProcess(0)
        }
        // A code that the server no longer knows ends the session
        @JvmStatic fun onForceLogoutOk(activity: MainActivity, dialog: DialogInterface, which: Int) {
            activity.clearSession()
            activity.goToLogin()
        }
        @JvmStatic fun onExpiredDialogOk(activity: MainActivity, dialog: DialogInterface, which: Int) = dialog.dismiss()
        /**
         * Logs out and returns to login.
         */
        @JvmStatic fun onExpiredLogoutConfirmed(activity: MainActivity, dialog: DialogInterface, which: Int) = activity.performLogout(false)
        @JvmStatic fun onExitConfirmed(activity: MainActivity, dialog: DialogInterface, which: Int) = activity.exitApp()

        // ActivityClickListener: each closes its dialog
        @JvmStatic fun onLogoutCancelClick(dialog: AlertDialog, view: View) = dialog.dismiss()
        @JvmStatic fun onPriceCloseClick(dialog: AlertDialog, view: View) = dialog.dismiss()
        @JvmStatic fun onWebBrowserCloseClick(dialog: AlertDialog, view: View) = dialog.dismiss()
        @JvmStatic fun onSeriesCloseClick(dialog: AlertDialog, view: View) = dialog.dismiss()
        @JvmStatic fun onDialogDismissClick(dialog: AlertDialog, view: View) = dialog.dismiss()
        @JvmStatic fun onAppInfoCloseClick(dialog: AlertDialog, view: View) = dialog.dismiss()
        @JvmStatic fun onVpnCancelClick(dialog: AlertDialog, view: View) = dialog.dismiss()

        /**
         * The price list closes first, and the order form opens for the chosen item.
         */
        @JvmStatic fun onPriceItemSelected(dialog: AlertDialog, activity: MainActivity, item: PriceItem): Any {
            dialog.dismiss()
            activity.showOrderForm(item)
            return Unit
        }

        /**
         * OkHttp pings every 30 seconds and fails the socket when no pong comes back.
         */
        @JvmStatic fun createWsClient(): Any = OkHttpClient.Builder().pingInterval(30, TimeUnit.SECONDS).build()

        // VPN
        @JvmStatic fun fetchVpnServersWorker(activity: MainActivity) {
            // Runs off the main thread. Each outcome moves to the UI thread: null means refused,
            // an empty list means no servers, and anything else opens the list.
            try {
                val servers = activity.loadVpnServers()
                when {
                    servers == null -> activity.runOnUiThread(MainActivityRunnable(activity, 0))
                    servers.isEmpty() -> activity.runOnUiThread(MainActivityRunnable(activity, 5))
                    else -> activity.runOnUiThread(CallbackRunnable(activity, 2, servers))
                }
            } catch (e: Exception) {
                // Network and parse errors carry the exception, so its message can be shown.
                activity.runOnUiThread(CallbackRunnable(activity, 0, e))
            }
        }

        @JvmStatic fun onVpnServersLoaded(activity: MainActivity, servers: ArrayList<VpnServer>) {
            // The indicator is hidden before the finishing check, so it never stays on.
            activity.progressBar.visibility = View.GONE
            if (activity.isFinishing) return
            val list = DialogVpnListBinding.inflate(activity.layoutInflater)
            // Names follow server order, so a clicked row indexes servers directly.
            list.lvVpnList.adapter = ArrayAdapter(activity, R.layout.simple_spinner_item_white, servers.map { it.name })
            val dialog = activity.panelDialog(list.root)
            list.lvVpnList.onItemClickListener = MainItemClickListener(dialog, servers as List<*>, activity)
            list.btnVpnCancel.setOnClickListener(ActivityClickListener(dialog, 8))
            dialog.setOnShowListener(ListViewShowListener(list.lvVpnList, 1))
            dialog.show()
        }

        @JvmStatic fun onVpnDialogShown(listView: ListView, dialog: DialogInterface) {
            // Posting delays focus until the list has been laid out inside the shown dialog.
            listView.post(ListViewRunnable(listView, 0))
        }

        @JvmStatic fun focusFirstVpnItem(listView: ListView) {
            listView.requestFocus()
            // Selecting in a second post lets the focus change settle first.
            listView.post(ListViewRunnable(listView, 1))
        }

        @JvmStatic fun onListViewPosted(listView: ListView) = listView.setSelection(0)

        @JvmStatic fun onVpnServerPicked(dialog: AlertDialog, servers: List<*>, activity: MainActivity,
                                         parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            dialog.dismiss()
            // A manual pick connects with no continuation.
            activity.connectWireGuard(servers[position] as VpnServer, null)
        }

        /**
         * The servers call succeeded but listed none.
         */
        @JvmStatic fun onVpnNoServers(activity: MainActivity) {
            activity.progressBar.visibility = View.GONE
            Toast.makeText(activity, "Tidak ada server VPN", Toast.LENGTH_SHORT).show()
        }

        /**
         * The backend replied with status false.
         */
        @JvmStatic fun onVpnServersFetchFailed(activity: MainActivity) {
            activity.progressBar.visibility = View.GONE
            Toast.makeText(activity, "Server VPN ditolak", Toast.LENGTH_SHORT).show()
        }

        @JvmStatic fun onVpnFetchError(activity: MainActivity, e: Exception) {
            activity.progressBar.visibility = View.GONE
            Toast.makeText(activity, "Gagal memuat server VPN: ${e.message}", Toast.LENGTH_SHORT).show()
        }

        @JvmStatic fun onWireGuardConnectFailed(activity: MainActivity) {
            activity.progressBar.visibility = View.GONE
            // Refreshes the button from the live state, which setState may have left either way.
            activity.updateVpnButton()
            Toast.makeText(activity, "Gagal menghubungkan VPN", Toast.LENGTH_SHORT).show()
        }

        @JvmStatic fun onWireGuardDisconnected(activity: MainActivity) {
            activity.updateVpnButton()
            Toast.makeText(activity, "VPN terputus", Toast.LENGTH_SHORT).show()
        }

        @JvmStatic fun onAutoVpnServerResolved(match: Ref.ObjectRef<*>, activity: MainActivity, then: Function0<*>, sourceName: String) {
            activity.progressBar.visibility = View.GONE
            // Null means no server matched, or the list could not be loaded.
            val server = match.element as VpnServer?
            if (server == null) {
                MainTaskRunnable(activity, then, 0).run()
                return
            }
            // Already on the matching server, so it continues without asking.
            if (activity.isVpnConnected && activity.connectedVpnName == server.name) {
                then.invoke()
                return
            }
            AlertDialog.Builder(activity)
                .setTitle(sourceName)
                .setMessage("Sumber ini memakai VPN ${server.name}. Hubungkan sekarang?")
                .setPositiveButton("HUBUNGKAN") { _, _ -> activity.connectWireGuard(server) { then.invoke() ?: Unit } }
                .setOnCancelListener { MainTaskRunnable(activity, then, 1).run() }
                .setNegativeButton("BATAL") { dialog, _ -> dialog.cancel() }
                .show()
        }

        @JvmStatic fun onAutoVpnNoServer(activity: MainActivity, then: Function0<*>) {
            Toast.makeText(activity, "Server VPN untuk sumber ini tidak ditemukan", Toast.LENGTH_SHORT).show()
            // The source goes on without a VPN after the notice.
            then.invoke()
        }

        @JvmStatic fun onAutoVpnDismissed(activity: MainActivity, then: Function0<*>) {
            Toast.makeText(activity, "VPN tidak dihubungkan", Toast.LENGTH_SHORT).show()
            // Declining the prompt still continues with the source.
            then.invoke()
        }
    }
}
