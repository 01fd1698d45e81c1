/*
 * Declares a composition local whose default value, used when no provider is set above, comes from
 * createState; structural equality decides whether a new value counts as a change.
 */
package unnamed;

public abstract class ScopeStore {
  public static final androidx.compose.runtime.ProvidableCompositionLocal stateHolder = androidx.compose.runtime.CompositionLocalKt.compositionLocalOf(androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy(), ScopeStore::createState);

  public static ScopeState createState() {
    return new ScopeState(0L, null, 3, null);
  }

  public static final androidx.compose.runtime.ProvidableCompositionLocal getStateHolder() {
    return stateHolder;
  }
}
