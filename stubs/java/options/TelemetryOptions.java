// Stand-in for the telemetry client options that TelemetryClient holds (no job reaches it).
package options;

public final class TelemetryOptions {
}
