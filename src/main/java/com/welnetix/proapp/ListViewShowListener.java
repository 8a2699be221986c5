/*
 * Calls a MainActivity handler once a dialog is shown, passing the ListView captured at
 * construction together with the dialog that was shown.
 */
package com.welnetix.proapp;

import android.content.DialogInterface;
import android.widget.ListView;

public final class ListViewShowListener implements DialogInterface.OnShowListener {
    public final int mode;
    public final ListView view;

    public ListViewShowListener(final ListView view, final int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public void onShow(final DialogInterface dialogInterface) {
        // Mode 0 is the series dialog. Any other value, negative values included, is handled as
        // the VPN dialog.
        switch (mode) {
            case 0: {
                MainActivity.onSeriesDialogShown(view, dialogInterface);
            }
            break;

            default: {
                MainActivity.onVpnDialogShown(view, dialogInterface);
            }
            break;
        }
    }
}
