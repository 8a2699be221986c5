package com.welnetix.proapp;

import android.content.DialogInterface;

/**
 * Dialog button listener. The which value from the dialog is passed unchanged to the MainActivity
 * handler that mode selects.
 */
public final class MainDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public MainDialogClickListener(final MainActivity activity2, final int mode2) {
        mode = mode2;
        activity = activity2;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int token) {
        switch (mode) {
            case 0: {
                MainActivity.onLogoutConfirmed(activity, dialogInterface, token);
            }
            break;

            case 1: {
                MainActivity.onModDetectedAcknowledged(activity, dialogInterface, token);
            }
            break;

            case 2: {
                MainActivity.onForceLogoutOk(activity, dialogInterface, token);
            }
            break;

            case 3: {
                MainActivity.onExpiredDialogOk(activity, dialogInterface, token);
            }
            break;

            case 4: {
                MainActivity.onExpiredLogoutConfirmed(activity, dialogInterface, token);
            }
            break;

            // Mode 5 and any other unlisted value run the exit-confirmed handler rather than
            // failing.
            default: {
                MainActivity.onExitConfirmed(activity, dialogInterface, token);
            }
            break;
        }
    }
}
