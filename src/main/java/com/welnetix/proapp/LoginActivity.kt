/*
 * Runs an activation-code login screen that can also sell a code through a QR payment flow. A
 * login tap or the keyboard Done key reaches doLogin, sometimes after a one-time warning on API
 * 23. doLogin waits for the reply plus one second, then onLoginResponse decrypts and parses it,
 * saves the code and opens MainActivity. Buying runs fetchPriceList, the price grid, the order
 * form, processTransaction and the QR dialog, and then startPolling re-checks the payment status
 * on the main-thread handler. loadingDialog is shared by every network step, and paymentDialog,
 * isPolling and pollRunnable are shared by the polling callbacks, the cancel handlers and
 * onDestroy.
 */
package com.welnetix.proapp

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import java.util.Locale

/**
 * The screen runs full-screen: hideSystemUI runs again after setContentView, whenever the window
 * regains focus and after the error dialog's OK.
 */
class LoginActivity : BaseActivity() {

    private lateinit var etKode: EditText
    /**
     * This button also works as a busy flag. doLogin disables it, and it stays disabled until the
     * failure callback or onLoginResponse turns it back on, so a second login cannot start while
     * one is pending.
     */
    lateinit var btnLogin: Button
    private lateinit var btnBuyCode: Button
    private lateinit var tvDeviceId: TextView
    private lateinit var tvVersion: TextView

    /**
     * A single loading dialog is reused. While it is showing, showLoading only swaps its text, so
     * back-to-back steps never stack two dialogs.
     */
    private var loadingDialog: AlertDialog? = null
    /**
     * This points into the view of the loading dialog that exists now; it is replaced whenever
     * showLoading builds a new dialog.
     */
    private var tvLoadingStatus: TextView? = null
    /**
     * Holds the current QR dialog so the polling success path, the cancel button and the companion
     * bridge can all dismiss it. Each showQrisDialog call replaces it.
     */
    var paymentDialog: AlertDialog? = null
    /**
     * Runnables posted here run on the main thread, so the status TextView can be updated directly
     * from the polling loop.
     */
    val pollHandler = Handler(Looper.getMainLooper())
    private var pollRunnable: Runnable? = null
    /**
     * removeCallbacks cannot cancel a request that is already in flight. This flag is checked when
     * the runnable runs and again when a response arrives, so a late reply after stopPolling does
     * not schedule another check.
     */
    var isPolling = false

    /**
     * This is the base URL for the price, transaction and status calls. It comes from the system
     * property when that is set, and the default otherwise, so the !! never fails; Retrofit
     * requires it to end with "/".
     */
    private val TRX_BASE_URL = System.getProperty("proapp.trx.url", "https://trx.example/")!!

    /**
     * Set only after the user continues past the OS warning. It is a plain field, so it lasts only
     * as long as this activity instance.
     */
    private var hasShownOSWarning = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // SET AGAR TIDAK TERTUTUP CUTOUT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }

        setContentView(R.layout.activity_login)
        hideSystemUI()

        etKode = findViewById(R.id.etKodeAktivasi)
        btnLogin = findViewById(R.id.btnLogin)
        btnBuyCode = findViewById(R.id.btnBuyCode)
        tvDeviceId = findViewById(R.id.tvDeviceId)
        tvVersion = findViewById(R.id.tvVersion)

        // Must run after the findViewById calls, because it writes into tvDeviceId and tvVersion.
        setupDeviceInfo()

        btnLogin.setOnClickListener { onLoginClick(it) }
        btnBuyCode.setOnClickListener { onBuyCodeClick(it) }

        etKode.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // The keyboard Done action takes the same path as a tap on the button, including
                // its checks, and like a tap does nothing while a login is pending.
                if (btnLogin.isEnabled) btnLogin.performClick()
                // Returning true consumes the Done action; returning false for other actions
                // leaves the default handling in place.
                true
            } else {
                false
            }
        }
    }

    @SuppressLint("SetTextI18n", "HardwareIds")
    private fun setupDeviceInfo() {
        try {
            val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
            // ANDROID_ID may be null, and then "UNKNOWN" is shown. Locale.ROOT keeps the
            // uppercasing from changing with the device language.
            val safeId = androidId?.uppercase(Locale.ROOT) ?: "UNKNOWN"
            tvDeviceId.text = "Device ID: $safeId"
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            val vName = packageInfo.versionName

            // LOGIKA VERSI: Gunakan longVersionCode pada Android P (Pie) ke atas
            val vCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode
            } else {
                @Suppress("DEPRECATION")
                packageInfo.versionCode.toLong()
            }

            // Tampilkan format: v1.0 (Build 5)
            tvVersion.text = "v$vName (Build $vCode)"
        } catch (e: Exception) {
            tvDeviceId.text = "Device ID: UNKNOWN"
            tvVersion.text = "v1.0"
        }
    }

    /**
     * The dialog keeps the entered code in its click listener. Because setCancelable(false) blocks
     * back presses and outside taps, continuing is the way out, and it sets hasShownOSWarning
     * before calling doLogin so later taps skip the dialog.
     */
    private fun showOsWarningDialog(kode: String) {
        if (isFinishing) return

        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.dialog_warning_os, null)
        val btnLanut = view.findViewById<Button>(R.id.btnLanjutOs)

        val builder = AlertDialog.Builder(this).setView(view)
        builder.setCancelable(false)

        val dialog = builder.create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Gives the continue button focus so key-based navigation starts on it.
        btnLanut.requestFocus()

        btnLanut.setOnClickListener {
            dialog.dismiss()
            hasShownOSWarning = true
            doLogin(kode)
        }
        dialog.show()
    }

    /**
     * The input is trimmed first, so a code made only of spaces counts as empty. The warning
     * applies only when SDK_INT equals exactly 23 (M), not to any later version.
     */
    private fun onLoginClick(view: View) {
        val input = etKode.text.toString().trim()
        if (input.isNotEmpty()) {
            // --- POPUP WARNING ANDROID 6.0 ---
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M && !hasShownOSWarning) {
                showOsWarningDialog(input)
            } else {
                doLogin(input)
            }
        } else {
            Toast.makeText(this, "Kode Kosong", Toast.LENGTH_SHORT).show()
        }
    }

    private fun onBuyCodeClick(view: View) {
        fetchPriceList()
    }

    // --- POPUP LOADING ---
    private fun showLoading(msg: String = "Memproses...") {
        if (loadingDialog?.isShowing == true) {
            tvLoadingStatus?.text = msg
            return
        }

        val builder = AlertDialog.Builder(this)
        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.dialog_loading, null)

        tvLoadingStatus = view.findViewById(R.id.tvLoadingStatus)
        tvLoadingStatus?.text = msg

        builder.setView(view)

        // Gunakan false untuk loading (User tidak bisa tutup sembarangan)
        builder.setCancelable(false)

        loadingDialog = builder.create()
        loadingDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        loadingDialog?.show()
    }

    /**
     * Does nothing when no loading dialog was ever created or when it is already hidden.
     */
    internal fun hideLoading() {
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
    }

    // --- ERROR DIALOG DINAMIS ---
    internal fun showErrorDialog(message: String) {
        if (isFinishing) return

        val builder = AlertDialog.Builder(this)
            .setTitle("INFO")
            .setMessage(message)
            .setPositiveButton("OK") { dialog, _ ->
                dialog.dismiss()
                hideSystemUI()
            }
        builder.show()
    }

    // --- 1. DAFTAR HARGA (DROP CODE) ---
    private fun fetchPriceList() {
        showLoading("Mengambil Daftar Harga...")

        getTrxApi().getPriceList().enqueue(object : Callback<PriceResponse> {
            override fun onResponse(call: Call<PriceResponse>, response: Response<PriceResponse>) {
                hideLoading() // Call hideLoading directly
                if (response.isSuccessful && response.body()?.status == true) {
                    val list = response.body()?.data ?: emptyList()
                    showPriceSelectionDialog(list)
                } else {
                    showErrorDialog("Gagal memuat harga.")
                }
            }
            override fun onFailure(call: Call<PriceResponse>, t: Throwable) {
                hideLoading() // Call hideLoading directly
                showErrorDialog("Koneksi Error: ${t.message}")
            }
        })
    }

    /**
     * Shows the prices in a three-column grid. Tapping an item closes the grid before opening the
     * order form, so only one of the two dialogs is on screen. Unlike the loading, warning and QR
     * dialogs, this one can be cancelled with back.
     */
    private fun showPriceSelectionDialog(prices: List<PriceItem>) {
        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.dialog_price_list, null)

        val rvPrice = view.findViewById<RecyclerView>(R.id.rvPriceList)
        val btnClose = view.findViewById<Button>(R.id.btnCloseDialog)

        val builder = AlertDialog.Builder(this).setView(view)
        builder.setCancelable(true)

        val dialog = builder.create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        rvPrice.layoutManager = GridLayoutManager(this, 3)
        rvPrice.adapter = PriceAdapter(prices) { selectedItem ->
            dialog.dismiss()
            showOrderForm(selectedItem)
        }

        btnClose.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Binds each PriceItem's durasi and display text to a grid cell and passes the tapped item to
     * onClick. onClick is internal so the companion bridge can call it.
     */
    inner class PriceAdapter(
        private val items: List<PriceItem>,
        internal val onClick: (PriceItem) -> Unit
    ) : RecyclerView.Adapter<PriceAdapter.ViewHolder>() {

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val tvDuration: TextView = view.findViewById(R.id.tvDuration)
            val tvPrice: TextView = view.findViewById(R.id.tvPrice)
            /**
             * The whole cell is the click target, not just the two text views.
             */
            val container: View = itemView

            fun bind(item: PriceItem) {
                tvDuration.text = item.durasi
                tvPrice.text = item.display
                container.setOnClickListener { onClick(item) }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_price, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(items[position])
        }
        override fun getItemCount() = items.size
    }

    // --- 2. FORM ORDER ---
    @SuppressLint("HardwareIds")
    private fun showOrderForm(item: PriceItem) {
        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.dialog_order_form, null)

        val etNama = view.findViewById<EditText>(R.id.etNamaLengkap)
        val etWa = view.findViewById<EditText>(R.id.etNoWa)
        val tvNominal = view.findViewById<EditText>(R.id.etNominal)
        val tvDeviceForm = view.findViewById<EditText>(R.id.etDeviceIdForm)
        val btnSubmit = view.findViewById<Button>(R.id.btnSubmitOrder)

        tvNominal.setText(item.display)

        val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID).uppercase(Locale.ROOT)
        tvDeviceForm.setText(androidId)

        val builder = AlertDialog.Builder(this).setView(view)
        val dialog = builder.create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        btnSubmit.setOnClickListener {
            val nama = etNama.text.toString().trim()
            val wa = etWa.text.toString().trim()

            if (nama.isEmpty() || wa.isEmpty()) {
                Toast.makeText(this, "Mohon lengkapi data", Toast.LENGTH_SHORT).show()
                // PENTING: Return@setOnClickListener agar hanya berhenti di klik ini saja
                return@setOnClickListener
            }

            dialog.dismiss()
            processTransaction(nama, wa, item.durasi)
        }
        dialog.show()
    }

    // --- 3. PROSES TRANSAKSI ---
    private fun processTransaction(nama: String, wa: String, durasi: String) {
        showLoading("Membuat Invoice QRIS...")

        getTrxApi().createTransaction(nama, wa, durasi, "baru", null).enqueue(object : Callback<TrxResponse> {
            override fun onResponse(call: Call<TrxResponse>, response: Response<TrxResponse>) {
                hideLoading()
                val responseBody = response.body()

                if (response.isSuccessful && responseBody != null && responseBody.status) {

                    val dataTrx = responseBody.data
                    if (dataTrx != null) {
                        showQrisDialog(dataTrx)
                    } else {
                        showErrorDialog("Data transaksi kosong.")
                    }
                } else {
                    showErrorDialog("Gagal membuat transaksi.")
                }
            }
            override fun onFailure(call: Call<TrxResponse>, t: Throwable) {
                hideLoading()
                showErrorDialog("Koneksi Error: ${t.message}")
            }
        })
    }

    // --- 4. TAMPILAN QRIS ---
    private fun showQrisDialog(data: TrxData) {
        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.dialog_qris, null)

        val imgQris = view.findViewById<ImageView>(R.id.imgQris)
        val tvStatus = view.findViewById<TextView>(R.id.tvPaymentStatus)
        val btnCancel = view.findViewById<Button>(R.id.btnCancelPayment)

        if (data.targetUrl != null) {
            Glide.with(this).load(data.targetUrl).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(imgQris)
        }

        val builder = AlertDialog.Builder(this).setView(view)
        builder.setCancelable(false)
        paymentDialog = builder.create()
        paymentDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        btnCancel.setOnClickListener {
            stopPolling()
            paymentDialog?.dismiss()
        }

        paymentDialog?.show()

        val refId = data.refId ?: ""
        val refKode = data.refKode ?: ""
        startPolling(refId, refKode, tvStatus)
    }

    // --- 5. LOGIKA POLLING ---
    private fun startPolling(refId: String, refKode: String, statusView: TextView) {
        isPolling = true
        // One ApiService is built per polling session and reused on every check.
        val api = getTrxApi()
        pollRunnable = object : Runnable {
            override fun run() {
                if (!isPolling) return
                // Inside the Callback object, this refers to the callback, so the runnable is
                // captured here in order to post it again.
                val currentRunnable = this
                api.checkStatus(refId, refKode).enqueue(object : Callback<TrxResponse> {
                    override fun onResponse(call: Call<TrxResponse>, response: Response<TrxResponse>) {
                        if (!isPolling) return
                        val respBody = response.body()
                        val data = respBody?.data

                        if (data != null) {
                            val status = data.status ?: ""
                            if (status.equals("success", true) || status.equals("paid", true) || status.equals("sukses", true)) {
                                stopPolling()
                                paymentDialog?.dismiss()
                                showSuccessPurchaseDialog()
                            } else {
                                statusView.text = "Status: $status"
                                pollHandler.postDelayed(currentRunnable, 3000)
                            }
                        } else {
                            pollHandler.postDelayed(currentRunnable, 3000)
                        }
                    }
                    override fun onFailure(call: Call<TrxResponse>, t: Throwable) {
                        pollHandler.postDelayed(currentRunnable, 5000)
                    }
                })
            }
        }
        // The first status check runs right away rather than after a delay.
        pollHandler.post(pollRunnable!!)
    }

    /**
     * The flag is cleared before the pending runnable is removed. A response already in flight
     * sees isPolling false and stops instead of posting again.
     */
    fun stopPolling() {
        isPolling = false
        pollRunnable?.let { pollHandler.removeCallbacks(it) }
    }

    /**
     * setCancelable(false) means only the OK button closes this dialog. The isFinishing guard
     * matters because the dialog can be triggered by a late polling reply.
     */
    internal fun showSuccessPurchaseDialog() {
        if (isFinishing) return

        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.dialog_success, null)
        val btnOk = view.findViewById<Button>(R.id.btnOkSuccess)

        val builder = AlertDialog.Builder(this).setView(view)
        builder.setCancelable(false)

        val dialog = builder.create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        btnOk.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    // --- UTILITY & LOGIN ---
    private fun doLogin(kode: String) {
        showLoading("Verifikasi Kode...")
        btnLogin.isEnabled = false
        val secretKey = ApiClient.getSecretKey()
        val apiService = ApiClient.getClient(this).create(ApiService::class.java)
        val call = apiService.loginAndGetPlaylist(ApiClient.API_PATH, kode, "all")

        call.enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                Handler(Looper.getMainLooper()).postDelayed({ onLoginResponse(response, kode, secretKey) }, 1000)
            }
            override fun onFailure(call: Call<String>, t: Throwable) {
                hideLoading()
                btnLogin.isEnabled = true
                showErrorDialog("Koneksi Error: ${t.localizedMessage}")
            }
        })
    }

    /**
     * On a successful decrypt with status true, the code is saved under ACTIVATION_CODE and
     * MainActivity starts. finish() then removes this screen from the back stack. With status
     * false, the server's message is shown, or a default when there is none. If decryption or
     * parsing throws, a body starting with "{" is read as plain JSON for its message; any other
     * body gets a fixed text.
     */
    private fun onLoginResponse(response: Response<String>, kode: String, secretKey: String) {
            hideLoading()
            btnLogin.isEnabled = true
            val encryptedBody = response.body()
            if (response.isSuccessful && encryptedBody != null && encryptedBody.isNotEmpty()) {
                try {
                    Log.d("LOGIN_DEBUG", "Encrypted Len: ${encryptedBody.length}")
                    val jsonString = SecurityUtil.decryptAES(encryptedBody, secretKey)
                    val jsonObject = JSONObject(jsonString)
                    val status = jsonObject.optBoolean("status")

                    if (status) {
                        val sharedPref = getSharedPreferences("QTV_PREFS", Context.MODE_PRIVATE)
                        // apply() updates the in-memory preferences at once and writes to disk in
                        // the background, so MainActivity can read the code straight away.
                        sharedPref.edit().putString("ACTIVATION_CODE", kode).apply()
                        Toast.makeText(this@LoginActivity, "Login Berhasil", Toast.LENGTH_SHORT).show()
                        val intent = Intent(this@LoginActivity, MainActivity::class.java)
                        startActivity(intent)
                        finish()
                    } else {
                        val serverMessage = jsonObject.optString("message", "Kode Salah atau Kadaluarsa")
                        showErrorDialog(serverMessage) // Use custom dialog
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e("LOGIN_DEBUG", "Error: ${e.message}")
                    if (encryptedBody.trim().startsWith("{")) {
                        try {
                            val json = JSONObject(encryptedBody)
                            val msg = json.optString("message", "Error Tidak Diketahui")
                            showErrorDialog(msg)
                        } catch (ex: Exception) {
                            showErrorDialog("Gagal Dekripsi Data Server")
                        }
                    } else {
                        showErrorDialog("User Tidak ditemukan")
                    }
                }
            } else {
                // The error body is read once into errorString, because its stream can be consumed
                // only once. The code first tries it as encrypted JSON, then as plain JSON, and
                // finally falls back to the HTTP code and message.
                val errorString = response.errorBody()?.string()
                if (errorString != null) {
                    try {
                        val decryptedError = SecurityUtil.decryptAES(errorString, secretKey)
                        val errorJson = JSONObject(decryptedError)
                        val msg = errorJson.optString("message", "Server Error")
                        showErrorDialog(msg)
                    } catch (e: Exception) {
                        try {
                            val errorJson = JSONObject(errorString)
                            val msg = errorJson.optString("message", "Terjadi Kesalahan Server")
                            showErrorDialog(msg)
                        } catch (e2: Exception) {
                            showErrorDialog("Gagal: ${response.code()} ${response.message()}")
                        }
                    }
                } else {
                    showErrorDialog("Gagal: ${response.message()}")
                }
            }
    }

    /**
     * Every call builds a new Retrofit instance with a Gson converter; no client is shared between
     * calls.
     */
    private fun getTrxApi(): ApiService {
        return Retrofit.Builder().baseUrl(TRX_BASE_URL).addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java)
    }

    /**
     * From API 30 on, the insets controller hides both bars, and a swipe shows them only briefly.
     * Older versions use the immersive-sticky flags, with layout flags that let content sit behind
     * the bars.
     */
    private fun hideSystemUI() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            val insetsController = window.insetsController
            insetsController?.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
            insetsController?.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        }
    }

    /**
     * Stops polling so no queued runnable or late response touches the dialogs or views of a
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopPolling()
    }

    /**
     * Dialogs and system overlays can bring the bars back, so regaining focus hides them again.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideSystemUI()
        }
    }

    // Static bridges for the Java click helpers, each handing on to this screen's own methods.
    companion object {
        @JvmStatic fun onLoginClick(activity: LoginActivity, view: View) = activity.onLoginClick(view)
        @JvmStatic fun onBuyCodeClick(activity: LoginActivity, view: View) = activity.onBuyCodeClick(view)
        /**
         * Performs the same steps as the QR dialog's cancel button: it stops polling and then
         * closes the payment dialog.
         */
        @JvmStatic fun onQrisCancelClick(activity: LoginActivity, view: View) { activity.stopPolling(); activity.paymentDialog?.dismiss() }
        /**
         * Matches the warning dialog's own listener: the flag is set before doLogin, so the
         * warning is not shown again.
         */
        @JvmStatic fun onOsWarningContinue(dialog: AlertDialog, activity: LoginActivity, kode: String, view: View) { dialog.dismiss(); activity.hasShownOSWarning = true; activity.doLogin(kode) }
        @JvmStatic fun onPriceDialogCloseClick(dialog: AlertDialog, view: View) = dialog.dismiss()
        @JvmStatic fun onSuccessDialogOkClick(dialog: AlertDialog, view: View) = dialog.dismiss()
        @JvmStatic fun dismissErrorDialog(activity: LoginActivity, dialog: DialogInterface, which: Int) { dialog.dismiss(); activity.hideSystemUI() }
        @JvmStatic fun onPriceItemClick(adapter: PriceAdapter, item: PriceItem, view: View) = adapter.onClick(item)
        /**
         * Returns Unit typed as Any, after closing the grid and opening the order form.
         */
        @JvmStatic fun selectPriceItem(dialog: AlertDialog, activity: LoginActivity, item: PriceItem): Any { dialog.dismiss(); activity.showOrderForm(item); return Unit }
        /**
         * Runs the same handling that doLogin schedules after its one-second delay.
         */
        @JvmStatic fun onResponseDelayed(activity: LoginActivity, response: Response<String>, kode: String, secretKey: String) = activity.onLoginResponse(response, kode, secretKey)
    }
}
