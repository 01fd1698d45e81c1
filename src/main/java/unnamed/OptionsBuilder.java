/*
 * Fluent builder for Options: putBoolean and putString turn a plain path into a typed SourceRef
 * and delegate to put, so implementers only supply put, putInt, merge and build.
 */
package unnamed;

public interface OptionsBuilder {
    OptionsBuilder put(SourceRef path, Object value);

    default OptionsBuilder putBoolean(String path, boolean value) {
        return put(SourceRef.forBoolean(path), value);
    }

    default OptionsBuilder putString(String path, String value) {
        return put(SourceRef.forString(path), value);
    }

    OptionsBuilder putInt(SourceRef path, int value);

    OptionsBuilder merge(Options other);

    Options build();
}
