/*
 * Gives a priority for each ValueKey; the optional value defaults to null.
 */
package unnamed;

public interface ValueProvider {
    default Object getOptionalValue() {
        return null;
    }

    int priorityOf(ValueKey key);
}
