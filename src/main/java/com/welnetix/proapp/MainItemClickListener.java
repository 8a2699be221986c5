/*
 * Handles a tap on a row in a list dialog. It passes the dialog, the owning activity, the backing
 * item list and the standard AdapterView arguments to a MainActivity handler. The constructor
 * overload that is used decides whether the tap picks a series episode or a VPN server.
 */
package com.welnetix.proapp;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

public final class MainItemClickListener implements AdapterView.OnItemClickListener {
    public final int mode;
    public final AlertDialog dialog;
    public final MainActivity activity;
    public final List items;

    /**
     * The order dialog, activity, ArrayList gives mode 0, the episode picker. The list must be an
     * ArrayList because onItemClick casts it back to one.
     */
    public MainItemClickListener(final AlertDialog dialog, final MainActivity activity, final ArrayList items) {
        mode = 0;
        this.dialog = dialog;
        this.activity = activity;
        this.items = items;
    }

    /**
     * The order dialog, List, activity gives mode 1, the VPN server picker, which accepts any
     * List.
     */
    public MainItemClickListener(final AlertDialog dialog, final List items, final MainActivity activity) {
        mode = 1;
        this.dialog = dialog;
        this.items = items;
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView adapterView, final View view, final int position, final long id) {
        switch (mode) {
            case 0: {
                MainActivity.onSeriesEpisodePicked(dialog, activity, (ArrayList) items, adapterView, view, position, id);
            }
            break;

            default: {
                MainActivity.onVpnServerPicked(dialog, items, activity, adapterView, view, position, id);
            }
            break;
        }
    }
}
