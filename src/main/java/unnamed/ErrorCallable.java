package unnamed;

public final class ErrorCallable extends BaseSingle {
    public final ErrorSupplier supplier;

    public ErrorCallable(ErrorSupplier supplier) {
        this.supplier = supplier;
    }

    @Override
    public void subscribeActual(SingleObserver observer) {
        Throwable error;
        // The supplier runs on each subscription. A null result or anything it throws becomes the
        // delivered error, and fatal errors are rethrown.
        try {
            error = (Throwable) ObjectHelper.requireNonNull(supplier.get(), "Supplier returned a null Throwable.");
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            error = e;
        }

        EmptyDisposable.error(error, observer);
    }
}
