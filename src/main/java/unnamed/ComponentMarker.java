/*
 * Marker interface that adds no members to what ded declares.
 */
package unnamed;

public interface ComponentMarker extends ded {
}
