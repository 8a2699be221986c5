package com.welnetix.proapp;

import kotlin.jvm.functions.Function0;

/**
 * Runs an auto-VPN callback with the stored Function0. Mode 0 handles the no-server case, and every
 * other value the dismissed case.
 */
public final class MainTaskRunnable implements Runnable {
    public final int mode;
    public final MainActivity activity;
    public final Function0 task;

    public MainTaskRunnable(final MainActivity activity, final Function0 task, final int mode) {
        this.mode = mode;
        this.activity = activity;
        this.task = task;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                MainActivity.onAutoVpnNoServer(activity, task);
            }
            break;

            default: {
                MainActivity.onAutoVpnDismissed(activity, task);
            }
            break;
        }
    }
}
