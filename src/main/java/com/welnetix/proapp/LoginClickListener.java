/*
 * Sends taps on login screen buttons to static LoginActivity handlers, passing the activity
 * captured at construction along with the clicked view.
 */
package com.welnetix.proapp;

import android.view.View;

public final class LoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    public final int mode;

    public LoginClickListener(final LoginActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        // Mode 0 cancels the QRIS dialog and mode 1 logs in. Any other value calls the buy-code
        // handler.
        switch (mode) {
            case 0: {
                LoginActivity.onQrisCancelClick(activity, view);
            }
            break;

            case 1: {
                LoginActivity.onLoginClick(activity, view);
            }
            break;

            default: {
                LoginActivity.onBuyCodeClick(activity, view);
            }
            break;
        }
    }
}
