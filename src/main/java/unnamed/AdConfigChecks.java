/*
 * Decides from a Settings object which ad networks and ad formats are switched on and have usable
 * identifiers. Every check combines an on/off flag that must equal 1 with isValidValue on the
 * matching identifier. Per-network checks feed the aggregate ones: isAnyInterstitialEnabled ORs
 * the interstitial checks, and the per-network enabled checks add rewarded support through
 * isRewardedAdsEnabled. getDefaultRewardedNetworkName maps the configured default rewarded network
 * onto one canonical lowercase name through matchesNetworkName.
 */
package unnamed;

import android.app.Activity;

import com.seldetia.data.model.settings.Settings;

public abstract class AdConfigChecks {
   /**
    * Treats placeholder text as unset, so null, blank, "null" in any case or exactly "0" all fail.
    * For example, " null " trims to "null" and fails, while "00" passes.
    */
   public static boolean isValidValue(String value) {
      if (value != null) {
         String trimmed = value.trim();
         // The check on "0" compares the whole trimmed string, so only a lone zero is rejected.
         if (!trimmed.isEmpty() && !"null".equalsIgnoreCase(trimmed) && !"0".equals(trimmed)) {
            return true;
         }
      }

      return false;
   }

   public static boolean isInterstitialAdEnabled(Settings settings) {
      return settings.getAdInterstitial() == 1 && isValidValue(settings.getAdUnitIdInterstitial());
   }

   public static boolean isApplovinEnabled(Settings settings) {
      boolean result;
      // Banner and native flags count here without any unit id check, unlike the other enabled
      // checks.
      if (settings.getApplovin_banner() == 1 || settings.getApplovinInterstitial() == 1 || settings.getApplovin_native() == 1 || isRewardedAdsEnabled(settings) && isDefaultRewardedNetwork(settings, "applovin")) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static boolean isApplovinInterstitialEnabled(Settings settings) {
      return settings.getApplovinInterstitial() == 1 && isValidValue(settings.getApplovinInterstitialUnitid());
   }

   public static boolean isAppodealInterstitialEnabled(Settings settings) {
      return settings.getAppodealInterstitial() == 1 && isValidValue(settings.getAdUnitIdAppodealRewarded());
   }

   public static boolean isFacebookAdEnabled(Settings settings) {
      boolean result;
      // The nested negated conditions fall through to true as soon as any one of interstitial,
      // banner, native or rewarded has its flag (or rewarded mode) plus a valid id.
      if (settings.getAdFaceAudienceInterstitial() != 1 || !isValidValue(settings.getAdUnitIdFacebookInterstitialAudience())) {
         if (settings.getAdFaceAudienceBanner() != 1 || !isValidValue(settings.getAdUnitIdFacebookBannerAudience())) {
            if (settings.getAdFaceAudienceNative() != 1 || !isValidValue(settings.getAdUnitIdFacebookNativeAudience())) {
               if (!isRewardedAdsEnabled(settings) || !isValidValue(settings.getAdUnitIdFacebookRewarded())) {
                  result = false;
                  return result;
               }
            }
         }
      }

      result = true;
      return result;
   }

   /**
    * Type must be non-null because it is the receiver of equalsIgnoreCase; an invalid configured
    * default always yields false.
    */
   public static boolean isDefaultRewardedNetwork(Settings settings, String type) {
      String defaultNetwork = settings.getDefaultRewardedNetworkAds();
      boolean result;
      if (isValidValue(defaultNetwork)) {
         if (type.equalsIgnoreCase(defaultNetwork)) {
            result = true;
            return result;
         }
      }

      result = false;
      return result;
   }

   public static boolean isFacebookInterstitialEnabled(Settings settings) {
      return settings.getAdFaceAudienceInterstitial() == 1 && isValidValue(settings.getAdUnitIdFacebookInterstitialAudience());
   }

   public static boolean isAdmobEnabled(Settings settings) {
      boolean result;
      // False only when none of interstitial, banner, native or rewarded has both its switch and a
      // valid unit id.
      if (!isInterstitialAdEnabled(settings)
         && (settings.getAdBanner() != 1 || !isValidValue(settings.getAdUnitIdBanner()))
         && (settings.getAdUnitIdNativeEnable() != 1 || !isValidValue(settings.getAdUnitIdNative()))
         && (!isRewardedAdsEnabled(settings) || !isValidValue(settings.getAdUnitIdRewarded()))) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   /**
    * Any single configured network is enough; the checks short-circuit in the listed order.
    */
   public static boolean isAnyInterstitialEnabled(Settings settings) {
      boolean result;
      if (isInterstitialAdEnabled(settings)
         || isApplovinInterstitialEnabled(settings)
         || isIronsourceInterstitialEnabled(settings)
         || isUnityInterstitialEnabled(settings)
         || isAppodealInterstitialEnabled(settings)
         || isFacebookInterstitialEnabled(settings)
         || isZenvovelInterstitialEnabled(settings)
         || isVungleInterstitialEnabled(settings)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * Needs three things: the flag, a valid app key and a valid placement name.
    */
   public static boolean isIronsourceInterstitialEnabled(Settings settings) {
      return settings.getIronsourceInterstitial() == 1 && isValidValue(settings.getIronsourceAppKey())
            ? isValidValue(settings.getIronsourceInterstitialPlacementName())
            : false;
   }

   public static boolean isZenvovelInterstitialEnabled(Settings settings) {
      return settings.getZenvovelInterstitial() == 1 && isValidValue(settings.getZenvovelPlacementUnitId());
   }

   public static boolean isUnityInterstitialEnabled(Settings settings) {
      return settings.getUnityadsInterstitial() == 1 && isValidValue(settings.getUnityInterstitialPlacementId());
   }

   public static boolean isVungleInterstitialEnabled(Settings settings) {
      return settings.getVungleInterstitial() == 1 && isValidValue(settings.getVungleAppid()) ? isValidValue(settings.getVungleInterstitialPlacementName()) : false;
   }

   /**
    * Rewarded mode must be on before any per-network id is looked at. Unknown names return false,
    * and a null network throws on toLowerCase.
    */
   public static boolean isRewardedNetworkConfigured(Activity activity, Settings captured, String network) {
      boolean result;
      if (!isRewardedAdsEnabled(captured)) {
         result = false;
      } else {
         // Lowercasing makes the switch case-insensitive, so "UnityAds" reaches the "unityads"
         // case.
         String networkName = network.toLowerCase();
         switch (networkName) {
            case "unityads":
               result = isValidValue(captured.getUnityRewardPlacementId());
               break;
            case "zenvovel":
               result = isValidValue(captured.getZenvovelRewardUnitid());
               break;
            case "ironsource":
               // This network needs its app key as well as its reward placement; the vungle case
               // below follows the same pattern.
               if (isValidValue(captured.getIronsourceAppKey())) {
                  result = isValidValue(captured.getIronsourceRewardPlacementName());
               } else {
                  result = false;
               }
               break;
            case "admob":
               result = isValidValue(captured.getAdUnitIdRewarded());
               break;
            case "facebook":
               result = isValidValue(captured.getAdUnitIdFacebookRewarded());
               break;
            case "applovin":
               result = isValidValue(captured.getApplovinRewardUnitid());
               break;
            case "appodeal":
               result = isValidValue(captured.getAdUnitIdAppodealRewarded());
               break;
            case "vungle":
               if (isValidValue(captured.getVungleAppid())) {
                  result = isValidValue(captured.getVungleRewardPlacementName());
               } else {
                  result = false;
               }
               break;
            default:
               return false;
         }
      }

      return result;
   }

   /**
    * The game id gates every format, so a banner flag of 1 without a valid game id still gives
    * false.
    */
   public static boolean isUnityEnabled(Settings settings) {
      return isValidValue(settings.getUnityGameId())
         && (
            settings.getUnityadsBanner() == 1
               || isUnityInterstitialEnabled(settings)
               || isRewardedAdsEnabled(settings) && isValidValue(settings.getUnityRewardPlacementId())
         );
   }

   public static boolean isVungleEnabled(Settings settings) {
      boolean result;
      // The app id is required for all three formats; the interstitial branch checks it inside
      // isVungleInterstitialEnabled.
      if ((settings.getVungleBanner() != 1 || !isValidValue(settings.getVungleAppid()))
         && !isVungleInterstitialEnabled(settings)
         && (!isRewardedAdsEnabled(settings) || !isValidValue(settings.getVungleAppid()) || !isValidValue(settings.getVungleRewardPlacementName()))) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   /**
    * Either of the two unlock flags turns rewarded ads on for every network check that calls this.
    */
   public static boolean isRewardedAdsEnabled(Settings settings) {
      return settings.getWachAdsToUnlock() == 1 || settings.getWachAdsToUnlockPlayer() == 1;
   }

   /**
    * True when interstitial, banner or rewarded has its switch and the matching valid unit id.
    */
   public static boolean isZenvovelEnabled(Settings settings) {
      boolean result;
      if ((settings.getZenvovelInterstitial() != 1 || !isValidValue(settings.getZenvovelPlacementUnitId()))
         && (settings.getZenvovelBannerEnable() != 1 || !isValidValue(settings.getZenvovelBannerUnitid()))
         && (!isRewardedAdsEnabled(settings) || !isValidValue(settings.getZenvovelRewardUnitid()))) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   /**
    * Accepts either the localized display string from resources or the canonical lowercase name,
    * ignoring case, so a value like "Vungle" matches either way.
    */
   public static boolean matchesNetworkName(Activity activity, String value, int localizedNameId, String canonicalNetwork) {
      boolean result;
      if (isValidValue(value)
         && (activity.getString(localizedNameId).equalsIgnoreCase(value) || canonicalNetwork.equalsIgnoreCase(value))) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * Branches are tried in order and the first match wins; an invalid or unrecognised value falls
    * through to the final fallback.
    */
   public static String getDefaultRewardedNetworkName(Activity activity, Settings settings) {
      String defaultNetwork = settings.getDefaultRewardedNetworkAds();
      if (matchesNetworkName(activity, defaultNetwork, ResourceIds5.applovinName, "applovin")) {
         return "applovin";
      } else if (matchesNetworkName(activity, defaultNetwork, ResourceIds5.vungleName, "vungle")) {
         return "vungle";
      } else if (matchesNetworkName(activity, defaultNetwork, ResourceIds5.ironsourceName, "ironsource")) {
         return "ironsource";
      } else if (matchesNetworkName(activity, defaultNetwork, ResourceIds5.unityadsName, "unityads")) {
         return "unityads";
      } else if (matchesNetworkName(activity, defaultNetwork, ResourceIds5.appodealName, "appodeal")) {
         return "appodeal";
      } else if (matchesNetworkName(activity, defaultNetwork, ResourceIds5.facebookName, "facebook")) {
         return "facebook";
      } else {
         // Both outcomes of the last test return the same name, so any unmatched value still ends
         // as that fallback.
         return matchesNetworkName(activity, defaultNetwork, ResourceIds5.zenvovelName, "zenvovel")
            ? "zenvovel"
            : (matchesNetworkName(activity, defaultNetwork, ResourceIds5.admobName, "admob") ? "admob" : "admob");
      }
   }
}
