/*
 * Responds when a PlayerActivity dialog is cancelled, for example by the back key, and forwards
 * the activity and the dialog to a handler chosen by mode.
 */
package com.welnetix.proapp;

import android.content.DialogInterface;

public final class PlayerCancelListener implements DialogInterface.OnCancelListener {
    public final int mode;
    public final PlayerActivity activity;

    public PlayerCancelListener(final PlayerActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onCancel(final DialogInterface dialogInterface) {
        // Mode 0 is the track dialog. Any other value, negative values included, is treated as the
        // resize dialog.
        switch (mode) {
            case 0: {
                PlayerActivity.onTrackDialogDismiss(activity, dialogInterface);
            }
            break;

            default: {
                PlayerActivity.onResizeDialogDismiss(activity, dialogInterface);
            }
            break;
        }
    }
}
