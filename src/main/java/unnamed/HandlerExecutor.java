package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

/*
 * This class lets you run Runnables with an Executor, using a Handler for scheduling.
 */
public final class HandlerExecutor implements Executor {

    public final Handler handler;

    public HandlerExecutor(final Handler handler) {
        if (handler == null) {
            throw new NullPointerException("handler");
        }
        this.handler = handler;
    }

    @Override
    public void execute(final Runnable command) {
        if (command == null) {
            throw new NullPointerException("command");
        }
        // post returns false when the command was not queued. lm8.a then receives the handler and
        // the message.
        if (!handler.post(command)) {
            lm8.a(handler, " is shutting down");
        }
    }
}
