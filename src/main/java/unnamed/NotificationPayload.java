/*
 * Restates the notification getters inherited from BaseNotification with nullability annotations,
 * and adds display().
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public interface NotificationPayload extends BaseNotification {
    @Override
    @NotNull
    String getRawPayload();

    @Override
    int getAndroidNotificationId();

    @Override
    @Nullable
    String getGroupKey();

    @Override
    @Nullable
    String getGroupMessage();

    @Override
    @Nullable
    String getNotificationId();

    @Override
    @Nullable
    List getGroupedNotifications();

    @Override
    @Nullable
    String getTitle();

    @Override
    @Nullable
    String getBody();

    @Override
    @Nullable
    JSONObject getAdditionalData();

    @Override
    @Nullable
    String getSmallIcon();

    @Override
    @Nullable
    String getLargeIcon();

    @Override
    @Nullable
    String getBigPicture();

    @Override
    @Nullable
    String getSmallIconAccentColor();

    @Override
    @Nullable
    String getLaunchURL();

    @Override
    @Nullable
    String getSound();

    @Override
    @Nullable
    String getLedColor();

    @Override
    int getLockScreenVisibility();

    @Override
    @Nullable
    String getFromProjectNumber();

    @Override
    @Nullable
    String getCollapseId();

    @Override
    int getPriority();

    @Override
    @Nullable
    BackgroundImageLayout getBackgroundImageLayout();

    @Override
    @Nullable
    List getActionButtons();

    @Override
    @Nullable
    String getTemplateName();

    @Override
    @Nullable
    String getTemplateId();

    @Override
    int getTtl();

    @Override
    long getSentTime();

    /**
     * display is the one member that doesn't override BaseNotification; how a notification is
     * shown is left to the implementer.
     */
    void display();
}
