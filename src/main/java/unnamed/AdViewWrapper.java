/*
 * Banner ad view whose createAd hook builds a fresh BannerAd bound to the supplied context.
 */
package unnamed;

import android.content.Context;

import io.bidmachine.AdView;

public class AdViewWrapper extends AdView {
    public AdViewWrapper(Context context) {
        super(context);
    }

    @Override
    public BannerAd createAd(Context context) {
        return new BannerAd(context);
    }

}
