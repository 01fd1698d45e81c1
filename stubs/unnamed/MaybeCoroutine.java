// Stand-in for kotlinx-coroutines-rx's internal RxMaybeCoroutine; only the members the copied code calls.
package unnamed;

public class MaybeCoroutine extends kotlinx.coroutines.AbstractCoroutine {
    public MaybeCoroutine(kotlin.coroutines.CoroutineContext context, DisposableRegistry emitter) { super(context, false, true); }
}
