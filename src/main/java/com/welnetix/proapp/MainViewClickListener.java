/*
 * Sends taps on MainActivity's own buttons to static handlers that receive the activity and the
 * clicked view. The buttons are QRIS cancel, exit, logout, app info, VPN toggle and account.
 */
package com.welnetix.proapp;

import android.view.View;

public final class MainViewClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public MainViewClickListener(final MainActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        // Modes 0 to 4 each map to one handler. The account handler is the fallback, so any
        // unknown mode reaches it.
        switch (mode) {
            case 0: {
                MainActivity.onQrisCancelClick(activity, view);
            }
            break;

            case 1: {
                MainActivity.onExitButtonClick(activity, view);
            }
            break;

            case 2: {
                MainActivity.onLogoutButtonClick(activity, view);
            }
            break;

            case 3: {
                MainActivity.onAppInfoButtonClick(activity, view);
            }
            break;

            case 4: {
                MainActivity.onVpnToggleClick(activity, view);
            }
            break;

            default: {
                MainActivity.onAccountClick(activity, view);
            }
            break;
        }
    }
}
