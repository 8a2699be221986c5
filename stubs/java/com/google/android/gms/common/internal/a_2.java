// Stand-in for the Play services client base that TelemetryClient extends (no job reaches it): only what TelemetryClient overrides.
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import connection.ConnectionListener;
import features.Feature;
import settings.ClientSettings;

public abstract class a_2 {
    protected a_2(Context context, Looper looper, int serviceId, ClientSettings settings,
            ConnectionListener connectionListener, ConnectionListener failureListener) {
    }

    public abstract int n();

    public abstract IInterface o(IBinder binder);

    public abstract Feature[] p();

    public abstract Bundle q();

    public abstract String s();

    public abstract String t();

    public abstract boolean u();
}
