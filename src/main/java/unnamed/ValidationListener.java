package unnamed;

/**
 * Callback that receives the result of a validation.
 */
public interface ValidationListener extends BaseListener {

    /**
     * Called when validation has finished.
     *
     * @param result    the validation result
     * @param contentId the identifier of the validated content
     */
    void onValidated(ValidationResult result, String contentId);
}
