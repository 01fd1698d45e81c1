/*
 * Base for payment options: subclasses give a label and create sessions, and the subtitle defaults
 * to null.
 */
package unnamed;

public abstract class PaymentMethodProvider {
    public abstract PaymentSession createSession(SessionConfig config);

    public abstract String getLabel();

    public String getSubtitle() {
        return null;
    }
}
