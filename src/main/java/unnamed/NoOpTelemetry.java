/*
 * Supplies a do-nothing telemetry implementation. Each newX factory ignores its name and hands
 * back one shared builder, each builder's withName and withUnit return the builder itself, and
 * build returns a shared singleton whose logValue discards its arguments. The builders hold no
 * fields, so repeated or chained calls allocate nothing and no per-metric state exists to mix up.
 * The gauge path differs: newGauge yields a provider whose getScreen returns a metric builder, and
 * that builder's observe returns a fixed observer without invoking the consumer.
 */
package unnamed;

import java.util.function.Consumer;

/**
 * An empty implementation that can be used as a default.
 */
public class NoOpTelemetry implements Telemetry {
    /**
     * One builder per metric kind, shared by every caller of the factory methods; because they
     * hold no fields, sharing them across different metric names cannot mix state.
     */
    public static final TimerBuilder TIMER_BUILDER = new NoOpTimerBuilder();
    public static final HistogramBuilder HISTOGRAM_BUILDER = new NoOpHistogramBuilder();
    public static final CounterBuilder COUNTER_BUILDER = new NoOpCounterBuilder();
    public static final ScreenProvider GAUGE_BUILDER = new NoOpGaugeBuilder();
    /**
     * Anonymous Logger that overrides nothing, so it relies only on the interface's default
     * members.
     */
    public static final Logger NO_OP_LOGGER = new Logger() {
    };
    public static final Listener EMPTY_LISTENER = new NoOpListener();
    public static final Sink NO_OP_SINK = new NoOpSink();
    /**
     * Instance returned by getInstance; the class still has an implicit public constructor, so
     * other instances can be created, and they behave identically.
     */
    public static final Telemetry INSTANCE = new NoOpTelemetry();

    public static Telemetry getInstance() {
        return INSTANCE;
    }

    /**
     * The name is ignored, so distinct names get the same builder and callers cannot tell metrics
     * apart through it.
     */
    @Override
    public CounterBuilder newCounter(String name) {
        return COUNTER_BUILDER;
    }

    @Override
    public HistogramBuilder newHistogram(String name) {
        return HISTOGRAM_BUILDER;
    }

    @Override
    public TimerBuilder newTimer(String name) {
        return TIMER_BUILDER;
    }

    @Override
    public ScreenProvider newGauge(String name) {
        return GAUGE_BUILDER;
    }

    public static class NoOpTimerBuilder implements TimerBuilder {
        public static final TimerRecorder INSTANCE = new NoOpSink2();
        public static final Timer NO_OP_TIMER = new Timer() {
        };
        public static final TimerSink NO_OP_LABEL = new NoOpTimerSink();

        /**
         * Returns this rather than a copy, so a fluent chain ends on the same shared builder and
         * build still yields INSTANCE.
         */
        @Override
        public TimerBuilder withName(String name) {
            return this;
        }

        @Override
        public TimerBuilder withUnit(String unit) {
            return this;
        }

        @Override
        public TimerRecorder build() {
            // Every timer built from any chain is this one recorder, whose logValue drops the
            // value.
            return INSTANCE;
        }

    }

    public static class NoOpHistogramBuilder implements HistogramBuilder {
        /**
         * An anonymous subclass is needed because NoOpRecorder is declared abstract.
         */
        public static final Recorder INSTANCE = new NoOpRecorder() {
        };
        public static final Histogram NO_OP_HISTOGRAM = new Histogram() {
        };
        public static final SpanSink NO_OP_BUCKET = new NoOpSpanSink();

        @Override
        public HistogramBuilder withName(String name) {
            return this;
        }

        @Override
        public HistogramBuilder withUnit(String unit) {
            return this;
        }

        @Override
        public Recorder build() {
            return INSTANCE;
        }

    }

    public static class NoOpCounterBuilder implements CounterBuilder {
        public static final LogSink INSTANCE = new NoOpLogSink();
        public static final CounterSink NO_OP_COUNTER = new NoOpCounterSink();

        @Override
        public CounterBuilder withName(String name) {
            return this;
        }

        @Override
        public CounterBuilder withUnit(String unit) {
            return this;
        }

        @Override
        public LogSink build() {
            return INSTANCE;
        }

    }

    public static class NoOpGaugeBuilder implements ScreenProvider {

        public static final Gauge NO_OP_GAUGE = new Gauge() {
        };
        /**
         * Metric builder handed out by getScreen; its withName, withUnit and observe record
         * nothing.
         */
        public static final BaseApiHandler INSTANCE = new NoOpMetricBuilder();
        public static final NoOpFactory NO_OP_GAUGE_VALUE = new NoOpFactory();

        @Override
        public BaseApiHandler getScreen() {
            return INSTANCE;
        }
    }

    public static class NoOpListener implements Listener {
    }

    public static class NoOpSink implements Sink {
        @Override
        public void logValue(long value, Attributes attributes) {

        }
    }

    public static class NoOpCounterSink implements CounterSink {
        public static final BucketSink INSTANCE = new NoOpBucketSink();
    }

    public static class NoOpHolder {
    }

    public static class NoOpSpanSink implements SpanSink {
        public static final SpanBase NO_OP_SPAN = new NoOpSpanBase() {
        };
        public static final SpanEvent NO_OP_EVENT = new SpanEvent() {
        };
    }

    public static class NoOpTimerSink implements TimerSink {

        public static final TimerSinkBase NO_OP_TIMER_SINK = new NoOpTimerSinkBase();
        public static final TimerLabel NO_OP_TIMER_RECORDER = new TimerLabel() {
        };
    }

    public static class NoOpBucketSink implements BucketSink {
    }

    public static class NoOpLogSink implements LogSink {
        /**
         * Double-valued variant used by counters; like the long-valued variants, it reads neither
         * argument.
         */
        @Override
        public void logValue(double value, Attributes attributes) {

        }
    }

    public static class NoOpSink2 implements TimerRecorder {
        @Override
        public void logValue(long value, Attributes attributes) {

        }
    }

    /**
     * Declared abstract, so it is instantiated only through subclasses such as the anonymous one
     * in NoOpHistogramBuilder.
     */
    public abstract static class NoOpRecorder implements Recorder {
        @Override
        public void logValue(long value, Attributes attributes) {

        }
    }

    public abstract static class NoOpSpanBase implements SpanBase {
    }

    public static class NoOpTimerSinkBase implements TimerSinkBase {
    }

    public static class NoOpFactory {

    }

    public static class NoOpMetricBuilder implements BaseApiHandler {
        public static final MetricObserver NO_OP_METRIC = new MetricObserver() {
        };
        public static final NoOpHolder INSTANCE = new NoOpHolder();

        @Override
        public BaseApiHandler withName(String name) {
            return this;
        }

        @Override
        public BaseApiHandler withUnit(String unit) {
            return this;
        }

        /**
         * The consumer is neither stored nor called, so no values are ever observed, and the same
         * NO_OP_METRIC comes back on each call.
         */
        @Override
        public MetricObserver observe(Consumer consumer) {
            return NO_OP_METRIC;
        }
    }

}
