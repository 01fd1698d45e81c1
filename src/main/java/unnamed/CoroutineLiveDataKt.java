/*
 * Builds a CoroutineLiveData from a coroutine context, a timeout in milliseconds and a
 * two-argument block. liveData throws on a null context or block before constructing anything, and
 * liveData$default fills in defaults for the arguments flagged in its mask.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CoroutineLiveDataKt {
    public static final LiveData liveData(CoroutineContext context, long timeoutInMs,
                                          Function2 block) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(block, "block");
        return new CoroutineLiveData(context, timeoutInMs, block);
    }

    public static /* synthetic */ LiveData liveData$default(CoroutineContext context,
                                                    long timeoutInMs,
                                                    Function2 block,
                                                    int mask,
                                                    Object unused) {

        // Bit 1 of mask selects the empty context and bit 2 a 5000 ms timeout. For example, mask 3
        // replaces both and mask 0 replaces neither.
        CoroutineContext context2 = ((mask & 1) != 0) ? EmptyCoroutineContext.INSTANCE : context;
        long timeoutInMs2 = ((mask & 2) != 0) ? 5_000 : timeoutInMs;

        return liveData(context2, timeoutInMs2, block);
    }
}
