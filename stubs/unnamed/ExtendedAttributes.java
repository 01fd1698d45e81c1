// Stand-in for an extended telemetry attribute set (OpenTelemetry-like) and its builder; only the members the copied code calls.
package unnamed;

public interface ExtendedAttributes {
    Attributes toAttributes();
    static Builder builder() { return new Builder(); }
    final class Builder {
        public Builder putAll(java.util.Map map) { return this; }
        public ExtendedAttributes build() { return () -> new Attributes() {}; }
    }
}
