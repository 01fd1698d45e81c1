package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendableTask {

    interface Factory {
        SuspendableTask create(AudioSinkState audioSinkState, Scope channel, Dispatcher2 scheduler);
    }

    /**
     * Suspending call in continuation-passing form. The caller's continuation is resumed with the
     * result.
     */
    Object awaitResult(Continuation continuation);
}
