package unnamed;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Forwards recorded values to the observers bound to the current instrument, and drops them when
 * no instrument is bound.
 */
public final class MeasurementRecorder implements MeasurementHandle, LongRecorder {
    public static final Logger LOGGER = Logger.getLogger(MeasurementRecorder.class.getName());
    public final LoggingHelper loggingHelper = new LoggingHelper(LOGGER);
    public final List observers;
    public volatile BoundInstrument instrument;
    public final InstrumentInfo instrumentInfo;
    public final Factory registry;

    public MeasurementRecorder(Factory factory, InstrumentInfo instrumentInfo, List list) {
        this.registry = factory;
        this.instrumentInfo = instrumentInfo;
        this.observers = list;
    }

    public static MeasurementRecorder create(Factory factory, InstrumentInfo instrumentInfo, List list) {
        return new MeasurementRecorder(factory, instrumentInfo, list);
    }

    @Override
    public void record(long j, MeasurementAttributes attributes) {
        // The volatile field is read once, so the whole loop uses one instrument even if it
        // changes concurrently.
        BoundInstrument boundInstrument = this.instrument;
        if (boundInstrument == null) {
            // With no instrument bound, the value is logged at FINE and discarded.
            logUnregisteredMeasurement();
            return;
        }
        for (MeasurementObserver measurementObserver : (List<MeasurementObserver>) this.observers) {
            // Only observers whose instrument equals the bound one receive the value; others are
            // skipped.
            if (measurementObserver.getInstrument().equals(boundInstrument)) {
                measurementObserver.record(attributes, j);
            }
        }
    }

    public InstrumentInfo getInstrumentInfo() {
        return this.instrumentInfo;
    }

    public List getObservers() {
        return this.observers;
    }

    public final void logUnregisteredMeasurement() {
        this.loggingHelper.log(Level.FINE, "Measurement recorded for instrument " + this.instrumentInfo.getName() + " outside callback registered to instrument. Dropping measurement.");
    }
}
