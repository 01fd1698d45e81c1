/*
 * Callback contract for message lifecycle events: before and after display, before and after
 * dismissal, page changes, and actions taken on a message or its preview, with every argument
 * marked non-null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface MessageListener2 {
    void onMessageActionOccurredOnMessage(@NotNull MessageData message, @NotNull MessageActionData action);

    void onMessageActionOccurredOnPreview(@NotNull MessageData message, @NotNull MessageActionData button);

    void onMessageWasDismissed(@NotNull MessageData message);

    void onMessageWasDisplayed(@NotNull MessageData message);

    void onMessageWillDismiss(@NotNull MessageData message);

    void onMessageWillDisplay(@NotNull MessageData message);

    void onMessagePageChanged(@NotNull MessageData message, @NotNull MessagePageData page);
}
