package com.welnetix.proapp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref.ObjectRef;

import retrofit2.Response;

/**
 * Deferred call that carries up to three arguments for one of two handlers.
 */
public final class ActivityRunnable implements Runnable {
    // The meaning of the argument fields depends on the constructor used (see mode).
    public final String arg1;
    public final Object arg2;
    public final Object arg3;
    public final int mode;
    public final Object activity;

    /**
     * Mode 0: arg2 must hold a Response and arg3 a String, or run() throws ClassCastException.
     */
    public ActivityRunnable(final LoginActivity activity, final Response response, final String kode, final String secretKey) {
        mode = 0;
        this.activity = activity;
        arg2 = response;
        arg1 = kode;
        arg3 = secretKey;
    }

    /**
     * Mode 1 stores the ObjectRef in activity, the MainActivity in arg2 and the Function0 in arg3.
     */
    public ActivityRunnable(final ObjectRef match, final MainActivity activity, final Function0 then, final String sourceName) {
        mode = 1;
        this.activity = match;
        arg2 = activity;
        arg3 = then;
        arg1 = sourceName;
    }

    @Override
    public void run() {
        // Only the constructors set mode, so it is always 0 or 1 here.
        switch (mode) {
            case 0: {
                LoginActivity.onResponseDelayed((LoginActivity) activity, (Response) this.arg2, this.arg1, (String) this.arg3);
            }
            break;

            default: {
                MainActivity.onAutoVpnServerResolved((ObjectRef) this.activity, (MainActivity) arg2, (Function0) this.arg3, this.arg1);
            }
            break;
        }
    }
}
