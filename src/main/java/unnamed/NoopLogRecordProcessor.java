package unnamed;

/**
 * Stateless processor that drops every record. Share INSTANCE rather than creating more.
 */
public final class NoopLogRecordProcessor implements LogRecordProcessor {
    public static final NoopLogRecordProcessor INSTANCE = new NoopLogRecordProcessor();

    public static LogRecordProcessor getInstance() {
        return INSTANCE;
    }

    @Override
    public void X1(ContextPropagator contextPropagator, uai logRecord) {
    }

    @Override
    public String toString() {
        return "NoopLogRecordProcessor";
    }
}
