// Stand-in for ktor-client's internal completion handler of attachToUserJob (a lambda, no public counterpart): once the
// call job completes, the registration on the caller's job is disposed. Only what the copied code calls.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.DisposableHandle;

public final class jrn implements Function1<Throwable, Unit> {
    private final DisposableHandle handle;

    public jrn(DisposableHandle handle) {
        this.handle = handle;
    }

    @Override
    public Unit invoke(Throwable cause) {
        handle.dispose();
        return Unit.INSTANCE;
    }
}
