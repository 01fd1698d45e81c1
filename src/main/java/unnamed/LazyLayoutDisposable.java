/*
 * Clears the scope installed on a LazyLayoutItems: dispose releases the current scope, if any,
 * then sets it to null so no stale scope is left.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

public final class LazyLayoutDisposable implements DisposableEffectResult {
    public final LazyLayoutItems itemsProvider;

    public LazyLayoutDisposable(LazyLayoutItems lazyLayoutItems) {
        this.itemsProvider = lazyLayoutItems;
    }

    @Override
    public void dispose() {
        LazyLayoutScope scope = this.itemsProvider.getScope();
        if (scope != null) {
            scope.release();
        }
        this.itemsProvider.setScope(null);
    }
}
