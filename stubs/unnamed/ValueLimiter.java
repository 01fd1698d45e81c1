// Stand-in for a telemetry attribute value length limiter; only the members the copied code calls.
package unnamed;

public final class ValueLimiter {
    public static Object apply(Object value, int limit) {
        return value instanceof String && ((String) value).length() > limit ? ((String) value).substring(0, limit) : value;
    }
}
