/*
 * When the socket opens, the listener registers by sending a JSON message of type "register" with
 * the code. After a failure, it asks activity.connectWebSocket to reconnect on bgHandler after 5
 * seconds, unless activity.isWsIntentionalDisconnect is set. onClosed does nothing, so a normal
 * close never reconnects.
 */
package com.welnetix.proapp

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject

class ConnectWebSocketListener(
    private val code: String, 
    private val activity: MainActivity
) : WebSocketListener() {

    override fun onOpen(webSocket: WebSocket, response: Response) {
        val registerMsg = JSONObject().apply {
            put("type", "register")
            put("code", code)
        }
        webSocket.send(registerMsg.toString())
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        // Reconnect after a delay unless the disconnect was requested
        if (!activity.isWsIntentionalDisconnect) {
            // The same code is passed back to connectWebSocket, so the new socket registers under
            // the same code when it opens.
            activity.bgHandler.postDelayed({ activity.connectWebSocket(code) }, 5000L)
        }
    }

    override fun onClosed(webSocket: WebSocket, statusCode: Int, reason: String) {
    }
}
