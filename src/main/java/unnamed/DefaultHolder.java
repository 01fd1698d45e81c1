/*
 * Holds a static composition local whose default value, used where nothing is provided, is
 * Stores.defaultStore, supplied through createStore.
 */
package unnamed;

public abstract class DefaultHolder {
  public static final androidx.compose.runtime.ProvidableCompositionLocal defaultFactory = androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(DefaultHolder::createStore);

  public static Store createStore() {
    return Stores.defaultStore;
  }

  public static androidx.compose.runtime.ProvidableCompositionLocal getDefaultFactory() {
    return defaultFactory;
  }
}
