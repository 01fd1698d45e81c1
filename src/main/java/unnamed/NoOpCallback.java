/*
 * Batch callback that ignores success, failure and completion alike.
 */
package unnamed;

import java.util.Collection;

public final class NoOpCallback implements BatchCallback {
    @Override
    public void onSuccess(Collection collection) {
    }

    @Override
    public void onFailure(Collection collection, Throwable error) {
    }

    @Override
    public void onComplete() {
    }
}
