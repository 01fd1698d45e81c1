// Stand-in for an export result (OpenTelemetry-like CompletableResultCode); only the members the copied code calls.
package unnamed;

public class DataTask {
    public DataTask doFinally(Runnable action) { action.run(); return this; }
}
