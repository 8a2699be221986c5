package com.welnetix.proapp;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Item listener for dialog pickers. The stored list is passed on together with the click position
 * and id.
 */
public final class MainItemClickListener implements AdapterView.OnItemClickListener {
    public final int mode;
    public final AlertDialog context;
    public final MainActivity activity;
    public final List items;

    /**
     * Argument order selects the mode: with the list last it is mode 0, the series episode picker,
     * and the list must be an ArrayList.
     */
    public MainItemClickListener(final AlertDialog alertDialog, final MainActivity activity2, final ArrayList list) {
        mode = 0;
        context = alertDialog;
        activity = activity2;
        items = list;
    }

    /**
     * With the list in the middle it is mode 1, the VPN server picker, and any List is accepted.
     */
    public MainItemClickListener(final AlertDialog alertDialog, final List stored, final MainActivity activity2) {
        mode = 1;
        context = alertDialog;
        items = stored;
        activity = activity2;
    }

    @Override
    public void onItemClick(final AdapterView adapterView, final View view, final int which, final long eventCode) {
        switch (mode) {
            case 0: {
                final AlertDialog context = this.context;
                MainActivity.onSeriesEpisodePicked(context, activity, (ArrayList) items, adapterView, view, which, eventCode);
            }
            break;

            default: {
                final List items = this.items;
                final AlertDialog context2 = this.context;
                MainActivity.onVpnServerPicked(context2, items, activity, adapterView, view, which, eventCode);
            }
            break;
        }
    }
}
