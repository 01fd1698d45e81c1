/*
 * Throws IllegalArgumentException with the given message; it never returns normally.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class ArgumentThrower {

    public static final void throwIllegalArgument(@NotNull String message) {
        throw new IllegalArgumentException(message);
    }
}
