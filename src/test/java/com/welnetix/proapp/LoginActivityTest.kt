package com.welnetix.proapp

import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @Before fun setUp() = TestEnv.prepare(code = null)

    @Test
    fun j5_activationIsRefusedByTheLicenceServer() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.etKodeAktivasi).setText("   ")
        activity.btnLogin.performClick()
        assertEquals("Kode Kosong", ShadowToast.getTextOfLatestToast())

        activity.findViewById<EditText>(R.id.etKodeAktivasi).setText("NEWCODE1")
        activity.btnLogin.performClick()
        TestEnv.waitFor("refusal") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.contains("ditolak") == true }
        assertTrue(activity.btnLogin.isEnabled)
    }
}
