// Stand-in for kotlinx.coroutines' internal NamedDispatcher; only the members the copied code calls.
package unnamed;

public final class NamedDispatcher extends kotlinx.coroutines.CoroutineDispatcher {
    private final kotlinx.coroutines.CoroutineDispatcher dispatcher;
    public NamedDispatcher(kotlinx.coroutines.CoroutineDispatcher dispatcher, String name) { this.dispatcher = dispatcher; }
    @Override public void dispatch(kotlin.coroutines.CoroutineContext context, Runnable block) { dispatcher.dispatch(context, block); }
}
