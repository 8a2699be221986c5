/*
 * Handles one round of payment status polling. A success status stops polling, closes the payment
 * dialog and shows the success dialog. Any other status updates the status text and reposts the
 * same runnable after 3 seconds. A network failure reposts it after 5 seconds.
 */
package com.welnetix.proapp

import android.widget.TextView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PollingStatusCallback(
    private val activity: MainActivity,
    private val statusView: TextView,
    private val currentRunnable: StatusPollingRunnable
) : Callback<TrxResponse> {

    override fun onResponse(call: Call<TrxResponse>, response: Response<TrxResponse>) {
        // A response that arrives after stopPolling is dropped, so it cannot repost the runnable
        // or open a dialog.
        if (!activity.isPolling) return
        
        // A missing body, data or status becomes an empty string, which is not a success, so the
        // view shows "Status: " and polling continues.
        val statusStr = response.body()?.data?.status ?: ""
        val isSuccess = statusStr.equals("SUCCESS", ignoreCase = true) ||
                        statusStr.equals("PAID", ignoreCase = true) ||
                        statusStr.equals("SUKSES", ignoreCase = true)

        if (isSuccess) {
            activity.stopPolling()
            activity.paymentDialog?.dismiss()
            activity.showSuccessPurchaseDialog()
        } else {
            statusView.text = "Status: $statusStr"
            activity.pollHandler.postDelayed(currentRunnable, 3000)
        }
    }

    override fun onFailure(call: Call<TrxResponse>, t: Throwable) {
        // The retry does not check isPolling here; StatusPollingRunnable.run checks it before
        // sending the next request.
        activity.pollHandler.postDelayed(currentRunnable, 5000)
    }
}
