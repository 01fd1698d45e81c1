/*
 * Looks up a Provider by source id, or returns a default one.
 */
package unnamed;

public interface ProviderLookup {
    Provider getProvider(String sourceId);

    Provider getDefault();
}
