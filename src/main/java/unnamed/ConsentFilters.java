package unnamed;

/**
 * Static information about {@link ConsentFilter} instances.
 */
public abstract class ConsentFilters implements ConsentFilter {

    /** A filter that applies {@link ConsentMode#RECORD_AND_SAMPLE}. */
    public static final ConsentFilter recordAndSample =
            createFilter(ConsentMode.RECORD_AND_SAMPLE);

    /** A filter that applies {@link ConsentMode#DROP}. */
    public static final ConsentFilter drop =
            createFilter(ConsentMode.DROP);

    /** A filter that applies {@link ConsentMode#RECORD_ONLY}. */
    public static final ConsentFilter recordOnly =
            createFilter(ConsentMode.RECORD_ONLY);

    /** Returns the consent mode that this filter applies. */
    public abstract ConsentMode getConsentMode();

    /** Returns the attributes that this filter applies. */
    public abstract AttributeSet getAttributes();

    /**
     * Each preset filter is built here with an empty attribute set; only the consent mode differs.
     */
    public static ConsentFilter createFilter(ConsentMode consentMode) {
        return new SimpleConsentFilter(consentMode, AttributeSet.empty());
    }
}
