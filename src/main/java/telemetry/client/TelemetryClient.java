package telemetry.client;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import connection.ConnectionListener;
import features.Feature;
import featuresets.TelemetryFeatures;
import options.TelemetryOptions;
import settings.ClientSettings;

public final class TelemetryClient extends com.google.android.gms.common.internal.a_2 {
    public final TelemetryOptions clientOptions;

    /**
     * clientOptions is assigned only after super() returns, so any code the base constructor runs
     * still sees it as null.
     */
    public TelemetryClient(Context context, Looper looper, ClientSettings settings, TelemetryOptions options, ConnectionListener connectionListener, ConnectionListener failureListener) {
        super(context, looper, 270, settings, connectionListener, failureListener);
        this.clientOptions = options;
    }

    @Override
    public final int n() {
        return 203400000;
    }

    @Override
    public final IInterface o(IBinder iBinder) {
        // Returns null for a null binder. A stub already living in this process is reused as is;
        // any other binder is wrapped.
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        if (localInterface instanceof TelemetryServiceStub) {
            return (TelemetryServiceStub) localInterface;
        }
        return new TelemetryServiceStub(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }

    @Override
    public final Feature[] p() {
        return TelemetryFeatures.ALL;
    }

    @Override
    public final Bundle q() {
        // Throws NullPointerException if the client was built with null options. The returned
        // Bundle is always new and empty.
        this.clientOptions.getClass();
        return new Bundle();
    }

    @Override
    public final String s() {
        // Must stay equal to the descriptor queried in o().
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String t() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean u() {
        return true;
    }
}
