package com.welnetix.proapp;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * What first, second and the argument must hold depends on kind. A mismatch throws
 * ClassCastException only when invoked.
 */
public final class PlayerHolder implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public PlayerHolder(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        // Dialog and activity swap places: kinds 1 and 2 take the dialog as first, the default
        // takes the activity as first. A null argument for kind 0 or the default fails on
        // unboxing.
        switch (this.kind) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                return PlayerActivity$showSpecificTrackSelector$adapter$1.updateFocusBackground((ObjectRef) this.first, (PlayerActivity.TrackOption) this.second, booleanValue);
            case 1:
                LoginActivity loginActivity = (LoginActivity) this.second;
                PriceItem priceItem = (PriceItem) obj;
                return LoginActivity.selectPriceItem((AlertDialog) this.first, loginActivity, priceItem);
            case 2:
                MainActivity mainActivity = (MainActivity) this.second;
                PriceItem priceItem2 = (PriceItem) obj;
                return MainActivity.onPriceItemSelected((AlertDialog) this.first, mainActivity, priceItem2);
            default:
                return PlayerActivity.onResizeModeSelected((PlayerActivity) this.first, (AlertDialog) this.second, ((Integer) obj).intValue());
        }
    }
}
