/*
 * Single that never emits a value. Each subscription asks the supplier for a Throwable and hands
 * it to the observer, with onSubscribe first and then onError.
 */
package unnamed;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

public final class ErrorCallable extends io.reactivex.rxjava3.core.Single {
    public final io.reactivex.rxjava3.functions.Supplier supplier;

    public ErrorCallable(io.reactivex.rxjava3.functions.Supplier supplier) {
        this.supplier = supplier;
    }

    @Override
    public void subscribeActual(SingleObserver observer) {
        Throwable error;
        try {
            error = (Throwable) ExceptionHelper.nullCheck(supplier.get(), "Supplier returned a null Throwable.");
        } catch (Throwable e) {
            // Fatal errors are rethrown here. Any other failure becomes the error sent downstream,
            // including the null-check failure for a null result.
            Exceptions.throwIfFatal(e);
            error = e;
        }

        EmptyDisposable.error(error, observer);
    }
}
