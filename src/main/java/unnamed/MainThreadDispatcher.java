/*
 * Abstracts posting and cancelling Runnables on a main thread, reading a time value, and
 * inspecting that thread's stack.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface MainThreadDispatcher {
    void postToMainThread(@NotNull Runnable callback);

    long now();

    void removeFromMainThread(@NotNull Runnable callback);

    @NotNull
    Thread mainThread();

    @NotNull
    StackTraceElement[] mainThreadStackTrace();
}
