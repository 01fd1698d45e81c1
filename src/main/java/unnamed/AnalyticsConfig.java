/*
 * Holds a single enabled flag; the static Companion factory builds a new instance with the given
 * flag on every create call.
 */
package unnamed;

/** Analytics settings PaymentDefaults creates: whether analytics are enabled. */
public final class AnalyticsConfig {
    public static final Factory Companion = new Factory();

    public final boolean enabled;

    public AnalyticsConfig(boolean enabled) {
        this.enabled = enabled;
    }

    public static final class Factory {
        public final AnalyticsConfig create(boolean enabled) {
            return new AnalyticsConfig(enabled);
        }
    }
}
