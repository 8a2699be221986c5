// Stand-in for a Play services feature descriptor that TelemetryClient names (no job reaches it).
package features;

public final class Feature {
    public final String name;
    public final long version;

    public Feature(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
