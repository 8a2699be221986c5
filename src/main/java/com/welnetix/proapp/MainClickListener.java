package com.welnetix.proapp;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Click handler that passes a MainActivity, the stored AlertDialog and the clicked view to the static
 * MainActivity handler chosen by mode.
 */
public final class MainClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final AlertDialog context;
    public final int mode;

    /**
     * This two-argument form always sets mode 3, the expired-account exit handler. Its argument
     * order is the reverse of the three-argument form, so a call with the arguments swapped picks
     * the other constructor.
     */
    public MainClickListener(final MainActivity activity2, final AlertDialog dialog) {
        mode = 3;
        activity = activity2;
        context = dialog;
    }

    /**
     * The caller supplies the mode, and values 0 to 8 each have their own case.
     */
    public MainClickListener(final AlertDialog dialog, final MainActivity activity2, final int mode2) {
        mode = mode2;
        context = dialog;
        activity = activity2;
    }

    @Override
    public void onClick(final View view) {
        switch (mode) {
            case 0: {
                final AlertDialog context = this.context;
                MainActivity.onForceLogoutDialogClick(activity, context, view);
            }
            break;

            case 1: {
                final AlertDialog context = this.context;
                MainActivity.onLogoutAccepted(activity, context, view);
            }
            break;

            case 2: {
                final AlertDialog context = this.context;
                MainActivity.onPurchaseSuccessOk(activity, context, view);
            }
            break;

            case 3: {
                MainActivity.onExpiredExitAppClick(activity, context, view);
            }
            break;

            case 4: {
                final AlertDialog context = this.context;
                MainActivity.onExpiredRenewClick(activity, context, view);
            }
            break;

            case 5: {
                final AlertDialog context = this.context;
                MainActivity.onExpiredLogoutClick(activity, context, view);
            }
            break;

            case 6: {
                final AlertDialog context = this.context;
                MainActivity.onExitAppAndDisconnect(activity, context, view);
            }
            break;

            case 7: {
                final AlertDialog context = this.context;
                MainActivity.onAppInfoWebClick(activity, context, view);
            }
            break;

            case 8: {
                final AlertDialog context = this.context;
                MainActivity.onExitLogoutClick(activity, context, view);
            }
            break;

            // Mode 9 and any unlisted value, including a negative one, land here and dismiss the
            // dialog and fetch the price list.
            default: {
                final AlertDialog context = this.context;
                MainActivity$showAccountInfo$1.dismissAndFetchPriceList(activity, context, view);
            }
            break;
        }
    }
}
