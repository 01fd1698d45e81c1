package unnamed;

import android.os.Handler;
import android.os.SystemClock;

public final class BlockingRunnable implements Runnable {
  public final Runnable task;

  public boolean done;

  public BlockingRunnable(Runnable task) {
    this.task = task;
  }

  /**
   * Posts this instance to {@code handler}, and blocks until {@link #task} has executed, or {@code
   * timeoutMs} milliseconds have passed.
   *
   * @param handler The handler to which to post this instance.
   * @param timeoutMs Timeout in milliseconds.
   * @return True if the task was invoked before the timeout expired, otherwise false.
   */
  public boolean postAndWait(Handler handler, long timeoutMs) {
    // A rejected post, such as on a quitting looper, returns false without waiting.
    if (!handler.post(this)) {
      return false;
    }
    synchronized (this) {
      if (timeoutMs > 0) {
        long deadline = SystemClock.uptimeMillis() + timeoutMs;
        long delay;
        // Spurious wakeups and interrupts loop back and recompute the time left.
        while (!done && (delay = deadline - SystemClock.uptimeMillis()) > 0) {
          try {
            wait(delay);
          } catch (InterruptedException e) {
            // Do nothing.
          }
        }
        return done;
      } else {
        // A timeout of zero or less waits without limit.
        while (!done) {
          try {
            wait();
          } catch (InterruptedException e) {
            // Do nothing.
          }
        }
        return true;
      }
    }
  }

  @Override
  public void run() {
    // The finally block marks done even if the task throws, so the waiter is released.
    try {
      task.run();
    } finally {
      synchronized (this) {
        done = true;
        notifyAll();
      }
    }
  }
}
