/*
 * Declares a builder with chained setters, but its constructor and every method throw
 * RuntimeException, so even new Builder() fails at runtime.
 */
package unnamed;

public abstract class CustomTabs {
    public static final class Builder {
        public Builder() {
            throw new RuntimeException("Stub!");
        }

        public CustomTabs build() {
            throw new RuntimeException("Stub!");
        }

        public Builder setToolbarTitle(String title) {
            throw new RuntimeException("Stub!");
        }

        public Builder setShowTitle(boolean visible) {
            throw new RuntimeException("Stub!");
        }
    }
}
