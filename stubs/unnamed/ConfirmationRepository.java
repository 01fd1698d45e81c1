// Stand-in for a Stripe intent-confirmation dependency type that IntentConfirmationFactory passes on (renamed
// library internal; only the type is used).
package unnamed;

public interface ConfirmationRepository {
}
