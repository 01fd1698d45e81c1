/*
 * Runs a zip operation either on the calling thread or on the supplied executor, and reports its
 * state to a shared ProgressMonitor. execute checks that the monitor is not busy, but only in
 * background mode. It then calls prepare to reset the monitor, mark it busy and record the task
 * type. Finally it either sets the total work and submits a Runnable, or runs the work inline.
 * executeTaskSafely wraps the subclass's doWork, ends the monitor with success or with the
 * failure, and rethrows any failure as a ZipException. Subclasses call checkCancelled during their
 * work so a cancel request stops it.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.ExecutorService;

import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.progress.ProgressMonitor;

public abstract class AbstractZipTask {
    public final ExecutorService executor;
    public final boolean runInBackground;
    public final ProgressMonitor progressMonitor;

    public static class Builder {
        public final ExecutorService executor;
        public final ProgressMonitor progressMonitor;
        public final boolean runInBackground;

        public Builder(ExecutorService executorService, boolean runInBackground, ProgressMonitor progressMonitor) {
            this.executor = executorService;
            this.runInBackground = runInBackground;
            this.progressMonitor = progressMonitor;
        }
    }

    public abstract void doWork(Object obj, ProgressMonitor progressMonitor) throws IOException;

    public abstract ProgressMonitor.Task getTaskType();

    public abstract long calculateWorkSize(Object obj) throws ZipException;

    public AbstractZipTask(Builder builder) {
        this.progressMonitor = builder.progressMonitor;
        this.runInBackground = builder.runInBackground;
        this.executor = builder.executor;
    }

    public void execute(Object obj) throws ZipException {
        // The busy check applies only to background runs, so a foreground call goes ahead even
        // while the monitor reports BUSY.
        if (!this.runInBackground || !ProgressMonitor.State.BUSY.equals(this.progressMonitor.getState())) {
            prepare();
            if (this.runInBackground) {
                final Object input = obj;
                // Total work is set before the task is submitted, so the monitor has a total
                // before any progress is reported.
                this.progressMonitor.setTotalWork(calculateWorkSize(obj));
                Runnable task = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A ZipException thrown here has already been passed to
                            // endProgressMonitor inside executeTaskSafely.
                            AbstractZipTask.this.executeTaskSafely(input, AbstractZipTask.this.progressMonitor);
                        } catch (ZipException ignored) {
                            // the failure is already recorded on the progress monitor
                        } catch (Throwable th) {
                            // The executor is shut down after this single task on both the failure
                            // path and the normal path, so it accepts no later tasks.
                            AbstractZipTask.this.executor.shutdown();
                            throw th;
                        }
                        AbstractZipTask.this.executor.shutdown();
                    }
                };
                this.executor.execute(task);
                return;
            }
            executeTaskSafely(obj, this.progressMonitor);
        } else {
            ZipExceptions.throwZipException("invalid operation - Zip4j is in busy state");
        }
    }

    public final void prepare() {
        this.progressMonitor.fullReset();
        this.progressMonitor.setState(ProgressMonitor.State.BUSY);
        this.progressMonitor.setCurrentTask(getTaskType());
    }

    public final void executeTaskSafely(Object obj, ProgressMonitor monitor) throws ZipException {
        try {
            doWork(obj, monitor);
            monitor.endProgressMonitor();
        } catch (ZipException e) {
            // The monitor is ended with the error before rethrowing, so anyone polling it sees the
            // failure.
            monitor.endProgressMonitor(e);
            throw e;
        } catch (Exception e2) {
            monitor.endProgressMonitor(e2);
            // Any other exception is recorded on the monitor as it is, then wrapped so callers
            // only ever see ZipException.
            throw new ZipException(e2);
        }
    }

    public void checkCancelled() throws ZipException {
        if (this.progressMonitor.isCancelAllTasks()) {
            // Result and state are set before throwing, and executeTaskSafely then also passes the
            // thrown exception to endProgressMonitor.
            this.progressMonitor.setResult(ProgressMonitor.Result.CANCELLED);
            this.progressMonitor.setState(ProgressMonitor.State.READY);
            throw new ZipException("Task cancelled", ZipException.Type.TASK_CANCELLED_EXCEPTION);
        }
    }
}
