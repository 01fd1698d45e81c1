/*
 * Receives native ad events from the MAX SDK for four details screens. Clicks and successful loads
 * are logged at debug level, and failures are logged with the ad unit id and the error. A loaded
 * ad view is placed into the matching screen's container. All four bindings are held, but each
 * load touches only the one whose activity class matches.
 */
package unnamed;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.seldetia.ui.animes.AnimeDetailsActivity;
import com.seldetia.ui.moviedetails.MovieDetailsActivity;
import com.seldetia.ui.seriedetails.SerieDetailsActivity;
import com.seldetia.ui.streaming.StreamingetailsActivity;

public class NativeAdLoaderListener extends MaxNativeAdListener {
    public final Activity activity;
    public final DetailsScreenBinding movieBinding;
    public final SerieDetailsBinding serieBinding;
    public final AnimeDetailsBinding animeBinding;
    public final StreamingDetailsBinding streamingBinding;

    public NativeAdLoaderListener(Activity activity, DetailsScreenBinding movieBinding, SerieDetailsBinding serieBinding,
                                  AnimeDetailsBinding animeBinding, StreamingDetailsBinding streamingBinding) {
        this.activity = activity;
        this.movieBinding = movieBinding;
        this.serieBinding = serieBinding;
        this.animeBinding = animeBinding;
        this.streamingBinding = streamingBinding;
    }

    @Override public void onNativeAdClicked(final MaxAd ad) {
        Logger3.debug("MaxNativeAd", "Ad clicked");
    }

    @Override public void onNativeAdLoadFailed(final String adUnitId, final MaxError error)
    {
        // For example, unit "u1" with error message "m" and code 5 logs: Failed to load ad. Unit
        // ID: 'u1', Error: m (Code: 5).
        Logger3.error("MaxNativeAd", "Failed to load ad. Unit ID: '" + adUnitId + "', Error: " + error.getMessage() + " (Code: " + error.getCode() + ")");
    }

    @Override public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad)
    {
        Logger3.debug("MaxNativeAd", "Ad loaded successfully");

        // Clearing the container first makes a repeated load replace the previous ad instead of
        // stacking views. An activity of any other class leaves nativeAdView unattached.
        if (activity instanceof MovieDetailsActivity) {
            movieBinding.errorFrame.removeAllViews();
            movieBinding.errorFrame.addView(nativeAdView);
        }else if (activity instanceof SerieDetailsActivity) {
            serieBinding.frameLayout1.removeAllViews();
            serieBinding.frameLayout1.addView(nativeAdView);
        }else if (activity instanceof AnimeDetailsActivity) {
            animeBinding.adContainer.removeAllViews();
            animeBinding.adContainer.addView(nativeAdView);
        }else if (activity instanceof StreamingetailsActivity) {
            streamingBinding.topFrame.removeAllViews();
            streamingBinding.topFrame.addView(nativeAdView);
        }
    }

}
