/*
 * Adds no members of its own. Implementers get exactly what BaseListener declares.
 */
package unnamed;

public interface ExtendedListener extends BaseListener {
}
