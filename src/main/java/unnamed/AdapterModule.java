/*
 * Wraps the two given providers into a new AdapterResult on each provide call, through the shared
 * Companion instance.
 */
package unnamed;

/** Module behind ResultAdapter. */
public final class AdapterModule {
    public static final AdapterModule Companion = new AdapterModule();

    public final AdapterResult provide(javax.inject.Provider first, javax.inject.Provider second) {
        return new AdapterResult(first, second);
    }
}
