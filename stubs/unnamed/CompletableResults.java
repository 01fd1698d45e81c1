// Stand-in for kotlinx.coroutines' CompletableDeferred(parent) with its Kotlin default argument (the $default form is
// synthetic, so Java can't call it): bit 1 of mask leaves the parent out.
package unnamed;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;

public final class CompletableResults {
    private CompletableResults() {}

    public static CompletableDeferred newResult(Job parent, int mask, Object marker) {
        return CompletableDeferredKt.CompletableDeferred((mask & 1) != 0 ? null : parent);
    }
}
