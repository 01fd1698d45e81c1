package unnamed;

/**
 * A value kept in the app's store, handed out by ProviderModule.
 */
public class StoreValue {
}
