/*
 * Callback for a setup flow that reports a validation result with its setup token, and completion
 * with a payment request id.
 */
package unnamed;

public interface SetupValidationCallback {
    void onSetupCompleted(String paymentRequestId);

    void onValidated(ValidationResult result, String setupToken);
}
