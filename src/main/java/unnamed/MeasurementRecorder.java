/*
 * Receives long measurements reported during an observable callback and forwards each one to the
 * observers tied to the currently bound reader. The instrument field must be set before record is
 * called. While it is null, measurements are dropped and a throttled FINE log entry is written
 * instead.
 */
package unnamed;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.api.metrics.ObservableMeasurement;
import io.opentelemetry.sdk.common.InstrumentationScopeInfo;
import io.opentelemetry.sdk.common.internal.ThrottlingLogger;
import io.opentelemetry.sdk.metrics.internal.descriptor.InstrumentDescriptor;
import io.opentelemetry.sdk.metrics.internal.export.RegisteredReader;

public final class MeasurementRecorder implements ObservableMeasurement, LongRecorder {
    public static final Logger LOGGER = Logger.getLogger(MeasurementRecorder.class.getName());
    public final ThrottlingLogger loggingHelper = new ThrottlingLogger(LOGGER);
    public final List observers;
    /**
     * Volatile because it is assigned from outside and read by record. record treats null as a
     * measurement made outside a registered callback.
     */
    public volatile RegisteredReader instrument;
    public final InstrumentDescriptor instrumentInfo;
    public final InstrumentationScopeInfo registry;

    public MeasurementRecorder(InstrumentationScopeInfo factory, InstrumentDescriptor instrumentInfo, List list) {
        this.registry = factory;
        this.instrumentInfo = instrumentInfo;
        this.observers = list;
    }

    public static MeasurementRecorder create(InstrumentationScopeInfo factory, InstrumentDescriptor instrumentInfo, List list) {
        return new MeasurementRecorder(factory, instrumentInfo, list);
    }

    @Override
    public void record(long j, Attributes attributes) {
        // Read once into a local, so the null check and every comparison below use the same value
        // even if the field changes concurrently.
        RegisteredReader boundInstrument = this.instrument;
        if (boundInstrument == null) {
            logUnregisteredMeasurement();
            return;
        }
        for (MeasurementObserver measurementObserver : (List<MeasurementObserver>) this.observers) {
            // Only observers whose instrument equals the bound reader get the value. If none
            // match, the measurement is discarded without any log entry.
            if (measurementObserver.getInstrument().equals(boundInstrument)) {
                measurementObserver.record(attributes, j);
            }
        }
    }

    public InstrumentDescriptor getInstrumentInfo() {
        return this.instrumentInfo;
    }

    public List getObservers() {
        return this.observers;
    }

    public final void logUnregisteredMeasurement() {
        this.loggingHelper.log(Level.FINE, "Measurement recorded for instrument " + this.instrumentInfo.getName() + " outside callback registered to instrument. Dropping measurement.");
    }
}
