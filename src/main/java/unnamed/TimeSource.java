/*
 * Supplies a current time as a long; units depend on the implementation.
 */
package unnamed;

public interface TimeSource {
    long getTime();
}
