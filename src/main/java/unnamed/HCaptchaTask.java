/*
 * Holds a captcha outcome and hands it to registered listeners on the calling thread. setResult
 * and setError store the outcome and call dispatch, and adding a listener also calls dispatch, so
 * an outcome that arrives before any listener is kept until one is added. Once any listener has
 * been called, reset clears the outcome so it is delivered only once. A timeout posted on the
 * main-looper handler reports TOKEN_TIMEOUT to the error listeners separately.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.stripe.hcaptcha.HCaptchaError;
import com.stripe.hcaptcha.HCaptchaException;
import com.stripe.hcaptcha.task.OnFailureListener;
import com.stripe.hcaptcha.task.OnOpenListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class HCaptchaTask<T> {

    /**
     * Bound to the main looper, so the posted timeout runs on the main thread.
     */
    public final Handler handler;
    public final List<SuccessCallback> successCallbacks;
    public final List<OnFailureListener> errorCallbacks;
    /**
     * These open listeners run only through notifyOpenCallbacks; dispatch never touches them.
     */
    public final List<OnOpenListener> pendingTasks;

    public boolean isSuccess;
    public boolean hasResult;
    public T result;
    public HCaptchaException error;

    public HCaptchaTask() {
        handler = new Handler(Looper.getMainLooper());
        successCallbacks = new ArrayList<>();
        errorCallbacks = new ArrayList<>();
        pendingTasks = new ArrayList<>();
        reset();
    }

    /**
     * Builds a new exception for each error listener and bypasses dispatch, so a stored result or
     * error stays in place.
     */
    public static void onTimeout(HCaptchaTask<?> task) {
        for (OnFailureListener callback : task.errorCallbacks) {
            callback.onFailure(new HCaptchaException(HCaptchaError.TOKEN_TIMEOUT, null));
        }
    }

    public final void notifyOpenCallbacks() {
        for (OnOpenListener task : pendingTasks) {
            task.onOpen();
        }
    }

    public final Handler getHandler() {
        return handler;
    }

    public final HCaptchaTask<T> addErrorCallback(OnFailureListener callback) {
        Objects.requireNonNull(callback);
        errorCallbacks.add(callback);
        dispatch();
        return this;
    }

    public final HCaptchaTask<T> addSuccessCallback(SuccessCallback callback) {
        Objects.requireNonNull(callback);
        successCallbacks.add(callback);
        dispatch();
        return this;
    }

    public final HCaptchaTask<T> clearCallbacks() {
        successCallbacks.clear();
        errorCallbacks.clear();
        pendingTasks.clear();
        return this;
    }

    public final void scheduleTimeout(long duration) {
        handler.postDelayed(() -> onTimeout(this), kotlin.time.b.u(duration));
    }

    public final void setError(HCaptchaException error) {
        this.error = Objects.requireNonNull(error);
        this.hasResult = false;
        this.isSuccess = true;
        dispatch();
    }

    public final void setResult(T result) {
        this.result = result;
        this.hasResult = true;
        this.isSuccess = true;
        dispatch();
    }

    public final void dispatch() {
        boolean flushResults = false;
        // Example: setResult("t") with no listeners stores "t". A later addSuccessCallback(cb)
        // calls cb.onSuccess("t") and then reset, so a second callback added afterwards receives
        // nothing. A null result is never delivered.
        if (result != null) {
            for (SuccessCallback callback : successCallbacks) {
                callback.onSuccess(result);
                flushResults = true;
            }
        }
        if (error != null) {
            for (OnFailureListener callback : errorCallbacks) {
                callback.onFailure(error);
                flushResults = true;
            }
        }
        // State is cleared only when at least one listener ran; an outcome with no matching
        // listener waits for one.
        if (flushResults) {
            reset();
        }
    }

    private void reset() {
        this.isSuccess = false;
        this.hasResult = false;
        this.result = null;
        this.error = null;
    }
}
