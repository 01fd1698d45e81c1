/*
 * Callbacks from a VAST ad activity: tracked events with their click tracker and URL, skip,
 * finish, render completion and mute changes. Each one carries the placement it concerns.
 */
package unnamed;

import io.bidmachine.iab.vast.activity.VastActivity;

public interface VastAdListener {

    void onEventFired(VastActivity activity,
                      PaymentEvent placement,
                      ClickTracker vastClickTracker,
                      String clickUrl);

    void onAdSkipped(VastActivity activity,
                     PaymentEvent placement);

    void onAdFinished(VastActivity activity,
                      PaymentEvent placement);

    void onRenderCompleted(PaymentEvent placement,
                           RenderInfo renderInfo);

    void onMuteChanged(VastActivity activity,
                       PaymentEvent placement,
                       boolean isMuted);

}
