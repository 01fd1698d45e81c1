package unnamed;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Subscription state injected into the home screen; the home screen stores it without calling it. */
@Singleton
public class SubscriptionState {
    @Inject
    public SubscriptionState() {
    }
}
