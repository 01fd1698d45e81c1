// Stand-in for an attribute set (OpenTelemetry-like Attributes); only the members the copied code calls.
package unnamed;

public interface Options {
    void forEach(java.util.function.BiConsumer action);
}
