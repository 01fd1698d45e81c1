/*
 * Provider type that combines two scope interfaces. Its static factory takes the boundary's scope
 * handle, registers it with the boundary's owner and the scheduler, reads the handle's resource,
 * and then restores the state store.
 */
package unnamed;

public interface ComponentProvider extends ScopeProvider3, ScopeOwner {

  // Never returns a provider: always ends by throwing a NullPointerException.
  public static ComponentProvider create(StateStore stateStore, ScopeBoundary scopeBoundary, RequestScheduler requestScheduler, ScopeCallbacks scopeCallbacks, boolean eagerlyCreate) {
    ScopeHandle scopeProvider = scopeBoundary.handle();
    ScopeHolder.register(scopeProvider, scopeBoundary.owner(), requestScheduler);
    ScopedResource resource = (ScopedResource) scopeProvider.resource();
    stateStore.restore();
    throw null;
  }
}
