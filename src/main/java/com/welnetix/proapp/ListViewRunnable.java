/*
 * Hands a ListView to one of two static MainActivity handlers when run() executes. Mode 0 focuses
 * the first VPN item, and every other value calls the other handler.
 */
package com.welnetix.proapp;

import android.widget.ListView;

public final class ListViewRunnable implements Runnable {
    public final int mode;
    public final ListView view;

    public ListViewRunnable(final ListView view, final int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                MainActivity.focusFirstVpnItem(view);
            }
            break;

            default: {
                MainActivity.onListViewPosted(view);
            }
            break;
        }
    }
}
