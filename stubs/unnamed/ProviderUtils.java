// Stand-in for the library's provider helper (a renamed library internal that no release names): doubleCheck wraps a
// SourceProvider in a ConfigSource that asks the source once and keeps its value, as dagger's DoubleCheck does for a
// Provider.
package unnamed;

public final class ProviderUtils {
    private ProviderUtils() {
    }

    public static ConfigSource doubleCheck(final SourceProvider source) {
        return new ConfigSource() {
            private Object value;
            private boolean done;

            @Override
            public synchronized Object get() {
                if (!done) {
                    value = source.get();
                    done = true;
                }
                return value;
            }
        };
    }
}
