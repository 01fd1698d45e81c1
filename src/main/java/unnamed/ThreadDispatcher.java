package unnamed;

public final class ThreadDispatcher extends kotlinx.coroutines.EventLoopImplBase {
    public final Thread thread;

    public ThreadDispatcher(Thread thread) {
        super();
        this.thread = thread;
    }

    /**
     * Always returns the thread given to the constructor.
     */
    @Override
    public Thread getThread() {
        return this.thread;
    }
}
