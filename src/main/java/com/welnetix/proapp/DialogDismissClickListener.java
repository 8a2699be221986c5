/*
 * One click listener class serves two SplashActivity dialog buttons. kind 0 runs
 * exitFromPartnerDialog, and any other kind runs dismissUpdateAndContinue. Each handler receives
 * the dialog, the activity and the clicked view.
 */
package com.welnetix.proapp;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final int kind;
    public final SplashActivity activity;

    /**
     * kind is the last argument here, although it is the first field assigned.
     */
    public DialogDismissClickListener(AlertDialog alertDialog, SplashActivity splashActivity, int kind) {
        this.kind = kind;
        this.dialog = alertDialog;
        this.activity = splashActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SplashActivity.exitFromPartnerDialog(this.dialog, this.activity, view);
                return;
            default:
                SplashActivity.dismissUpdateAndContinue(this.dialog, this.activity, view);
                return;
        }
    }
}
