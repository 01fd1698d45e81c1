// Stand-in for the session type PaymentMethodProvider.createSession returns (a renamed library internal that no
// release names; only the type is used).
package unnamed;

public interface PaymentSession {
}
