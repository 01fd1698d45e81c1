// Stand-in for an attribute key (OpenTelemetry-like AttributeKey); only the members the copied code calls.
package unnamed;

import io.opentelemetry.api.common.AttributeType;

public interface SourceRef {
    AttributeType getType();
    String getKey();
    static SourceRef forBoolean(String key) { return TypedKey.of(key, AttributeType.BOOLEAN); }
    static SourceRef forString(String key) { return TypedKey.of(key, AttributeType.STRING); }
}
