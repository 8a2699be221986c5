/*
 * Declares a final subclass of BaseHelper that adds no members, so it behaves exactly as
 * BaseHelper does.
 */
package telemetry.client;

import base.BaseHelper;

public final class TelemetryHelper extends BaseHelper {
}
