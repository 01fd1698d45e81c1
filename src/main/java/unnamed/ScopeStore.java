package unnamed;

public abstract class ScopeStore {
  /**
   * One shared holder is created at class load, and createState supplies its initial state.
   */
  public static final StoreHolder stateHolder = StoreFactory.create(null, ScopeStore::createState, 1, null);

  public static ScopeState createState() {
    return new ScopeState(0L, null, 3, null);
  }

  public static final StoreHolder getStateHolder() {
    return stateHolder;
  }
}
