package com.welnetix.proapp;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Routes a button click to one of several static handlers chosen by mode. The stored AlertDialog is passed
 * along with the clicked view.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final int mode;
    public final AlertDialog context;

    public ActivityClickListener(final AlertDialog dialog, final int mode2) {
        mode = mode2;
        context = dialog;
    }

    @Override
    public void onClick(final View view) {
        // Modes 0 and 1 go to LoginActivity, and 2 through 9 go to MainActivity. Any other value,
        // including a negative one, runs the PlayerActivity menu-close handler, so an unknown mode
        // never throws here.
        switch (mode) {
            case 0: {
                LoginActivity.onPriceDialogCloseClick(context, view);
            }
            break;

            case 1: {
                LoginActivity.onSuccessDialogOkClick(context, view);
            }
            break;

            case 2: {
                MainActivity.onLogoutCancelClick(context, view);
            }
            break;

            case 3: {
                MainActivity.onPriceCloseClick(context, view);
            }
            break;

            case 4: {
                MainActivity.onWebBrowserCloseClick(context, view);
            }
            break;

            case 5: {
                MainActivity.onSeriesCloseClick(context, view);
            }
            break;

            case 6: {
                MainActivity.onDialogDismissClick(context, view);
            }
            break;

            case 7: {
                MainActivity.onAppInfoCloseClick(context, view);
            }
            break;

            case 8: {
                MainActivity.onVpnCancelClick(context, view);
            }
            break;

            case 9: {
                MainActivity$showAccountInfo$1.dismissDialog(context, view);
            }
            break;

            default: {
                PlayerActivity.onMenuCloseClick(context, view);
            }
            break;
        }
    }
}
