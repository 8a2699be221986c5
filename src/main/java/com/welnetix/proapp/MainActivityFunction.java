/*
 * Acts as a Kotlin Function1 callback into MainActivity. It casts its single argument to String
 * for the category callbacks or to Channel for the channel callbacks, and returns whatever the
 * handler returns.
 */
package com.welnetix.proapp;

import kotlin.jvm.functions.Function1;

public final class MainActivityFunction implements Function1 {
    public final int mode;
    public final MainActivity activity;

    public MainActivityFunction(final MainActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public Object invoke(final Object o) {
        switch (mode) {
            case 0: {
                return MainActivity.onReloadCategorySelected(activity, (String) o);
            }

            case 1: {
                return MainActivity.onCategoryClicked(activity, (String) o);
            }

            case 2: {
                return MainActivity.onChannelClicked(activity, (Channel) o);
            }
        }
        // Modes 0 and 1 expect a String and mode 2 a Channel. Every other mode reaches this line
        // and casts to Channel, so a String argument here throws ClassCastException.
        return MainActivity.onChannelSelected(activity, (Channel) o);
    }
}
