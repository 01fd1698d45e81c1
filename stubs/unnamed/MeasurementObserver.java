// Stand-in for the OpenTelemetry SDK's AsynchronousMetricStorage as the copied measurement calls it (its record is
// package-private in the served opentelemetry-sdk-metrics 1.68.0): the reader it belongs to, and recording a value.
package unnamed;

import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.sdk.metrics.internal.export.RegisteredReader;

public interface MeasurementObserver {
    RegisteredReader getInstrument();

    void record(Attributes attributes, long value);
}
