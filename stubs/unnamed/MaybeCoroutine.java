// Stand-in for kotlinx-coroutines-rx3's RxMaybeCoroutine (package-private in the served 1.10.2); only the members the copied code calls.
package unnamed;

public class MaybeCoroutine extends kotlinx.coroutines.AbstractCoroutine {
    public MaybeCoroutine(kotlin.coroutines.CoroutineContext context, DisposableRegistry emitter) { super(context, false, true); }
}
