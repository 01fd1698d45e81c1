// Stand-in for the session configuration type that PaymentMethodProvider.createSession and
// ReusableSessionHolder.createSession take (a renamed library internal that no release names; only the type is used).
package unnamed;

public interface SessionConfig {
}
