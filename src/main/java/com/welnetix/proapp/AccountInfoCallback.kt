/*
 * Shows the account details returned by the server in a dialog. The response body is decrypted
 * with SecurityUtil.decryptAES using the key passed in at construction, then parsed as JSON. The
 * parsed fields are shown in an AlertDialog together with the device's ANDROID_ID and model name.
 * An unsuccessful response, an empty body, any exception while decrypting or building the dialog,
 * and a network failure each end in a short Toast instead of the dialog. The renew button closes
 * the dialog and passes control to activity.fetchPriceListForExtend.
 */
package com.welnetix.proapp

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AccountInfoCallback(
    private val activity: MainActivity,
    private val nativeKey: String
) : Callback<String> {

    override fun onResponse(call: Call<String>, response: Response<String>) {
        // The progress bar is hidden before the body is checked, so it stops on every outcome;
        // onFailure hides it the same way.
        activity.progressBar.visibility = View.GONE
        val rawData = response.body()
        if (response.isSuccessful && !rawData.isNullOrEmpty()) {
            try {
                // If decryption or JSON parsing throws, control drops into the catch below, so a
                // wrong key or a malformed payload shows a toast instead of crashing.
                val jsonString = SecurityUtil.decryptAES(rawData, nativeKey)
                val jsonObj = JSONObject(jsonString)

                val view = LayoutInflater.from(activity).inflate(R.layout.dialog_account_info, null)
                view.findViewById<TextView>(R.id.tvAccName).text = jsonObj.optString("nama")
                view.findViewById<TextView>(R.id.tvAccCode).text = jsonObj.optString("kode")
                
                // The match on "PREMIUM" is case-sensitive. A value such as "PREMIUM_1M" shows
                // PREMIUM. Anything else, including the "FTA" default used when "plan" is missing,
                // shows TV ONLY.
                val planStr = jsonObj.optString("plan", "FTA")
                val tvAccPlan = view.findViewById<TextView>(R.id.tvAccPlan)
                if (planStr.contains("PREMIUM")) {
                    tvAccPlan.text = "PREMIUM"
                    tvAccPlan.setTextColor(Color.parseColor("#FFD700"))
                } else {
                    tvAccPlan.text = "TV ONLY"
                    tvAccPlan.setTextColor(Color.parseColor("#00BCD4"))
                }

                view.findViewById<TextView>(R.id.tvAccValid).text = jsonObj.optString("berlaku")
                view.findViewById<TextView>(R.id.tvAccLeft).text = jsonObj.optString("sisa")

                val deviceId = Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID)
                // Settings.Secure.getString can return null; in that case the label reads UNKNOWN.
                view.findViewById<TextView>(R.id.tvDeviceId).text = deviceId?.uppercase() ?: "UNKNOWN"

                val manufacturer = Build.MANUFACTURER
                val model = Build.MODEL
                // This avoids printing the brand twice. For manufacturer "Nokia" and model "Nokia
                // 5", the label is "NOKIA 5". For manufacturer "Samsung" and model "SM-X", it is
                // "SAMSUNG SM-X".
                val fullModel = if (model.lowercase().contains(manufacturer.lowercase())) {
                    model.uppercase()
                } else {
                    "${manufacturer.uppercase()} $model"
                }
                view.findViewById<TextView>(R.id.tvDeviceModel).text = fullModel

                val builder = AlertDialog.Builder(activity)
                    .setView(view)
                    .setCancelable(true)
                // The dialog is created before the buttons are wired, so the click lambdas can
                // capture it and dismiss it.
                val dialog = builder.create()

                view.findViewById<View>(R.id.btnCloseAccount).setOnClickListener { 
                    dialog.dismiss() 
                }
                // The safe call means a layout without a renew button simply gets no listener.
                view.findViewById<View>(R.id.btnRenewAccount)?.setOnClickListener {
                    dialog.dismiss()
                    activity.fetchPriceListForExtend()
                }
                // With a transparent window background, only what the inflated layout draws is
                // visible around the content.
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.show()
            } catch (e: Exception) {
                Toast.makeText(activity, "Gagal Memuat Info", Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(activity, "Gagal memuat info", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        activity.progressBar.visibility = View.GONE
        Toast.makeText(activity, "Gagal memuat info", Toast.LENGTH_SHORT).show()
    }
}
