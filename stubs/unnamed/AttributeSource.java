// Stand-in for a telemetry attribute source; only the members the copied code calls.
package unnamed;

public interface AttributeSource {
    Attributes getAttributes();
}
