/*
 * Builds ConsentSettings records and holds a DEFAULT one. create keeps the given uuid and locale
 * only if forceValid is set or both pass validation; otherwise it swaps in the empty uuid and
 * invalid span id and sets the record's last flag to false.
 */
package unnamed;

import io.opentelemetry.api.trace.SpanId;
import io.opentelemetry.api.trace.TraceFlags;
import io.opentelemetry.api.trace.TraceState;

public abstract class LocaleSpec implements ConsentSettings {
    public static final ConsentSettings DEFAULT;

    static {
        DEFAULT = newInstance(
                UuidUtils.emptyUuid(),
                SpanId.getInvalid(),
                TraceFlags.getDefault(),
                TraceState.getDefault(),
                false,
                false);
    }

    public static ConsentSettings create(
            String uuid,
            String locale,
            TraceFlags storageSubject,
            TraceState consentState,
            boolean isExperimental,
            boolean forceValid) {
        // Example: forceValid false with a valid uuid but an invalid locale still keeps the given
        // flags, state and isExperimental, but replaces both identifiers.
        return !forceValid && (!SpanId.isValid(locale) || !UuidUtils.isValid(uuid)) ? newInstance(UuidUtils.emptyUuid(), SpanId.getInvalid(), storageSubject, consentState, isExperimental, false) : newInstance(uuid, locale, storageSubject, consentState, isExperimental, true);
    }

    public static ConsentSettingsRecord newInstance(
            String subject,
            String b,
            TraceFlags state,
            TraceState version,
            boolean identifier,
            boolean disposition) {
        return new ConsentSettingsRecord(subject, b, state, version, identifier, disposition);
    }

    public abstract boolean isValid();
}
