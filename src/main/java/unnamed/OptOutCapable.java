/*
 * Implementers count as not opted out unless they override isOptedOut.
 */
package unnamed;

public interface OptOutCapable extends OptOutPolicy {

    @Override
    default boolean isOptedOut() {
        return false;
    }

}
