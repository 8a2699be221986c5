/*
 * Links a dialog button to a MainActivity routine, such as logging out, leaving after expiry,
 * confirming a purchase or opening app info. Both constructors fill the same three fields. The
 * mode picks the handler, and every handler receives the activity, the dialog and the clicked view
 * in that order.
 */
package com.welnetix.proapp;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Click handler that passes a MainActivity, the stored AlertDialog and the clicked view to the static
 * MainActivity handler chosen by mode.
 */
public final class MainClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final AlertDialog dialog;
    public final int mode;

    /**
     * This two-argument form, with the activity before the dialog, fixes mode 3, the
     * expired-account exit handler.
     */
    public MainClickListener(final MainActivity activity, final AlertDialog dialog) {
        mode = 3;
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * The general form takes the dialog first and accepts any mode value.
     */
    public MainClickListener(final AlertDialog dialog, final MainActivity activity, final int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        switch (mode) {
            case 0: {
                MainActivity.onForceLogoutDialogClick(activity, dialog, view);
            }
            break;

            case 1: {
                MainActivity.onLogoutAccepted(activity, dialog, view);
            }
            break;

            case 2: {
                MainActivity.onPurchaseSuccessOk(activity, dialog, view);
            }
            break;

            case 3: {
                MainActivity.onExpiredExitAppClick(activity, dialog, view);
            }
            break;

            case 4: {
                MainActivity.onExpiredRenewClick(activity, dialog, view);
            }
            break;

            case 5: {
                MainActivity.onExpiredLogoutClick(activity, dialog, view);
            }
            break;

            case 6: {
                MainActivity.onExitAppAndDisconnect(activity, dialog, view);
            }
            break;

            case 7: {
                MainActivity.onAppInfoWebClick(activity, dialog, view);
            }
            break;

            case 8: {
                MainActivity.onExitLogoutClick(activity, dialog, view);
            }
            break;

            // Mode 9 and any value outside 0 to 8 end up here, which calls the showAccountInfo
            // callback class to dismiss the dialog and fetch the price list.
            default: {
                MainActivity$showAccountInfo$1.dismissAndFetchPriceList(activity, dialog, view);
            }
            break;
        }
    }
}
