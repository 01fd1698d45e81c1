/*
 * Exposes one shared, eagerly created Defaults instance through a static field.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class Defaults {
    @NotNull
    public static final Defaults INSTANCE = new Defaults();
}
