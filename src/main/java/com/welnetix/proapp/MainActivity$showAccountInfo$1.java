/*
 * Static click handlers for the account dialog's two buttons. One only closes the dialog. The
 * other closes it and then starts a renewal through fetchPriceListForExtend, whose price list
 * dialog opens once the prices arrive.
 */
package com.welnetix.proapp;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * The account dialog's buttons, as the click helpers name them. AccountInfoCallback builds that
 * dialog; these hand on to the same work.
 */
public final class MainActivity$showAccountInfo$1 {
    private MainActivity$showAccountInfo$1() {
    }

    public static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void dismissAndFetchPriceList(MainActivity activity, AlertDialog dialog, View view) {
        dialog.dismiss();
        activity.fetchPriceListForExtend();
    }
}
