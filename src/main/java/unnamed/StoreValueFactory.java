package unnamed;

/**
 * Makes the StoreValue that ProviderModule provides.
 */
public interface StoreValueFactory {
    StoreValue create();
}
