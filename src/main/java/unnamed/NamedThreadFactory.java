/*
 * Wraps another ThreadFactory and makes its threads daemons named prefix-N, with N counting from
 * 1, and with a null context class loader. Each thread gets a handler that re-interrupts the
 * thread on an uncaught InterruptedException and passes every other throwable to the handler the
 * thread had before.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory delegate;
    public final String namePrefix;
    /**
     * Atomic, so concurrent newThread calls get distinct numbers.
     */
    public final AtomicInteger threadCount;

    public static class InterruptAwareHandler implements Thread.UncaughtExceptionHandler {
        public final Thread.UncaughtExceptionHandler previousHandler;

        public InterruptAwareHandler(Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
            this.previousHandler = uncaughtExceptionHandler;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable th) {
            if (th instanceof InterruptedException) {
                // An InterruptedException is not reported. The thread's interrupt flag is set
                // again instead.
                thread.interrupt();
                return;
            }
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.previousHandler;
            // With no previous handler, the throwable is dropped here.
            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(thread, th);
            }
        }
    }

    public NamedThreadFactory(String str) {
        this(str, Executors.defaultThreadFactory());
    }

    public NamedThreadFactory(String str, ThreadFactory threadFactory) {
        this.threadCount = new AtomicInteger();
        this.namePrefix = str;
        this.delegate = threadFactory;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread newThread = this.delegate.newThread(runnable);
        // The handler is installed before the try, so it stays in place even if a later setting
        // throws.
        newThread.setUncaughtExceptionHandler(new InterruptAwareHandler(newThread.getUncaughtExceptionHandler()));
        // A SecurityException stops the remaining settings, and the thread is returned with
        // whatever was applied before it.
        try {
            newThread.setDaemon(true);
            // incrementAndGet starts at 1, so the first thread is named prefix-1.
            newThread.setName(this.namePrefix + "-" + this.threadCount.incrementAndGet());
            newThread.setContextClassLoader((ClassLoader) null);
        } catch (SecurityException unused) {
        }
        return newThread;
    }
}
