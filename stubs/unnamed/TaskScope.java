// Stand-in for a CoroutineScope over a given context (kotlinx.coroutines' own ContextScope is final and cannot be extended); only what NetworkTaskContext uses.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public class TaskScope implements CoroutineScope {
    private final CoroutineContext coroutineContext;

    public TaskScope(CoroutineContext coroutineContext) {
        this.coroutineContext = coroutineContext;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }
}
