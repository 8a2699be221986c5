/*
 * Turns a tap on a view into a call to one static handler in LoginActivity, MainActivity, the
 * MainActivity$showAccountInfo$1 class or PlayerActivity. The mode and dialog are fixed when the
 * listener is built, so it always calls the same handler with the same dialog. Instances share no
 * state.
 */
package com.welnetix.proapp;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Routes a button click to one of several static handlers chosen by mode. The stored AlertDialog is passed
 * along with the clicked view.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final int mode;
    public final AlertDialog dialog;

    /**
     * Takes the dialog first and the mode second. Neither is checked here, so a null dialog
     * reaches the handler as is.
     */
    public ActivityClickListener(final AlertDialog dialog, final int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        // Modes 0 and 1 call LoginActivity, modes 2 to 8 call MainActivity, and mode 9 calls the
        // showAccountInfo callback class.
        switch (mode) {
            case 0: {
                LoginActivity.onPriceDialogCloseClick(dialog, view);
            }
            break;

            case 1: {
                LoginActivity.onSuccessDialogOkClick(dialog, view);
            }
            break;

            case 2: {
                MainActivity.onLogoutCancelClick(dialog, view);
            }
            break;

            case 3: {
                MainActivity.onPriceCloseClick(dialog, view);
            }
            break;

            case 4: {
                MainActivity.onWebBrowserCloseClick(dialog, view);
            }
            break;

            case 5: {
                MainActivity.onSeriesCloseClick(dialog, view);
            }
            break;

            case 6: {
                MainActivity.onDialogDismissClick(dialog, view);
            }
            break;

            case 7: {
                MainActivity.onAppInfoCloseClick(dialog, view);
            }
            break;

            case 8: {
                MainActivity.onVpnCancelClick(dialog, view);
            }
            break;

            case 9: {
                MainActivity$showAccountInfo$1.dismissDialog(dialog, view);
            }
            break;

            // Any mode outside 0 to 9, negative values included, reaches the player menu close
            // handler. An unknown mode therefore raises no error.
            default: {
                PlayerActivity.onMenuCloseClick(dialog, view);
            }
            break;
        }
    }
}
