package unnamed;

/**
 * A {@link Runnable} that forwards the error thrown by {@link #onRun()} to
 * {@link #onError} for handling.
 */
public interface ErrorHandlingRunnable extends Runnable {

    void onRun();

    void onError(Throwable t);

    @Override
    default public void run() {
        try {
            onRun();
        } catch (Throwable t) {
            // A throw from onError is dropped as well, so run() never throws, whatever onRun does.
            try {
                onError(t);
            } catch (Throwable ignored) {
                // ignore error when handling error
            }
        }
    }
}
