/*
 * Declares a method that returns a Source.
 */
package unnamed;

public interface ValueSource {

    Source createSource();
}
