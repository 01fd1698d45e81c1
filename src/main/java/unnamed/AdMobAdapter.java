/*
 * Adapts the Google Mobile Ads SDK to the ad-network adapter contract. isSupported gates use on
 * manifest setup and on the SDK classes being present, and initialize starts the SDK. createAd
 * maps each requested ad format to a banner, interstitial or rewarded holder, and getVersion
 * reports the SDK version found at runtime.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.text.TextUtils;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VersionInfo;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import io.bidmachine.AdsFormat;

public class AdMobAdapter extends AdNetworkAdapter {
    public AdMobAdapter() {
        super(21, new Version(23, 0, 0));
    }

    /**
     * Reads a static field of AdManagerAdView only to touch the class; any Exception raised while
     * doing so makes it report false.
     */
    private boolean canLoadAdManager() {
        try {
            int i = AdManagerAdView.b;
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Looks up the app's manifest meta-data. It gives false when there is no meta-data bundle,
     * when the ads application id entry is absent or empty, or when the lookup throws, for example
     * on an unknown package name.
     */
    private boolean hasApplicationId(Context context) {
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            BaseBundle bundle = applicationInfo.metaData;
            if (bundle == null) {
                return false;
            }
            return !TextUtils.isEmpty(bundle.getString("com.google.android.gms.ads.APPLICATION_ID"));
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean isSupported(Context context) {
        // The id check runs first and short-circuits the class probe.
        return hasApplicationId(context) && canLoadAdManager();
    }

    @Override
    public AdHolder createAd(AdContext adContext, AdsFormat adsFormat, AdConfig2 adConfig) {
        // Banner and Banner_320x50 break out of the switch and fall through to the standard-size
        // banner below. The larger banners return early with their own AdSize, and any format not
        // listed gets null.
        switch (adsFormat) {
            case Banner:
                break;
            case Banner_320x50:
                break;
            case Banner_728x90:
                return new BannerAd2(adContext, adsFormat, adConfig, AdSize.LEADERBOARD);
            case Banner_300x250:
                return new BannerAd2(adContext, adsFormat, adConfig, AdSize.MEDIUM_RECTANGLE);
            case Interstitial:
            case InterstitialStatic:
            case InterstitialVideo:
                return new InterstitialAd2(adContext, adsFormat, adConfig);
            case Rewarded:
            case RewardedStatic:
            case RewardedVideo:
                return new RewardedAd2(adContext, adsFormat, adConfig);
            default:
                return null;
        }
        return new BannerAd2(adContext, adsFormat, adConfig, AdSize.BANNER);
    }

    @Override
    public Version getVersion() {
        // Asks the linked SDK at call time, separately from the fixed Version passed to the
        // constructor.
        VersionInfo versionInfo = MobileAds.getVersion();
        return new Version(versionInfo.getMajorVersion(), versionInfo.getMinorVersion(), versionInfo.getMicroVersion());
    }

    @Override
    public void initialize(Context context) {
        MobileAds.initialize(context);
    }
}
