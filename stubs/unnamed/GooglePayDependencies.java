// Stand-in for the Stripe Google Pay launcher's dependency type that GooglePayClientFactory passes on (renamed
// library internal; only the type is used).
package unnamed;

public interface GooglePayDependencies {
}
