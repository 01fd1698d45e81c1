// Stand-in for a telemetry attribute holder; only the members the copied code calls.
package unnamed;

public interface AttributeHolder {
    Attributes getAttributes();
}
