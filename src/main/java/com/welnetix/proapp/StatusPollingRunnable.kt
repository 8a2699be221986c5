/*
 * Posted on pollHandler; each run checks isPolling, then sends checkStatus with a
 * PollingStatusCallback that reposts this runnable.
 */
package com.welnetix.proapp

import android.widget.TextView

class StatusPollingRunnable(
    private val activity: MainActivity,
    private val api: ApiService,
    private val refId: String,
    private val refKode: String,
    private val statusView: TextView
) : Runnable {

    override fun run() {
        if (!activity.isPolling) return
        api.checkStatus(refId, refKode).enqueue(PollingStatusCallback(activity, statusView, this))
    }
}
