package unnamed;

import kotlin.coroutines.CoroutineContext;

/** The coroutine context a scope from ScopeModule runs in. */
public interface ScopeConfig {
    CoroutineContext getContext();
}
