/*
 * Runs one of two PlayerActivity tasks when run() executes. Mode 0 hides the player UI, and any
 * other value calls the reconnect routine in the player's connectWebSocket callback class.
 */
package com.welnetix.proapp;

public final class PlayerRunnable implements Runnable {
    public final int mode;
    public final PlayerActivity activity;

    public PlayerRunnable(final PlayerActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                PlayerActivity.onHideUiRunnable(activity);
            }
            break;

            default: {
                PlayerActivity$connectWebSocket$1.reconnect(activity);
            }
            break;
        }
    }
}
