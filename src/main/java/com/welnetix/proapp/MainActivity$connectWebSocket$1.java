/*
 * Reopens the presence socket for the given activation code by calling
 * MainActivity.connectWebSocket, which first closes any socket it still holds.
 */
package com.welnetix.proapp;

/**
 * The main screen's presence socket, as CallbackRunnable names it: a reconnect hands on to
 * MainActivity.connectWebSocket.
 */
public final class MainActivity$connectWebSocket$1 {
    private MainActivity$connectWebSocket$1() {
    }

    public static void reconnectWebSocket(MainActivity activity, String code) {
        activity.connectWebSocket(code);
    }
}
