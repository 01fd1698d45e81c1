/*
 * Passes a value from wake to a caller of waitForWake through one private channel. waitForWake
 * hands its continuation to the channel, and wake offers a value to the same channel. When
 * ChannelResult.j flags the result, wake throws with the cause taken from ChannelResult.e.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class WaiterWithValue {

    @NotNull
    private final Channel channel = ChannelKt.b(-1, null, null, 6, null);

    @Nullable
    public final Object waitForWake(@NotNull Continuation<Object> continuation) {
        return this.channel.l(continuation);
    }

    public final void wake(Object value) {
        try {
            Object result = this.channel.g(value);
            if (ChannelResult.j(result)) {
                throw new Exception("WaiterWithValue.wait failed", ChannelResult.e(result));
            }
        } catch (Throwable thrown) {
            // This also catches the Exception thrown just above, so every throwable leaves through
            // rethrow$.
            throw rethrow$(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so the original throwable, even a checked one,
        // propagates unchanged. The RuntimeException return type lets the caller write throw in
        // front of the call.
        throw (T) thrown;
    }
}
