/*
 * Callback contract for message events: every method but onInAppMessageDismissed takes a non-null
 * message id, and getInfluences returns a non-null list of Influence values.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface InfluenceListener {
    @NotNull
    List<Influence> getInfluences();

    void onDirectInfluenceFromIAM(@NotNull String messageId);

    void onInAppMessageDisplayed(@NotNull String messageId);

    void onInAppMessageDismissed();

    void onNotificationReceived(@NotNull String messageId);

    void onDirectInfluenceFromNotification(@NotNull String messageId);
}
