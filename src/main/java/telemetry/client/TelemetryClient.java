/*
 * A Google Play services client for the client telemetry service, built on GmsClient. GmsClient
 * calls these overrides when it connects: they supply the start action, the service descriptor,
 * the required features and a minimum Play services APK version. createServiceInterface wraps the
 * binder it receives. The options passed in are kept and are checked for null each time a service
 * request's extra arguments are built.
 */
package telemetry.client;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

import featuresets.TelemetryFeatures;

public final class TelemetryClient extends GmsClient {
    public final TelemetryLoggingOptions clientOptions;

    public TelemetryClient(Context context, Looper looper, ClientSettings settings, TelemetryLoggingOptions options, ConnectionCallbacks connectionListener, OnConnectionFailedListener failureListener) {
        super(context, looper, 270, settings, connectionListener, failureListener);
        this.clientOptions = options;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields null rather than a wrapper.
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        // queryLocalInterface returns an object only when the service lives in this process. That
        // object is reused directly; otherwise a TelemetryServiceStub is built around the remote
        // binder.
        if (localInterface instanceof TelemetryServiceStub) {
            return (TelemetryServiceStub) localInterface;
        }
        return new TelemetryServiceStub(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }

    @Override
    public final Feature[] getApiFeatures() {
        return TelemetryFeatures.ALL;
    }

    @Override
    public final Bundle getGetServiceRequestExtraArgs() {
        // Calling getClass() throws NullPointerException when clientOptions is null. A null
        // options object therefore fails here, when a request is built, and not in the
        // constructor.
        this.clientOptions.getClass();
        return new Bundle();
    }

    @Override
    public final String getServiceDescriptor() {
        // Must stay equal to the descriptor queried in createServiceInterface().
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean getUseDynamicLookup() {
        return true;
    }
}
