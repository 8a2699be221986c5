/*
 * Handles the activity's OkHttp WebSocket. On open, it reports the current channel through
 * sendWatchingStatus; if no channel is set yet, it sends a register message with the activation
 * code. On failure, it calls connectWebSocket after 5 seconds through bgHandlerForWs, unless
 * isWsIntentionalDisconnect is set.
 */
package com.welnetix.proapp

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject

class PlayerWebSocketListener(private val activity: PlayerActivity) : WebSocketListener() {

    override fun onOpen(webSocket: WebSocket, response: Response) {
        val ch = activity.currentChannel
        if (ch != null) {
            // Sudah punya channel → langsung kirim watching
            activity.sendWatchingStatus(ch.name, webSocket)
        } else {
            // Belum punya channel → kirim register dulu
            val json = JSONObject().apply {
                put("type", "register")
                put("code", activity.userActivationCode)
            }
            webSocket.send(json.toString())
        }
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        if (!activity.isWsIntentionalDisconnect) {
            activity.bgHandlerForWs.postDelayed({ activity.connectWebSocket() }, 5000)
        }
    }
}
