// Stand-in for a Play services connection callback type that TelemetryClient names (no job reaches it).
package connection;

public interface ConnectionListener {
}
