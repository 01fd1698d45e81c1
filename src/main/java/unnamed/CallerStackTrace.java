/*
 * Picks a caller frame by handing a new Exception and TraceOrigin's simple name to
 * StackTraces.findCaller.
 */
package unnamed;

public final class CallerStackTrace {
    public CallerStackTrace() {
    }

    public final StackTraceElement getCallerLocation() {
        return StackTraces.findCaller(new Exception(), TraceOrigin.class.getSimpleName());
    }
}
