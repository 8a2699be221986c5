/*
 * Handles button presses in MainActivity confirmation dialogs: logout, detected modification,
 * forced logout, expiry and exit. It forwards the dialog and the pressed button code to a static
 * handler chosen by mode.
 */
package com.welnetix.proapp;

import android.content.DialogInterface;

public final class MainDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public MainDialogClickListener(final MainActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
        // The which code is passed through unchanged, so a handler can tell the positive, negative
        // and neutral buttons apart. Modes 0 to 4 are mapped explicitly, and every other value is
        // treated as exit confirmation.
        switch (mode) {
            case 0: {
                MainActivity.onLogoutConfirmed(activity, dialogInterface, which);
            }
            break;

            case 1: {
                MainActivity.onModDetectedAcknowledged(activity, dialogInterface, which);
            }
            break;

            case 2: {
                MainActivity.onForceLogoutOk(activity, dialogInterface, which);
            }
            break;

            case 3: {
                MainActivity.onExpiredDialogOk(activity, dialogInterface, which);
            }
            break;

            case 4: {
                MainActivity.onExpiredLogoutConfirmed(activity, dialogInterface, which);
            }
            break;

            default: {
                MainActivity.onExitConfirmed(activity, dialogInterface, which);
            }
            break;
        }
    }
}
