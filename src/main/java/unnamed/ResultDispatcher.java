package unnamed;

import android.graphics.Typeface;

import java.util.concurrent.Executor;

/**
 * Dispatches font load results to a callback through an {@link Executor}.
 * <p>It is used to handle both successful typeface retrievals and errors.
 * </p>
 */
public class ResultDispatcher {

    public final FontLoader.FontCallback callback;
    public final Executor executor;

    /**
     * Constructor for {@link ResultDispatcher}.
     *
     * @param callback The {@link FontLoader.FontCallback} to notify upon completion of the font load.
     * @param executor The {@link Executor} used to dispatch the result.
     */
    public ResultDispatcher(FontLoader.FontCallback callback, Executor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    /**
     * Dispatches the typeface result or error to the {@link FontLoader.FontCallback}.
     * Depending on whether the result is a successful typeface or an error, it invokes
     * the appropriate callback method.
     *
     * @param result The result object that contains either a typeface or an error code.
     */
    public void dispatchResult(FontFetcher.FetchResult result) {
        // Exactly one callback is scheduled per result; the typeface is ignored on failure and the
        // error code on success.
        if (result.isSuccess()) {
            dispatchTypeface(result.typeface);
        } else {
            dispatchError(result.errorCode);
        }
    }

    /**
     * Dispatches the error code to the {@link FontLoader.FontCallback} on the executor.
     *
     * @param error The error code representing the reason for the failure.
     */
    public final void dispatchError(final int error) {
        final FontLoader.FontCallback fontCallback = callback;
        // The callback runs on whatever thread the executor uses, possibly after this method
        // returns; nothing here waits for it.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                fontCallback.onFontRetrievalFailed(error);
            }
        });
    }

    /**
     * Dispatches the typeface to the {@link FontLoader.FontCallback} on the executor.
     *
     * @param typeface The typeface object that has been successfully retrieved.
     */
    public final void dispatchTypeface(final Typeface typeface) {
        final FontLoader.FontCallback fontCallback = callback;
        // Same threading as dispatchError: when and where delivery happens depends entirely on the
        // executor passed in.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                fontCallback.onTypefaceRetrieved(typeface);
            }
        });
    }

}
