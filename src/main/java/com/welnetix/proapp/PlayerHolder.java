/*
 * A single Function1 class whose kind selects one of four callbacks. first and second are captured
 * values, and obj is the argument given when the function is invoked. Kind 0 expects a Boolean,
 * kinds 1 and 2 expect a PriceItem, and every other kind is treated as a resize-mode pick taking
 * an Integer. Each callback's return value is passed back unchanged, and a value of the wrong type
 * fails at the cast.
 */
package com.welnetix.proapp;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref.ObjectRef;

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
        switch (this.kind) {
            case 0:
                return PlayerActivity$showSpecificTrackSelector$adapter$1.updateFocusBackground((ObjectRef) this.first, (PlayerActivity.TrackOption) this.second, (Boolean) obj);
            case 1:
                return LoginActivity.selectPriceItem((AlertDialog) this.first, (LoginActivity) this.second, (PriceItem) obj);
            case 2:
                return MainActivity.onPriceItemSelected((AlertDialog) this.first, (MainActivity) this.second, (PriceItem) obj);
            default:
                return PlayerActivity.onResizeModeSelected((PlayerActivity) this.first, (AlertDialog) this.second, (Integer) obj);
        }
    }
}
