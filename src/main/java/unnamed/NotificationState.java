package unnamed;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Notification state injected into the home screen; the home screen stores it without calling it. */
@Singleton
public class NotificationState {
    @Inject
    public NotificationState() {
    }
}
