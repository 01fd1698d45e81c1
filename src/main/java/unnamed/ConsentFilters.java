package unnamed;

import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.sdk.trace.samplers.SamplingDecision;
import io.opentelemetry.sdk.trace.samplers.SamplingResult;

/**
 * Static information about {@link ConsentFilter} instances.
 */
public abstract class ConsentFilters implements SamplingResult {

    /** A filter that applies {@link ConsentMode#RECORD_AND_SAMPLE}. */
    public static final SamplingResult recordAndSample =
            createFilter(SamplingDecision.RECORD_AND_SAMPLE);

    /** A filter that applies {@link ConsentMode#DROP}. */
    public static final SamplingResult drop =
            createFilter(SamplingDecision.DROP);

    /** A filter that applies {@link ConsentMode#RECORD_ONLY}. */
    public static final SamplingResult recordOnly =
            createFilter(SamplingDecision.RECORD_ONLY);

    /** Returns the consent mode that this filter applies. */
    public abstract SamplingDecision getDecision();

    /** Returns the attributes that this filter applies. */
    public abstract Attributes getAttributes();

    /**
     * Each preset filter is built here with an empty attribute set; only the consent mode differs.
     */
    public static SamplingResult createFilter(SamplingDecision consentMode) {
        return new SimpleConsentFilter(consentMode, Attributes.empty());
    }
}
