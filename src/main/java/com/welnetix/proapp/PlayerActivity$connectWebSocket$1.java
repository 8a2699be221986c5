/*
 * Gives other code a static way to open the activity's watching-status socket, which runs
 * connectWebSocket on the given activity.
 */
package com.welnetix.proapp;

/**
 * The player's presence socket, as PlayerRunnable names it: hands on to
 * PlayerActivity.connectWebSocket.
 */
public final class PlayerActivity$connectWebSocket$1 {
    private PlayerActivity$connectWebSocket$1() {
    }

    public static void reconnect(PlayerActivity activity) {
        activity.connectWebSocket();
    }
}
