package com.welnetix.proapp

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import kotlin.system.exitProcess

open class BaseActivity : AppCompatActivity() {

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so split screen or a VPN turned on while in the background is
        // caught on return.
        performSecurityCheck()
    }

    fun performSecurityCheck(): Boolean {
        try {
            // 1. Cek Split Screen (Multi Window) - Support Android 7.0+
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N && isInMultiWindowMode) {
                showIllegalAlert("Mode Layar Terpisah (Split Screen) tidak diizinkan.")
                return false // Stop flow
            }

            // 2. Cek VPN & Proxy
            if (SecurityUtil.isVpnActive(this) || SecurityUtil.isProxyActive(this)) {
                showIllegalAlert("Terdeteksi penggunaan VPN atau Proxy.\nMatikan VPN untuk melanjutkan.")
                return false // Stop Flow
            }

        } catch (e: Exception) {
            // An exception from any check counts as a pass.
            e.printStackTrace()
            // Jika error, anggap aman
        }
        return true // Aman, boleh masuk
    }

    fun showIllegalAlert(reason: String = "Terdeteksi penggunaan VPN atau Proxy.") {
        // No dialog is shown on an activity that is finishing or destroyed.
        if (isFinishing || isDestroyed) return
        try {
            // 2. Buat Alert Dialog dengan Context 'this' (Activity)
            val builder = AlertDialog.Builder(this)
                .setTitle("⛔ AKSES DITOLAK")
            builder.setMessage("$reason\n\nAplikasi tidak dapat dijalankan di lingkungan ini demi keamanan.")
            builder.setCancelable(false)
            // Tombol KELUAR
            builder.setPositiveButton("KELUAR", DialogClickListener(this, 0))

            // 4. Tampilkan Dialog
            builder.show()

        } catch (e: Exception) {
            // If the dialog cannot be built, the app exits at once without showing a reason.
            finishAffinity()
            exitProcess(0)
        }
    }

    /**
     * A dialog that shows a layout on a transparent window, so the layout draws its own panel.
     */
    fun panelDialog(content: View, cancelable: Boolean = true): AlertDialog {
        val dialog = AlertDialog.Builder(this).setView(content).setCancelable(cancelable).create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    companion object {
        @JvmStatic
        fun onExitClicked(activity: BaseActivity, dialog: DialogInterface, which: Int) {
            // Matikan aplikasi secara paksa
            activity.finishAffinity()
            exitProcess(0)
        }
    }
}
