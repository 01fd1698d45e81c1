/*
 * Declares a named source that exposes a consent object.
 */
package unnamed;

public interface ConsentSource {

    String getName();

    Object getConsent();
}
