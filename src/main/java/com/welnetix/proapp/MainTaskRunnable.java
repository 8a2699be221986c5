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

    public MainTaskRunnable(final MainActivity activity2, final Function0 task2, final int mode2) {
        mode = mode2;
        activity = activity2;
        this.task = task2;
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
