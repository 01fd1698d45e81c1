/*
 * Read-only view of a name, a URL, OpenTelemetry trace flags and trace state, and an enabled flag.
 * empty returns LocaleSpec.DEFAULT, and create delegates to LocaleSpec.create, passing false for
 * its two final flags.
 */
package unnamed;

import io.opentelemetry.api.trace.TraceFlags;
import io.opentelemetry.api.trace.TraceState;

public interface ConsentSettings {
    static ConsentSettings empty() {
        return LocaleSpec.DEFAULT;
    }

    static ConsentSettings create(String name, String url, TraceFlags type, TraceState options) {
        return LocaleSpec.create(name, url, type, options, false, false);
    }

    boolean isEnabled();

    TraceState getOptions();

    String getName();

    TraceFlags getType();

    String getUrl();
}
