/*
 * Holds a target object, a payload and a mode, and calls one callback on MainActivity,
 * PlayerActivity, their WebSocket or player helper classes, or SplashActivity when run() executes.
 * It works with anything that accepts a Runnable. run() casts the two stored objects to the types
 * the chosen handler expects, so a wrong type only fails, with a ClassCastException, when run()
 * executes.
 */
package com.welnetix.proapp;

import android.graphics.drawable.BitmapDrawable;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

public final class CallbackRunnable implements Runnable {
    public final Object activity;
    public final Object arg1;
    public final int mode;

    /**
     * No types are checked here. For modes 0 to 4, activity must be the activity. arg1 must be an
     * Exception for mode 0, a BitmapDrawable for 1, an ArrayList for 2 and a String for 3 and 4.
     * Mode 4 needs a PlayerActivity and modes 0 to 3 need a MainActivity.
     */
    public CallbackRunnable(final Object activity, final int mode, final Object arg1) {
        this.mode = mode;
        this.activity = activity;
        this.arg1 = arg1;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                MainActivity.onVpnFetchError((MainActivity) activity, (Exception) arg1);
            }
            break;

            case 1: {
                MainActivity.onBackgroundDrawableReady((MainActivity) activity, (BitmapDrawable) arg1);
            }
            break;

            case 2: {
                MainActivity.onVpnServersLoaded((MainActivity) activity, (ArrayList) arg1);
            }
            break;

            case 3: {
                MainActivity$connectWebSocket$1.reconnectWebSocket((MainActivity) activity, (String) arg1);
            }
            break;

            case 4: {
                PlayerActivity$initializePlayer$3.retryPlayer((PlayerActivity) activity, (String) arg1);
            }
            break;

            // Here the roles are swapped: activity holds the AlertDialog and arg1 holds the
            // SplashActivity. Any mode above 4, or below 0, lands here.
            default: {
                SplashActivity.onDownloadRejected((AlertDialog) activity, (SplashActivity) arg1);
            }
            break;
        }
    }
}
