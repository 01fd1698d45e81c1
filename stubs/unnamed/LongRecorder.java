// Stand-in for OpenTelemetry's ObservableLongMeasurement as the copied SDK measurement implements it (only the
// attributed record; the served interface also asks for record(long)).
package unnamed;

import io.opentelemetry.api.common.Attributes;

public interface LongRecorder {
    void record(long value, Attributes attributes);
}
