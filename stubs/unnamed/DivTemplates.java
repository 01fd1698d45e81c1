// Stand-in for DivKit's template resolver holders (DivKit is not served); only what the copied templates create.
package unnamed;

public abstract class DivTemplates {
    /** Keeps the validator a template's resolver uses. */
    public static final class ResolverHolder {
        public final ValidatorProvider validator;

        public ResolverHolder(ValidatorProvider validator) {
            this.validator = validator;
        }
    }
}
