// Stand-in for OneSignal's notification interface; only the members the copied code calls.
package unnamed;

public interface BaseNotification {
    String getRawPayload(); int getAndroidNotificationId(); String getGroupKey(); String getGroupMessage(); String getNotificationId();
    java.util.List getGroupedNotifications(); String getTitle(); String getBody(); org.json.JSONObject getAdditionalData();
    String getSmallIcon(); String getLargeIcon(); String getBigPicture(); String getSmallIconAccentColor(); String getLaunchURL();
    String getSound(); String getLedColor(); int getLockScreenVisibility(); String getFromProjectNumber(); String getCollapseId();
    int getPriority(); BackgroundImageLayout getBackgroundImageLayout(); java.util.List getActionButtons(); String getTemplateName();
    String getTemplateId(); int getTtl(); long getSentTime();
}
