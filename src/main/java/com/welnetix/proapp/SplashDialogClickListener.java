/*
 * A DialogInterface.OnClickListener shared by several SplashActivity dialogs. kind chooses the
 * static handler, which receives the activity, the dialog and the pressed button's which value.
 * Kinds 0 to 4 go to continueWithoutInstall, exitOnPartnerIllegal, onNoWidevineExit,
 * skipUpdateToSession and exitOnModDetected. Any other value opens the install permission
 * settings.
 */
package com.welnetix.proapp;

import android.content.DialogInterface;

public final class SplashDialogClickListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;
    public final int kind;

    public SplashDialogClickListener(SplashActivity splashActivity, int kind) {
        this.kind = kind;
        this.activity = splashActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                SplashActivity.continueWithoutInstall(this.activity, dialogInterface, which);
                return;
            case 1:
                SplashActivity.exitOnPartnerIllegal(this.activity, dialogInterface, which);
                return;
            case 2:
                SplashActivity.onNoWidevineExit(this.activity, dialogInterface, which);
                return;
            case 3:
                SplashActivity.skipUpdateToSession(this.activity, dialogInterface, which);
                return;
            case 4:
                SplashActivity.exitOnModDetected(this.activity, dialogInterface, which);
                return;
            default:
                SplashActivity.openInstallPermissionSettings(this.activity, dialogInterface, which);
                return;
        }
    }
}
