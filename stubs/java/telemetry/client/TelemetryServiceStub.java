// Stand-in for the telemetry service proxy that TelemetryClient creates (no job reaches it): wraps the binder.
package telemetry.client;

import android.os.IBinder;
import android.os.IInterface;

public class TelemetryServiceStub implements IInterface {
    private final IBinder remote;

    public TelemetryServiceStub(IBinder remote, String descriptor) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
