// Stand-in for the telemetry feature list that TelemetryClient returns (no job reaches it).
package featuresets;

import com.google.android.gms.common.Feature;

public final class TelemetryFeatures {
    public static final Feature[] ALL = {new Feature("CLIENT_TELEMETRY", 1)};

    private TelemetryFeatures() {}
}
