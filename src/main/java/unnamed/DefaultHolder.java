package unnamed;

public abstract class DefaultHolder {
  public static final StoreFactory defaultFactory = Factories.lazy(DefaultHolder::createStore);

  public static Store createStore() {
    return Stores.defaultStore;
  }

  /**
   * Every call returns the same factory held in defaultFactory.
   */
  public static StoreFactory getDefaultFactory() {
    return defaultFactory;
  }
}
