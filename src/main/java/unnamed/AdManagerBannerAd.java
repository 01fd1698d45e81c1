/*
 * Wraps an Ad Manager banner view of a fixed size. loadAd builds and configures the view, starts
 * the request and gives SDK events to AdLoadListener. The listener reports load results to the
 * load callback, and clicks and impressions to the holder's show callback. getAdView returns null
 * before loadAd and after destroyAd.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import io.bidmachine.AdsFormat;

/**
 * Loads and shows an Ad Manager banner ad of the given size.
 * */
public class AdManagerBannerAd extends BaseAdLoader {
	public final AdSize adSize;
	public AdManagerAdView adView;

	public AdManagerBannerAd(AdContext context, AdsFormat format, AdConfig2 adConfig, AdSize adSize) {
		super(context, format, adConfig);
		this.adSize = adSize;
	}

	@Nullable
	@Override
	public View getAdView() {
		return adView;
	}

	@Override
	public void destroyAd() {
		if (adView != null) {
			adView.destroy();
			adView = null;
		}
	}

	@Override
	public void loadAd(@NonNull Context context, @NonNull AdLoadCallback loadCallback) {
		// Each call creates a fresh view and overwrites adView, so getAdView returns the most
		// recent one.
		adView = new AdManagerAdView(context);
		adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.MATCH_PARENT));
		adView.setAdUnitId(getAdUnitId());
		// This loader is passed as the holder, so the listener reads the show callback when each
		// event fires, not when the load starts.
		adView.setAdListener(new AdLoadListener(this, loadCallback));
		adView.setAdSize(adSize);
		adView.loadAd(AdRequestFactory.build(getRequestParams(), getRequestOptions()));
	}

	public static final class AdLoadListener extends AdListener {
		public final AdHolder adHolder;
		public final AdLoadCallback loadCallback;

		public AdLoadListener(AdHolder adHolder, AdLoadCallback loadCallback) {
			this.adHolder = adHolder;
			this.loadCallback = loadCallback;
		}

		@Override
		public void onAdClicked() {
			// With no show callback set, the click is not reported anywhere.
			AdShowCallback showCallback = adHolder.getShowCallback();
			if (showCallback != null) {
				showCallback.onAdClicked();
			}
		}

		@Override
		public void onAdClosed() {
		}

		@Override
		public void onAdFailedToLoad(LoadAdError error) {
			// The SDK's error code and message are copied into an AdError2 tagged LOAD_ERROR.
			loadCallback.onLoadFailed(adHolder, new AdError2(AdError2.LOAD_ERROR,
				error.getCode(),
				error.getMessage()));
		}

		@Override
		public void onAdImpression() {
			AdShowCallback showCallback = adHolder.getShowCallback();
			if (showCallback != null) {
				showCallback.onAdShown();
			}
		}

		@Override
		public void onAdLoaded() {
			// The holder is marked loaded before the callback runs, so the callback already sees
			// it as loaded.
			adHolder.markLoaded();
			loadCallback.onLoaded(adHolder);
		}

		@Override
		public void onAdOpened() {
		}
	}
}
