// Stand-in for the value class AutoValue generates for OpenTelemetry's ImmutableSpanContext
// (AutoValue_ImmutableSpanContext, package-private in opentelemetry-api), which LocaleSpec, the copy
// of ImmutableSpanContext, builds: it holds the six values it is given.
package unnamed;

import io.opentelemetry.api.trace.TraceFlags;
import io.opentelemetry.api.trace.TraceState;

public final class ConsentSettingsRecord extends LocaleSpec {
    private final String name;
    private final String url;
    private final TraceFlags type;
    private final TraceState options;
    private final boolean enabled;
    private final boolean valid;

    public ConsentSettingsRecord(String name, String url, TraceFlags type, TraceState options, boolean enabled, boolean valid) {
        this.name = name;
        this.url = url;
        this.type = type;
        this.options = options;
        this.enabled = enabled;
        this.valid = valid;
    }

    @Override public String getName() { return name; }
    @Override public String getUrl() { return url; }
    @Override public TraceFlags getType() { return type; }
    @Override public TraceState getOptions() { return options; }
    @Override public boolean isEnabled() { return enabled; }
    @Override public boolean isValid() { return valid; }
}
