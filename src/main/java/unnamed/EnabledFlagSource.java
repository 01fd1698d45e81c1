/*
 * Exposes one shared instance whose isEnabled reports false on every call.
 */
package unnamed;

/** The flag EnabledSupplier reports. */
public final class EnabledFlagSource {
    public static final EnabledFlagSource instance = new EnabledFlagSource();

    public final boolean isEnabled() {
        return false;
    }
}
