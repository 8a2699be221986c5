/*
 * WidevineShadow stands in for MediaDrm's scheme check, and TestEnv holds the environment every
 * test shares. The object starts once per test JVM: it copies stubs/data to a temp dir, starts the
 * backend and payment servers, and sets the system properties the app reads for its endpoints and
 * its signature check. prepare() resets the per-test state, meaning files, preferences, device id,
 * package info and recorded requests. The helpers drive the main looper: waitFor polls against
 * real time so that server replies on other threads can arrive, while idleFor only moves looper
 * time. The UI helpers assert that a view is on screen before they act on it.
 */
package com.welnetix.proapp

import android.content.Context
import android.content.pm.Signature
import android.media.MediaDrm
import android.os.Looper
import android.provider.Settings
import org.robolectric.RuntimeEnvironment
import com.welnetix.proapp.stubs.BackendStandIn
import com.welnetix.proapp.stubs.PaymentStandIn
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Implements
import java.io.File
import java.security.MessageDigest
import java.util.UUID

/** The device's Widevine support, which Robolectric does not model. */
@Implements(MediaDrm::class)
class WidevineShadow {
    companion object {
        @JvmField var widevine = true

        @JvmStatic @Implementation
        fun isCryptoSchemeSupported(uuid: UUID): Boolean = widevine && uuid == androidx.media3.common.C.WIDEVINE_UUID
    }
}

/**
 * The stand-in servers, started once on 127.0.0.1, and the settings that point the app at them.
 * Each test starts behind the licence check: a returning user whose code is already saved.
 */
object TestEnv {
    const val SECRET = "test-secret"
    /**
     * The activation code prepare() saves, which is also the key of the backend's presence map.
     */
    const val CODE = "QTV123"
    /** A copy of stubs/data, so that a test may change a data file. */
    val data: File = java.nio.file.Files.createTempDirectory("proapp-data").toFile().also { File("stubs/data").copyRecursively(it) }
    /**
     * The backend serves from the copy, so files a test rewrites or deletes change its answers.
     */
    val backend = BackendStandIn(data, SECRET, "api/app.php")
    /**
     * Prices are read straight from stubs/data, not from the copy.
     */
    val payment = PaymentStandIn(File("stubs/data/prices.json"))
    /**
     * A fixed signature that prepare() installs in the package info; its hash becomes the expected
     * value below.
     */
    private val signature = Signature(byteArrayOf(0x30, 0x01, 0x02, 0x03))

    init {
        // As on a device, Retrofit then delivers its callbacks on the main thread
        System.setProperty("java.vm.name", "Dalvik")
        // start() returns the base URL of the running server, which stream URLs and tests read
        // back from this property.
        System.setProperty("proapp.base.url", backend.start())
        System.setProperty("proapp.secret.key", SECRET)
        System.setProperty("proapp.endpoint.path", "api/app.php")
        System.setProperty("proapp.cert.pin1", "sha256/AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA=")
        System.setProperty("proapp.cert.pin2", "sha256/AQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQE=")
        System.setProperty("proapp.trx.url", payment.start())
        // The lowercase hex of the SHA-256 of the installed signature, so the signature check
        // passes unless a test changes this property.
        System.setProperty("proapp.app.signature",
            MessageDigest.getInstance("SHA-256").digest(signature.toByteArray()).joinToString("") { "%02x".format(it) })
    }

    /**
     * The defaults give a returning user on the current version 2, which gets past the update and
     * licence steps.
     */
    fun prepare(code: String? = CODE, versionCode: Int = 2) {
        val context: Context = RuntimeEnvironment.getApplication()
        WidevineShadow.widevine = true
        // A fixed ANDROID_ID gives every test the same device id.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        val info = shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
        info.signatures = arrayOf(signature)
        // the backend offers version 2: by default the app already has it
        @Suppress("DEPRECATION")
        info.versionCode = versionCode
        info.longVersionCode = versionCode.toLong()
        // overwrite = true restores changed and deleted files, but files a test added are left in
        // place.
        File("stubs/data").copyRecursively(data, overwrite = true)
        // The preferences are cleared and the code is optionally set, and commit() writes them
        // synchronously before any activity starts.
        val prefs = context.getSharedPreferences("QTV_PREFS", Context.MODE_PRIVATE).edit().clear()
        if (code != null) prefs.putString("ACTIVATION_CODE", code)
        prefs.commit()
        // Only requests are cleared; open sockets remain, which is why a test that counts them
        // clears them itself.
        backend.requests.clear()
    }

    /** Runs the main looper until the condition holds, letting the stand-ins' replies arrive. */
    fun waitFor(what: String = "condition", timeoutMs: Long = 10_000, condition: () -> Boolean) {
        // The timeout is real time: each pass advances the looper 50 ms and sleeps 20 ms, so the
        // default 10_000 ms allows at most about 500 passes before the AssertionError.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("Timed out waiting for $what")
    }

    /** The main screen of a returning user, once the default source's playlist shows. */
    fun startMainLoaded(): MainActivity {
        val activity = org.robolectric.Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("playlist") { activity.allChannels.isNotEmpty() }
        // The extra idle lets the first category and its cards render before tests read them.
        idleFor(100)
        return activity
    }

    /** Clicks a button of the latest AlertDialog, as BUTTON_POSITIVE names it. */
    fun clickDialogButton(which: Int) {
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(which).performClick()
        // The idle runs the work the click posts, such as dismissal or starting an activity.
        idleFor(10)
    }

    /** A view of the latest dialog, once the dialog shows one with that id. */
    fun <T : android.view.View> dialogView(id: Int): T? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById(id)

    fun <T : android.view.View> awaitDialogView(id: Int): T {
        // The timeout message names the view by its resource entry name.
        waitFor("dialog view ${RuntimeEnvironment.getApplication().resources.getResourceEntryName(id)}") { dialogView<T>(id) != null }
        return dialogView(id)!!
    }

    /**
     * android.R.id.message is where AlertDialog shows its message; null when no dialog is showing.
     */
    fun latestMessage(): String? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString()

    /**
     * The newest transaction has the largest number after "TRX" in ref_id, for example TRX12 over
     * TRX9; maxBy throws when there are no transactions.
     */
    fun latestTransaction() = payment.transactions.values.maxBy { it.get("ref_id").asString.removePrefix("TRX").toInt() }

    /** Fails unless the view shows on the screen with a size, as a person must see it to use it. */
    fun assertOnScreen(view: android.view.View) {
        // A view without an id is named after android.R.id.content in the failure message.
        val name = view.resources.getResourceEntryName(view.id.takeIf { it > 0 } ?: android.R.id.content)
        val visible = android.graphics.Rect()
        // A view must be shown, sized and have some visible area on screen.
        if (!view.isShown || view.width == 0 || view.height == 0 || !view.getGlobalVisibleRect(visible)) {
            throw AssertionError("$name is not on the screen: ${view.width}x${view.height}, shown ${view.isShown}")
        }
    }

    /** Taps (or long-presses) a view that shows on the screen. */
    fun tap(view: android.view.View, long: Boolean = false) {
        assertOnScreen(view)
        if (long) view.performLongClick() else view.performClick()
        idleFor(10)
    }

    /** Opens the source picker and picks the source of that name from its list. */
    fun selectSource(activity: MainActivity, name: String) {
        tap(activity.binding.spSource)
        // The spinner's dropdown shows as a popup window whose content is a ListView.
        val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as android.widget.ListView
        val position = activity.sourceList.indexOfFirst { it.name == name }
        // Positions follow sourceList; the child index is offset by firstVisiblePosition, so
        // position 3 with first visible 1 is child 2.
        list.performItemClick(list.getChildAt(position - list.firstVisiblePosition), position, list.getItemIdAtPosition(position))
        idleFor(100)
    }

    /** A D-pad press: focus moves to the nearest view that way, as a TV's focus search finds it. */
    fun dpad(from: android.view.View, direction: Int): android.view.View {
        // focusSearch returning null fails the test instead of leaving focus where it is.
        val next = from.focusSearch(direction) ?: throw AssertionError("no focus that way")
        next.requestFocus()
        idleFor(10)
        return next
    }

    /** A key pressed in the window that shows the view; it goes to the focused view. */
    fun press(view: android.view.View, keyCode: Int = android.view.KeyEvent.KEYCODE_DPAD_CENTER) {
        // A DOWN then an UP is sent to the root, as a real key press is, so the focused view
        // inside the window gets both.
        view.rootView.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, keyCode))
        view.rootView.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, keyCode))
        idleFor(10)
    }

    fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))
}
