// Stand-in for kotlinx.coroutines' internal ThreadState (values of thread context elements); only the members the copied code calls.
package unnamed;

public final class ThreadState {
    public final kotlin.coroutines.CoroutineContext context;
    private final Object[] values;
    private final kotlinx.coroutines.ThreadContextElement[] elements;
    private int i;
    public ThreadState(kotlin.coroutines.CoroutineContext context, int n) { this.context = context; values = new Object[n]; elements = new kotlinx.coroutines.ThreadContextElement[n]; }
    public void setValue(kotlinx.coroutines.ThreadContextElement element, Object value) { values[i] = value; elements[i++] = element; }
    public void restore(kotlin.coroutines.CoroutineContext context) {
        for (int j = elements.length - 1; j >= 0; j--) elements[j].restoreThreadContext(context, values[j]);
    }
}
