/*
 * An OpenTelemetry log record processor whose onEmit ignores every record. A single shared
 * INSTANCE is returned by getInstance, and toString gives a fixed name for diagnostics.
 */
package unnamed;

import io.opentelemetry.context.Context;
import io.opentelemetry.sdk.logs.LogRecordProcessor;
import io.opentelemetry.sdk.logs.ReadWriteLogRecord;

public final class NoopLogRecordProcessor implements LogRecordProcessor {
    public static final NoopLogRecordProcessor INSTANCE = new NoopLogRecordProcessor();

    public static LogRecordProcessor getInstance() {
        return INSTANCE;
    }

    @Override
    public void onEmit(Context context, ReadWriteLogRecord logRecord) {
    }

    @Override
    public String toString() {
        return "NoopLogRecordProcessor";
    }
}
