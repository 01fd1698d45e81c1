package unnamed;

import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.sdk.trace.samplers.SamplingDecision;

/**
 * The value class behind ConsentFilters: a sampling decision with its attributes, fixed at construction.
 */
final class SimpleConsentFilter extends ConsentFilters {
    private final SamplingDecision decision;
    private final Attributes attributes;

    SimpleConsentFilter(SamplingDecision decision, Attributes attributes) {
        this.decision = decision;
        this.attributes = attributes;
    }

    @Override
    public SamplingDecision getDecision() {
        return decision;
    }

    @Override
    public Attributes getAttributes() {
        return attributes;
    }
}
