/*
 * Tests the splash screen's start-up checks and where it sends the user. A saved code leads to
 * Main, and no code leads to Login. A version below the backend's offer shows the update dialog,
 * which leads through the install permission, the download and the installer. A refused package
 * name, an unreachable server, a changed signature and missing Widevine each end in a dialog.
 * Every test calls TestEnv.prepare itself with its own arguments, and system properties that the
 * app reads are changed only inside try/finally so that later tests see them restored.
 */
package com.welnetix.proapp

import android.content.Intent
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    /**
     * setup() takes the activity through create, start, postCreate, resume and visible, so the
     * checks begin as soon as it returns.
     */
    private fun launch(): ActivityController<SplashActivity> = Robolectric.buildActivity(SplashActivity::class.java).setup()

    private fun awaitStarted(activity: SplashActivity): Intent {
        // peekNextStartedActivity leaves the intent in place; the next line then consumes it.
        TestEnv.waitFor("next activity") { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun j1_savedCodeOpensMain_elseLogin() {
        TestEnv.prepare()
        val returning = launch().get()
        assertEquals(MainActivity::class.java.name, awaitStarted(returning).component!!.className)
        assertTrue(returning.isFinishing)

        // code = null clears the preferences without saving a code, which is a first launch.
        TestEnv.prepare(code = null)
        val fresh = launch().get()
        assertEquals(LoginActivity::class.java.name, awaitStarted(fresh).component!!.className)
    }

    @Test
    fun j2_updateAsksInstallPermission_downloadsAndHandsToInstaller() {
        // versionCode 1 is below the version 2 the backend offers, so the update dialog appears.
        TestEnv.prepare(versionCode = 1)
        val controller = launch()
        val activity = controller.get()
        val changelog = TestEnv.awaitDialogView<TextView>(R.id.tvChangelog)
        assertTrue(changelog.text.contains("Perbaikan VPN"))
        TestEnv.tap(TestEnv.dialogView<android.view.View>(R.id.btnUpdate)!!)

        // the app may not install yet: the user is sent to that setting first
        TestEnv.waitFor("permission dialog") { TestEnv.latestMessage()?.contains("memasang") == true }
        TestEnv.clickDialogButton(AlertDialog.BUTTON_POSITIVE)
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(activity).nextStartedActivity.action)
        // Granting the permission and then resuming matches a user returning from the setting; the
        // resume is what makes the app check again.
        shadowOf(activity.packageManager).setCanRequestPackageInstalls(true)
        controller.pause().resume()

        // the installer, then the session goes on beneath it (started activities pop newest first)
        assertEquals(MainActivity::class.java.name, awaitStarted(activity).component!!.className)
        val install = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The download is saved as update.apk in the app's external files dir, with the same
        // length as the served file.
        assertEquals(File(TestEnv.data, "update.apk").length(), File(activity.getExternalFilesDir(null), "update.apk").length())
    }

    @Test
    fun backFromInstallSettingWithoutPermissionGoesOnToSession() {
        TestEnv.prepare(versionCode = 1)
        val controller = launch()
        // The permission stays denied, so after the resume the app skips the install and opens the
        // session.
        shadowOf(controller.get().packageManager).setCanRequestPackageInstalls(false)
        TestEnv.tap(TestEnv.awaitDialogView(R.id.btnUpdate))
        TestEnv.waitFor("permission dialog") { TestEnv.latestMessage()?.contains("memasang") == true }
        TestEnv.clickDialogButton(AlertDialog.BUTTON_POSITIVE)
        // back from the setting without allowing it
        controller.pause().resume()
        assertEquals(MainActivity::class.java.name, awaitStarted(controller.get()).component!!.className)
    }

    @Test
    fun j2_laterGoesOnToSession() {
        TestEnv.prepare(versionCode = 1)
        val activity = launch().get()
        TestEnv.tap(TestEnv.awaitDialogView(R.id.btnLater))
        assertEquals(MainActivity::class.java.name, awaitStarted(activity).component!!.className)
    }

    @Test
    fun failedDownloadIsReported_thenSession() {
        TestEnv.prepare(versionCode = 1)
        // With the file gone, the download fails and the app reports it before going on.
        File(TestEnv.data, "update.apk").delete()
        val activity = launch().get()
        shadowOf(activity.packageManager).setCanRequestPackageInstalls(true)
        TestEnv.tap(TestEnv.awaitDialogView(R.id.btnUpdate))
        TestEnv.waitFor("download failure") { TestEnv.latestMessage()?.contains("tidak dapat diunduh") == true }
        TestEnv.clickDialogButton(AlertDialog.BUTTON_POSITIVE)
        assertEquals(MainActivity::class.java.name, awaitStarted(activity).component!!.className)
    }

    @Test
    fun j3_refusedCopyShowsPartnerIllegal_whoseButtonExits() {
        TestEnv.prepare()
        // The list of accepted packages names only another package, so this app is refused.
        File(TestEnv.data, "partners.txt").writeText("com.other.app\n")
        val activity = launch().get()
        TestEnv.tap(TestEnv.awaitDialogView(R.id.btnExitPartner))
        assertTrue(activity.isFinishing)
        // null means nothing was started: the exit button only finishes.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun j3_connectionErrorRetries() {
        TestEnv.prepare()
        val base = System.getProperty("proapp.base.url")
        // Pointing the app at another local address keeps the backend out of reach, which brings
        // up the connection error.
        System.setProperty("proapp.base.url", "http://127.0.0.1:9/")
        val activity = try {
            launch().get().also {
                TestEnv.waitFor("connection error") { TestEnv.latestMessage()?.contains("Tidak dapat terhubung") == true }
            }
        } finally {
            // Restoring the address before the retry lets the retry reach the backend, so the
            // session starts.
            System.setProperty("proapp.base.url", base)
        }
        TestEnv.clickDialogButton(AlertDialog.BUTTON_POSITIVE)
        assertEquals(MainActivity::class.java.name, awaitStarted(activity).component!!.className)
    }

    @Test
    fun j4_modifiedCopyOrNoWidevineExits() {
        TestEnv.prepare()
        // Reversing the expected hash makes it differ from the installed signature's hash;
        // reversing it again in finally restores it.
        System.setProperty("proapp.app.signature", System.getProperty("proapp.app.signature").reversed())
        try {
            val modded = launch().get()
            assertTrue(TestEnv.latestMessage()!!.contains("dimodifikasi"))
            TestEnv.clickDialogButton(AlertDialog.BUTTON_POSITIVE)
            assertTrue(modded.isFinishing)
        } finally {
            System.setProperty("proapp.app.signature", System.getProperty("proapp.app.signature").reversed())
        }

        // prepare() resets this flag to true, so switching it off only lasts until the next test.
        WidevineShadow.widevine = false
        val noDrm = launch().get()
        assertTrue(TestEnv.latestMessage()!!.contains("Widevine"))
        TestEnv.clickDialogButton(AlertDialog.BUTTON_POSITIVE)
        assertTrue(noDrm.isFinishing)
    }
}
