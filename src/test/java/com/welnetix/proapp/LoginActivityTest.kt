package com.welnetix.proapp

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @Before fun setUp() = TestEnv.prepare(code = null)

    private fun start() = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    @Test
    fun opensWithDeviceIdAndVersion() {
        val activity = start()
        assertEquals("Device ID: TEST-DEVICE", activity.findViewById<TextView>(R.id.tvDeviceId).text.toString())
        assertEquals("v1.0 (Build 2)", activity.findViewById<TextView>(R.id.tvVersion).text.toString())
    }

    @Test
    fun j5_activationIsRefusedByTheLicenceServer() {
        val activity = start()
        activity.findViewById<EditText>(R.id.etKodeAktivasi).setText("   ")
        TestEnv.tap(activity.btnLogin)
        assertEquals("Kode Kosong", ShadowToast.getTextOfLatestToast())

        activity.findViewById<EditText>(R.id.etKodeAktivasi).setText("QTV123")
        TestEnv.tap(activity.btnLogin)
        assertFalse(activity.btnLogin.isEnabled)
        TestEnv.waitFor("the licence server's refusal") { TestEnv.latestMessage()?.contains("Aktivasi ditolak") == true }
        assertTrue(activity.btnLogin.isEnabled)
        assertEquals(null, activity.getSharedPreferences("QTV_PREFS", 0).getString("ACTIVATION_CODE", null))
    }

    /** Price grid, then the order form, then the QRIS invoice; returns the activity at the invoice. */
    private fun orderUntilInvoice(): LoginActivity {
        val activity = start()
        TestEnv.tap(activity.findViewById(R.id.btnBuyCode))
        val grid = TestEnv.awaitDialogView<RecyclerView>(R.id.rvPriceList)
        TestEnv.waitFor("price cards") { grid.childCount == 3 }
        TestEnv.tap(grid.getChildAt(1))

        val submit = TestEnv.awaitDialogView<android.view.View>(R.id.btnSubmitOrder)
        assertEquals("Rp 65.000", TestEnv.dialogView<EditText>(R.id.etNominal)!!.text.toString())
        TestEnv.dialogView<EditText>(R.id.etNamaLengkap)!!.setText("Budi")
        TestEnv.tap(submit)
        assertEquals("Mohon lengkapi data", ShadowToast.getTextOfLatestToast())
        assertTrue(submit.isShown)
        TestEnv.dialogView<EditText>(R.id.etNoWa)!!.setText("08123456789")
        TestEnv.tap(submit)

        TestEnv.waitFor("QR image") { TestEnv.dialogView<ImageView>(R.id.imgQris)?.drawable != null }
        TestEnv.assertOnScreen(TestEnv.dialogView<ImageView>(R.id.imgQris)!!)
        return activity
    }

    @Test
    fun j6_buyCodeIsPaidAfterPolling() {
        val activity = orderUntilInvoice()
        val status = TestEnv.dialogView<TextView>(R.id.tvPaymentStatus)!!
        TestEnv.waitFor("unpaid status") { status.text.toString() == "Status: PENDING" }
        assertTrue(activity.isPolling)

        val trx = TestEnv.latestTransaction()
        assertEquals("baru", trx.get("type").asString)
        TestEnv.payment.markPaid(trx.get("ref_id").asString)
        TestEnv.awaitDialogView<android.view.View>(R.id.btnOkSuccess)
        assertFalse(activity.isPolling)
    }

    @Test
    fun cancelStopsPolling() {
        val activity = orderUntilInvoice()
        TestEnv.tap(TestEnv.dialogView<android.view.View>(R.id.btnCancelPayment)!!)
        assertFalse(activity.isPolling)
        assertFalse(activity.paymentDialog!!.isShowing)
    }
}
