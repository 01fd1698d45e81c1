// Stand-in for a library factory interface (internal), written from its callers.
package unnamed;

public interface LoaderFactory {
    default EventBuilder getBuilder() { return null; }
}
