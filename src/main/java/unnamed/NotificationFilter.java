/*
 * Declares one method that returns a StringBuilder marked @NotNull.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface NotificationFilter {
    @NotNull
    StringBuilder recentUninteractedWithNotificationsWhere();
}
