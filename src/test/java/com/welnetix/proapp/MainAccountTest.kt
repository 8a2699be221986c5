package com.welnetix.proapp

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainAccountTest {
    @Before fun setUp() = TestEnv.prepare()

    private fun start(code: String = TestEnv.CODE): MainActivity {
        TestEnv.prepare(code)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestEnv.waitFor("sources") { activity.sourceList.isNotEmpty() || ShadowDialog.getLatestDialog()?.isShowing == true }
        TestEnv.idleFor(100)
        return activity
    }

    private fun click(id: Int) = TestEnv.tap(TestEnv.awaitDialogView(id))

    private fun assertOpenedLogin(activity: MainActivity) {
        TestEnv.waitFor("login") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertNull(activity.getSharedPreferences("QTV_PREFS", 0).getString("ACTIVATION_CODE", null))
    }

    /** Renewal from the price list to the QRIS invoice. */
    private fun renewUntilInvoice(activity: MainActivity) {
        val grid = TestEnv.awaitDialogView<RecyclerView>(R.id.rvPriceList)
        TestEnv.waitFor("price cards") { grid.childCount == 3 }
        TestEnv.tap(grid.getChildAt(0))
        TestEnv.dialogView<EditText>(R.id.etNamaLengkap)!!.setText("Budi")
        click(R.id.btnSubmitOrder)
        assertEquals("Mohon lengkapi data", ShadowToast.getTextOfLatestToast())
        TestEnv.dialogView<EditText>(R.id.etNoWa)!!.setText("0812")
        click(R.id.btnSubmitOrder)
        assertEquals("Rp 25.000", TestEnv.awaitDialogView<TextView>(R.id.tvNominalQris).text.toString())
        assertTrue(TestEnv.dialogView<TextView>(R.id.tvWaNote)!!.text.contains(TestEnv.CODE))
    }

    @Test
    fun j13_accountInfo_renewIsPaidAfterPolling() {
        val activity = start()
        TestEnv.tap(activity.binding.headerProfileArea)
        assertEquals("Budi Santoso", TestEnv.awaitDialogView<TextView>(R.id.tvAccName).text.toString())
        assertEquals("PREMIUM", TestEnv.dialogView<TextView>(R.id.tvAccPlan)!!.text.toString())
        click(R.id.btnRenewAccount)
        renewUntilInvoice(activity)

        val trx = TestEnv.latestTransaction()
        assertEquals("perpanjang", trx.get("type").asString)
        assertEquals(TestEnv.CODE, trx.get("username").asString)
        val status = TestEnv.dialogView<TextView>(R.id.tvPaymentStatus)!!
        TestEnv.waitFor("unpaid status") { status.text.toString() == "Status: PENDING" }
        TestEnv.payment.markPaid(trx.get("ref_id").asString)
        click(R.id.btnOkSuccess)
        assertFalse(activity.isPolling)
    }

    @Test
    fun planWithoutPremiumShowsTvOnly_failedInfoToasts() {
        val activity = start("FTA777")
        TestEnv.tap(activity.binding.headerProfileArea)
        assertEquals("TV ONLY", TestEnv.awaitDialogView<TextView>(R.id.tvAccPlan).text.toString())
        click(R.id.btnCloseAccount)

        val base = System.getProperty("proapp.base.url")
        System.setProperty("proapp.base.url", "http://127.0.0.1:9/")
        try {
            TestEnv.tap(activity.binding.headerProfileArea)
            TestEnv.waitFor("failure toast") { ShadowToast.getTextOfLatestToast() == "Gagal memuat info" }
        } finally {
            System.setProperty("proapp.base.url", base)
        }
        assertEquals(View.GONE, activity.progressBar.visibility)
    }

    @Test
    fun j14_logoutCallsServer_clearsCode_opensLogin() {
        val activity = start()
        TestEnv.tap(activity.binding.btnLogout)
        click(R.id.btnCancelLogout)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        TestEnv.tap(activity.binding.btnLogout)
        click(R.id.btnConfirmLogout)
        assertOpenedLogin(activity)
        assertTrue(TestEnv.backend.requests.any { it.requestUrl!!.queryParameter("action") == "logout" })
    }

    @Test
    fun j15_exitDialog_exitOnly_exitAndLogout_cancel() {
        val activity = start()
        TestEnv.tap(activity.binding.btnExit)
        click(R.id.btnExitCancel)
        assertFalse(activity.isFinishing)
        TestEnv.tap(activity.binding.btnExit)
        click(R.id.btnExitAppOnly)
        assertTrue(activity.isFinishing)

        val other = start()
        TestEnv.tap(other.binding.btnExit)
        click(R.id.btnExitLogout)
        TestEnv.clickDialogButton(AlertDialog.BUTTON_POSITIVE)
        TestEnv.waitFor("logout and exit") { other.isFinishing }
        assertNull(other.getSharedPreferences("QTV_PREFS", 0).getString("ACTIVATION_CODE", null))
    }

    @Test
    fun j16_appInfoShowsVersion_andTheWebPage() {
        val activity = start()
        TestEnv.tap(activity.binding.btnAppInfo)
        assertEquals("Versi 1.0 (Build 2)", TestEnv.awaitDialogView<TextView>(R.id.tvAppVersion).text.toString())
        click(R.id.btnWeb)
        val web = TestEnv.awaitDialogView<WebView>(R.id.webView)
        assertEquals(System.getProperty("proapp.base.url"), shadowOf(web).lastLoadedUrl)
        click(R.id.btnCloseWeb)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun j18_presenceRegisters_andReconnectsAfterFailure() {
        TestEnv.backend.presence.clear()
        val base = System.getProperty("proapp.base.url")
        System.setProperty("proapp.base.url", "http://127.0.0.1:9/")
        val activity = try {
            Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
                TestEnv.waitFor("failed connection") { ShadowToast.getTextOfLatestToast() == "Gagal terhubung" }
            }
        } finally {
            System.setProperty("proapp.base.url", base)
        }
        assertTrue(TestEnv.backend.presence.isEmpty())
        TestEnv.idleFor(5_000)
        TestEnv.waitFor("registered") { TestEnv.backend.presence[TestEnv.CODE]?.get("type")?.asString == "register" }
        assertFalse(activity.isWsIntentionalDisconnect)
    }

    @Test
    fun j19_expiredAccount_renewLogoutExit() {
        val activity = start("OLD001")
        assertTrue(TestEnv.awaitDialogView<TextView>(R.id.tvExpiredMessage).text.contains("habis"))
        click(R.id.btnRenewExpired)
        TestEnv.awaitDialogView<RecyclerView>(R.id.rvPriceList)

        val leaving = start("OLD001")
        click(R.id.btnExitApp)
        TestEnv.clickDialogButton(AlertDialog.BUTTON_POSITIVE)
        assertTrue(leaving.isFinishing)

        val loggingOut = start("OLD001")
        click(R.id.btnLogoutExpired)
        TestEnv.clickDialogButton(AlertDialog.BUTTON_POSITIVE)
        assertOpenedLogin(loggingOut)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun j19_codeUsedElsewhereForcesLogout_unknownCodeToo() {
        val activity = start("ELSE01")
        assertTrue(TestEnv.awaitDialogView<TextView>(R.id.tvMessage).text.contains("perangkat lain"))
        click(R.id.btnLoginAgain)
        assertOpenedLogin(activity)

        val unknown = start("NOPE99")
        TestEnv.waitFor("refusal") { TestEnv.latestMessage()?.contains("tidak terdaftar") == true }
        TestEnv.clickDialogButton(AlertDialog.BUTTON_POSITIVE)
        assertOpenedLogin(unknown)
    }
}
