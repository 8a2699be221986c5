// Stand-in for the Play services client settings that TelemetryClient takes (no job reaches it).
package settings;

public final class ClientSettings {
}
