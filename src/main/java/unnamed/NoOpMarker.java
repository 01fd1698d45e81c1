/*
 * An empty final Marker implementation that adds no fields or methods.
 */
package unnamed;

public final class NoOpMarker implements Marker {}
