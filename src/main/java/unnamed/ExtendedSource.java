/*
 * Declares an interface that adds no members to ContentSlots.
 */
package unnamed;

public interface ExtendedSource extends ContentSlots {

}
