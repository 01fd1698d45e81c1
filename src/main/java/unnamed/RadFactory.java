/*
 * Parses a string into a Resolvable through SerializationUtils and returns it.
 */
package unnamed;

public abstract class RadFactory {
    public static final Resolvable createRad(final String s) {
        final Resolvable resolvable = SerializationUtils.parse(s);
        return resolvable;
    }
}
