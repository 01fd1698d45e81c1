// Stand-in for an attribute key (OpenTelemetry-like AttributeKey); only the members the copied code calls.
package unnamed;

public interface SourceRef {
    tx0Type getType();
    String getKey();
    static SourceRef forBoolean(String key) { return TypedKey.of(key, tx0Type.BOOLEAN); }
    static SourceRef forString(String key) { return TypedKey.of(key, tx0Type.STRING); }
}
