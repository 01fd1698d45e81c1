/*
 * Sends named outcome events, optionally with a float value, unique per name, or marking a session
 * end with a long. Each method follows Kotlin's continuation-passing form and delivers an
 * OutcomeResult through the Continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OutcomeSender {

    @Nullable
    Object sendOutcomeEvent(@NotNull final String s, @NotNull final Continuation<? super OutcomeResult> continuation);

    @Nullable
    Object sendOutcomeEventWithValue(@NotNull final String s, final float f, @NotNull final Continuation<? super OutcomeResult> continuation);

    @Nullable
    Object sendSessionEndOutcomeEvent(final long l, @NotNull final Continuation<? super OutcomeResult> continuation);

    @Nullable
    Object sendUniqueOutcomeEvent(@NotNull final String s, @NotNull final Continuation<? super OutcomeResult> continuation);

}
