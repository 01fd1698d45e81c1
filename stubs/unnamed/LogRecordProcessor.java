// Stand-in for OpenTelemetry-like log record processor (obfuscated member name kept); only the members the copied code calls.
package unnamed;

public interface LogRecordProcessor {
    void X1(ContextPropagator contextPropagator, uai logRecord);
}
