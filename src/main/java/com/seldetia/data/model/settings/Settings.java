package com.seldetia.data.model.settings;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class Settings {
    @SerializedName("ad_banner")
    private int adBanner;

    @SerializedName("ad_face_audience_banner")
    private int adFaceAudienceBanner;

    @SerializedName("ad_face_audience_interstitial")
    private int adFaceAudienceInterstitial;

    @SerializedName("ad_face_audience_native")
    private int adFaceAudienceNative;

    @SerializedName("ad_interstitial")
    private int adInterstitial;

    @SerializedName("ad_unit_id_appodeal_rewarded")
    private String adUnitIdAppodealRewarded;

    @SerializedName("ad_unit_id_banner")
    private String adUnitIdBanner;

    @SerializedName("ad_unit_id_facebook_banner_audience")
    private String adUnitIdFacebookBannerAudience;

    @SerializedName("ad_unit_id_facebook_interstitial_audience")
    private String adUnitIdFacebookInterstitialAudience;

    @SerializedName("ad_unit_id_facebook_native_audience")
    private String adUnitIdFacebookNativeAudience;

    @SerializedName("ad_unit_id_facebook_rewarded")
    private String adUnitIdFacebookRewarded;

    @SerializedName("ad_unit_id_interstitial")
    private String adUnitIdInterstitial;

    @SerializedName("ad_unit_id_native")
    private String adUnitIdNative;

    @SerializedName("ad_unit_id_native_enable")
    private int adUnitIdNativeEnable;

    @SerializedName("ad_unit_id_rewarded")
    private String adUnitIdRewarded;

    @SerializedName("api_key")
    private String apiKey;

    @SerializedName("app_name")
    private String appName;

    @SerializedName("applovin_interstitial")
    private int applovinInterstitial;

    @SerializedName("applovin_interstitial_unitid")
    private String applovinInterstitialUnitid;

    @SerializedName("applovin_native_unitid")
    private String applovinNativeUnitid;

    @SerializedName("applovin_reward_unitid")
    private String applovinRewardUnitid;

    @SerializedName("applovin_banner")
    private int applovin_banner;

    @SerializedName("applovin_native")
    private int applovin_native;

    @SerializedName("appodeal_interstitial")
    private int appodealInterstitial;

    @SerializedName("default_native_network")
    private String defaultNativeNetwork;

    @SerializedName("default_rewarded_network_ads")
    private String defaultRewardedNetworkAds;

    @SerializedName("device_management")
    private int deviceManagement;

    @SerializedName("enable_download")
    private int enableDownload;

    @SerializedName("ironsource_app_key")
    private String ironsourceAppKey;

    @SerializedName("ironsource_interstitial")
    private int ironsourceInterstitial;

    @SerializedName("ironsource_interstitial_placement_name")
    private String ironsourceInterstitialPlacementName;

    @SerializedName("ironsource_native")
    private int ironsourceNative;

    @SerializedName("ironsource_native_placement_name")
    private String ironsourceNativePlacementName;

    @SerializedName("ironsource_reward_placement_name")
    private String ironsourceRewardPlacementName;

    @SerializedName("latest_version")
    private String latestVersion;

    @SerializedName("library_native_ads")
    private int libraryNativeAds;

    @SerializedName("onesignal_app_id")
    private String onesignalAppId;

    @SerializedName("root_detection")
    private int rootDetection;

    @SerializedName("unity_game_id")
    private String unityGameId;

    @SerializedName("unity_interstitial_placement_id")
    private String unityInterstitialPlacementId;

    @SerializedName("unity_reward_placement_id")
    private String unityRewardPlacementId;

    @SerializedName("unityads_banner")
    private int unityadsBanner;

    @SerializedName("unityads_interstitial")
    private int unityadsInterstitial;

    @SerializedName("vpn")
    private int vpn;

    @SerializedName("vpn_block_api_calls")
    private int vpnBlockApiCalls;

    @SerializedName("vpn_block_medium_risk")
    private int vpnBlockMediumRisk;

    @SerializedName("vpn_block_playback")
    private int vpnBlockPlayback;

    @SerializedName("vpn_check_backend")
    private int vpnCheckBackend;

    @SerializedName("vpn_detection_enabled")
    private int vpnDetectionEnabled;

    @SerializedName("vpn_high_risk_score")
    private int vpnHighRiskScore;

    @SerializedName("vpn_medium_risk_score")
    private int vpnMediumRiskScore;

    @SerializedName("vpn_package_names")
    private List<String> vpnPackageNames;

    @SerializedName("vpn_show_warning")
    private int vpnShowWarning;

    @SerializedName("vungle_appid")
    private String vungleAppid;

    @SerializedName("vungle_banner")
    private int vungleBanner;

    @SerializedName("vungle_interstitial")
    private int vungleInterstitial;

    @SerializedName("vungle_interstitial_placement_name")
    private String vungleInterstitialPlacementName;

    @SerializedName("vungle_reward_placement_name")
    private String vungleRewardPlacementName;

    @SerializedName("wach_ads_to_unlock")
    private int wachAdsToUnlock;

    @SerializedName("wach_ads_to_unlock_player")
    private int wachAdsToUnlockPlayer;

    @SerializedName("zenvovel_appid")
    private String zenvovelAppid;

    @SerializedName("zenvovel_banner_enable")
    private int zenvovelBannerEnable;

    @SerializedName("zenvovel_banner_unitid")
    private String zenvovelBannerUnitid;

    @SerializedName("zenvovel_interstitial")
    private int zenvovelInterstitial;

    @SerializedName("zenvovel_placement_unit_id")
    private String zenvovelPlacementUnitId;

    @SerializedName("zenvovel_reward_unitid")
    private String zenvovelRewardUnitid;

    public int getAdBanner() {
        return adBanner;
    }

    public void setAdBanner(int adBanner) {
        this.adBanner = adBanner;
    }

    public int getAdFaceAudienceBanner() {
        return adFaceAudienceBanner;
    }

    public void setAdFaceAudienceBanner(int adFaceAudienceBanner) {
        this.adFaceAudienceBanner = adFaceAudienceBanner;
    }

    public int getAdFaceAudienceInterstitial() {
        return adFaceAudienceInterstitial;
    }

    public void setAdFaceAudienceInterstitial(int adFaceAudienceInterstitial) {
        this.adFaceAudienceInterstitial = adFaceAudienceInterstitial;
    }

    public int getAdFaceAudienceNative() {
        return adFaceAudienceNative;
    }

    public void setAdFaceAudienceNative(int adFaceAudienceNative) {
        this.adFaceAudienceNative = adFaceAudienceNative;
    }

    public int getAdInterstitial() {
        return adInterstitial;
    }

    public void setAdInterstitial(int adInterstitial) {
        this.adInterstitial = adInterstitial;
    }

    public String getAdUnitIdAppodealRewarded() {
        return adUnitIdAppodealRewarded;
    }

    public void setAdUnitIdAppodealRewarded(String adUnitIdAppodealRewarded) {
        this.adUnitIdAppodealRewarded = adUnitIdAppodealRewarded;
    }

    public String getAdUnitIdBanner() {
        return adUnitIdBanner;
    }

    public void setAdUnitIdBanner(String adUnitIdBanner) {
        this.adUnitIdBanner = adUnitIdBanner;
    }

    public String getAdUnitIdFacebookBannerAudience() {
        return adUnitIdFacebookBannerAudience;
    }

    public void setAdUnitIdFacebookBannerAudience(String adUnitIdFacebookBannerAudience) {
        this.adUnitIdFacebookBannerAudience = adUnitIdFacebookBannerAudience;
    }

    public String getAdUnitIdFacebookInterstitialAudience() {
        return adUnitIdFacebookInterstitialAudience;
    }

    public void setAdUnitIdFacebookInterstitialAudience(String adUnitIdFacebookInterstitialAudience) {
        this.adUnitIdFacebookInterstitialAudience = adUnitIdFacebookInterstitialAudience;
    }

    public String getAdUnitIdFacebookNativeAudience() {
        return adUnitIdFacebookNativeAudience;
    }

    public void setAdUnitIdFacebookNativeAudience(String adUnitIdFacebookNativeAudience) {
        this.adUnitIdFacebookNativeAudience = adUnitIdFacebookNativeAudience;
    }

    public String getAdUnitIdFacebookRewarded() {
        return adUnitIdFacebookRewarded;
    }

    public void setAdUnitIdFacebookRewarded(String adUnitIdFacebookRewarded) {
        this.adUnitIdFacebookRewarded = adUnitIdFacebookRewarded;
    }

    public String getAdUnitIdInterstitial() {
        return adUnitIdInterstitial;
    }

    public void setAdUnitIdInterstitial(String adUnitIdInterstitial) {
        this.adUnitIdInterstitial = adUnitIdInterstitial;
    }

    public String getAdUnitIdNative() {
        return adUnitIdNative;
    }

    public void setAdUnitIdNative(String adUnitIdNative) {
        this.adUnitIdNative = adUnitIdNative;
    }

    public int getAdUnitIdNativeEnable() {
        return adUnitIdNativeEnable;
    }

    public void setAdUnitIdNativeEnable(int adUnitIdNativeEnable) {
        this.adUnitIdNativeEnable = adUnitIdNativeEnable;
    }

    public String getAdUnitIdRewarded() {
        return adUnitIdRewarded;
    }

    public void setAdUnitIdRewarded(String adUnitIdRewarded) {
        this.adUnitIdRewarded = adUnitIdRewarded;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public int getApplovinInterstitial() {
        return applovinInterstitial;
    }

    public void setApplovinInterstitial(int applovinInterstitial) {
        this.applovinInterstitial = applovinInterstitial;
    }

    public String getApplovinInterstitialUnitid() {
        return applovinInterstitialUnitid;
    }

    public void setApplovinInterstitialUnitid(String applovinInterstitialUnitid) {
        this.applovinInterstitialUnitid = applovinInterstitialUnitid;
    }

    public String getApplovinNativeUnitid() {
        return applovinNativeUnitid;
    }

    public void setApplovinNativeUnitid(String applovinNativeUnitid) {
        this.applovinNativeUnitid = applovinNativeUnitid;
    }

    public String getApplovinRewardUnitid() {
        return applovinRewardUnitid;
    }

    public void setApplovinRewardUnitid(String applovinRewardUnitid) {
        this.applovinRewardUnitid = applovinRewardUnitid;
    }

    public int getApplovin_banner() {
        return applovin_banner;
    }

    public void setApplovin_banner(int applovin_banner) {
        this.applovin_banner = applovin_banner;
    }

    public int getApplovin_native() {
        return applovin_native;
    }

    public void setApplovin_native(int applovin_native) {
        this.applovin_native = applovin_native;
    }

    public int getAppodealInterstitial() {
        return appodealInterstitial;
    }

    public void setAppodealInterstitial(int appodealInterstitial) {
        this.appodealInterstitial = appodealInterstitial;
    }

    public String getDefaultNativeNetwork() {
        return defaultNativeNetwork;
    }

    public void setDefaultNativeNetwork(String defaultNativeNetwork) {
        this.defaultNativeNetwork = defaultNativeNetwork;
    }

    public String getDefaultRewardedNetworkAds() {
        return defaultRewardedNetworkAds;
    }

    public void setDefaultRewardedNetworkAds(String defaultRewardedNetworkAds) {
        this.defaultRewardedNetworkAds = defaultRewardedNetworkAds;
    }

    public int getDeviceManagement() {
        return deviceManagement;
    }

    public void setDeviceManagement(int deviceManagement) {
        this.deviceManagement = deviceManagement;
    }

    public int getEnableDownload() {
        return enableDownload;
    }

    public void setEnableDownload(int enableDownload) {
        this.enableDownload = enableDownload;
    }

    public String getIronsourceAppKey() {
        return ironsourceAppKey;
    }

    public void setIronsourceAppKey(String ironsourceAppKey) {
        this.ironsourceAppKey = ironsourceAppKey;
    }

    public int getIronsourceInterstitial() {
        return ironsourceInterstitial;
    }

    public void setIronsourceInterstitial(int ironsourceInterstitial) {
        this.ironsourceInterstitial = ironsourceInterstitial;
    }

    public String getIronsourceInterstitialPlacementName() {
        return ironsourceInterstitialPlacementName;
    }

    public void setIronsourceInterstitialPlacementName(String ironsourceInterstitialPlacementName) {
        this.ironsourceInterstitialPlacementName = ironsourceInterstitialPlacementName;
    }

    public int getIronsourceNative() {
        return ironsourceNative;
    }

    public void setIronsourceNative(int ironsourceNative) {
        this.ironsourceNative = ironsourceNative;
    }

    public String getIronsourceNativePlacementName() {
        return ironsourceNativePlacementName;
    }

    public void setIronsourceNativePlacementName(String ironsourceNativePlacementName) {
        this.ironsourceNativePlacementName = ironsourceNativePlacementName;
    }

    public String getIronsourceRewardPlacementName() {
        return ironsourceRewardPlacementName;
    }

    public void setIronsourceRewardPlacementName(String ironsourceRewardPlacementName) {
        this.ironsourceRewardPlacementName = ironsourceRewardPlacementName;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public int getLibraryNativeAds() {
        return libraryNativeAds;
    }

    public void setLibraryNativeAds(int libraryNativeAds) {
        this.libraryNativeAds = libraryNativeAds;
    }

    public String getOnesignalAppId() {
        return onesignalAppId;
    }

    public void setOnesignalAppId(String onesignalAppId) {
        this.onesignalAppId = onesignalAppId;
    }

    public int getRootDetection() {
        return rootDetection;
    }

    public void setRootDetection(int rootDetection) {
        this.rootDetection = rootDetection;
    }

    public String getUnityGameId() {
        return unityGameId;
    }

    public void setUnityGameId(String unityGameId) {
        this.unityGameId = unityGameId;
    }

    public String getUnityInterstitialPlacementId() {
        return unityInterstitialPlacementId;
    }

    public void setUnityInterstitialPlacementId(String unityInterstitialPlacementId) {
        this.unityInterstitialPlacementId = unityInterstitialPlacementId;
    }

    public String getUnityRewardPlacementId() {
        return unityRewardPlacementId;
    }

    public void setUnityRewardPlacementId(String unityRewardPlacementId) {
        this.unityRewardPlacementId = unityRewardPlacementId;
    }

    public int getUnityadsBanner() {
        return unityadsBanner;
    }

    public void setUnityadsBanner(int unityadsBanner) {
        this.unityadsBanner = unityadsBanner;
    }

    public int getUnityadsInterstitial() {
        return unityadsInterstitial;
    }

    public void setUnityadsInterstitial(int unityadsInterstitial) {
        this.unityadsInterstitial = unityadsInterstitial;
    }

    public int getVpn() {
        return vpn;
    }

    public void setVpn(int vpn) {
        this.vpn = vpn;
    }

    public int getVpnBlockApiCalls() {
        return vpnBlockApiCalls;
    }

    public void setVpnBlockApiCalls(int vpnBlockApiCalls) {
        this.vpnBlockApiCalls = vpnBlockApiCalls;
    }

    public int getVpnBlockMediumRisk() {
        return vpnBlockMediumRisk;
    }

    public void setVpnBlockMediumRisk(int vpnBlockMediumRisk) {
        this.vpnBlockMediumRisk = vpnBlockMediumRisk;
    }

    public int getVpnBlockPlayback() {
        return vpnBlockPlayback;
    }

    public void setVpnBlockPlayback(int vpnBlockPlayback) {
        this.vpnBlockPlayback = vpnBlockPlayback;
    }

    public int getVpnCheckBackend() {
        return vpnCheckBackend;
    }

    public void setVpnCheckBackend(int vpnCheckBackend) {
        this.vpnCheckBackend = vpnCheckBackend;
    }

    public int getVpnDetectionEnabled() {
        return vpnDetectionEnabled;
    }

    public void setVpnDetectionEnabled(int vpnDetectionEnabled) {
        this.vpnDetectionEnabled = vpnDetectionEnabled;
    }

    public int getVpnHighRiskScore() {
        return vpnHighRiskScore;
    }

    public void setVpnHighRiskScore(int vpnHighRiskScore) {
        this.vpnHighRiskScore = vpnHighRiskScore;
    }

    public int getVpnMediumRiskScore() {
        return vpnMediumRiskScore;
    }

    public void setVpnMediumRiskScore(int vpnMediumRiskScore) {
        this.vpnMediumRiskScore = vpnMediumRiskScore;
    }

    public List<String> getVpnPackageNames() {
        return vpnPackageNames;
    }

    public void setVpnPackageNames(List<String> vpnPackageNames) {
        this.vpnPackageNames = vpnPackageNames;
    }

    public int getVpnShowWarning() {
        return vpnShowWarning;
    }

    public void setVpnShowWarning(int vpnShowWarning) {
        this.vpnShowWarning = vpnShowWarning;
    }

    public String getVungleAppid() {
        return vungleAppid;
    }

    public void setVungleAppid(String vungleAppid) {
        this.vungleAppid = vungleAppid;
    }

    public int getVungleBanner() {
        return vungleBanner;
    }

    public void setVungleBanner(int vungleBanner) {
        this.vungleBanner = vungleBanner;
    }

    public int getVungleInterstitial() {
        return vungleInterstitial;
    }

    public void setVungleInterstitial(int vungleInterstitial) {
        this.vungleInterstitial = vungleInterstitial;
    }

    public String getVungleInterstitialPlacementName() {
        return vungleInterstitialPlacementName;
    }

    public void setVungleInterstitialPlacementName(String vungleInterstitialPlacementName) {
        this.vungleInterstitialPlacementName = vungleInterstitialPlacementName;
    }

    public String getVungleRewardPlacementName() {
        return vungleRewardPlacementName;
    }

    public void setVungleRewardPlacementName(String vungleRewardPlacementName) {
        this.vungleRewardPlacementName = vungleRewardPlacementName;
    }

    public int getWachAdsToUnlock() {
        return wachAdsToUnlock;
    }

    public void setWachAdsToUnlock(int wachAdsToUnlock) {
        this.wachAdsToUnlock = wachAdsToUnlock;
    }

    public int getWachAdsToUnlockPlayer() {
        return wachAdsToUnlockPlayer;
    }

    public void setWachAdsToUnlockPlayer(int wachAdsToUnlockPlayer) {
        this.wachAdsToUnlockPlayer = wachAdsToUnlockPlayer;
    }

    public String getZenvovelAppid() {
        return zenvovelAppid;
    }

    public void setZenvovelAppid(String zenvovelAppid) {
        this.zenvovelAppid = zenvovelAppid;
    }

    public int getZenvovelBannerEnable() {
        return zenvovelBannerEnable;
    }

    public void setZenvovelBannerEnable(int zenvovelBannerEnable) {
        this.zenvovelBannerEnable = zenvovelBannerEnable;
    }

    public String getZenvovelBannerUnitid() {
        return zenvovelBannerUnitid;
    }

    public void setZenvovelBannerUnitid(String zenvovelBannerUnitid) {
        this.zenvovelBannerUnitid = zenvovelBannerUnitid;
    }

    public int getZenvovelInterstitial() {
        return zenvovelInterstitial;
    }

    public void setZenvovelInterstitial(int zenvovelInterstitial) {
        this.zenvovelInterstitial = zenvovelInterstitial;
    }

    public String getZenvovelPlacementUnitId() {
        return zenvovelPlacementUnitId;
    }

    public void setZenvovelPlacementUnitId(String zenvovelPlacementUnitId) {
        this.zenvovelPlacementUnitId = zenvovelPlacementUnitId;
    }

    public String getZenvovelRewardUnitid() {
        return zenvovelRewardUnitid;
    }

    public void setZenvovelRewardUnitid(String zenvovelRewardUnitid) {
        this.zenvovelRewardUnitid = zenvovelRewardUnitid;
    }
}
