// Stand-in for an ad SDK's internal log-listener check (a library internal; not served): a listener must not be null.
package unnamed;

import java.util.Objects;

public final class LogListeners {
    private LogListeners() {}

    public static Object requireListener(Object listener) { return Objects.requireNonNull(listener); }
}
