/*
 * Abstract base with no behaviour of its own; its constructor passes its five arguments unchanged
 * to AbstractInternalAdShower.
 */
package unnamed;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

public abstract class BaseAdUnitLoader extends AbstractInternalAdShower {

    public BaseAdUnitLoader(
            s8f adapterTracker,
            v4m lifecycleController,
            AdsFormat format,
            Waterfall.Configuration.AdUnit adUnit,
            rub adUnitListener) {
        super(adapterTracker, lifecycleController, format, adUnit, adUnitListener);
    }
}
