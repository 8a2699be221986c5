// Stand-in for the library base class that TelemetryHelper extends (no job reaches it).
package base;

public class BaseHelper {
}
