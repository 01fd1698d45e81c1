/*
 * Shows an ad through a subclass. showAd hands a task to ern.U, and that task marks the event as
 * Showing with B and then calls doShow. A throwable from either step is logged and reported to the
 * listener as a show failure, so it never propagates out of the task.
 */
package unnamed;

import android.app.Activity;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

public abstract class AbstractInternalAdShower extends AdEvent2 {

    public AbstractInternalAdShower(s8f transport, v4m partner, AdsFormat format, Waterfall.Configuration.AdUnit
adUnit, rub lineItem)
    {
        super(transport, partner, format, adUnit, lineItem);
    }

    public final void showAd(Activity activity, InterstitialShowListener listener)
    {
        ern.U(() -> {
            try
            {
                // The state is set before doShow runs, so it already reads Showing if doShow
                // throws.
                AbstractInternalAdShower.this.B(AdEvent2.a.Showing);
                doShow(activity, listener);
            }
            catch (Throwable t)
            {
                Logger6.logThrowable(t);
                listener.onAdShowFailed(AdError2.l("Exception showing InternalAd object", t));
            }
        });
    }

    public abstract void doShow(Activity activity, InterstitialShowListener listener);
}
