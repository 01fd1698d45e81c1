package com.zenvovel.ads

import android.content.Context
import com.google.gson.annotations.SerializedName

/** The fields every request to the ad server carries (BaseRequestFactory fills them). */
open class ActivityLogRequest {
    @SerializedName("assetKey") var assetKey: String? = null
    @SerializedName("zenvovelId") var zenvovelId: String? = null
    @SerializedName("identifierId") var identifierId: String? = null
    @SerializedName("identifierType") var identifierType: com.zenvovel.ads.identifier.IdentifierType? = null
}

/** A request that also carries the collected device data (DataRequestFactory fills it). */
open class DataCollectionTarget : ActivityLogRequest() {
    @SerializedName("app") internal var clientInfo: AppInfo2? = null
    @SerializedName("battery") internal var simInfo: SimInfo? = null
    @SerializedName("screen") internal var screenInfo: ScreenInfo? = null
    @SerializedName("consent") internal var consent: com.zenvovel.ads.consent.models.ConsentData? = null
    @SerializedName("cells") internal var networkInfo: List<CellData>? = null
    @SerializedName("device") internal var deviceInfo: DeviceInfo? = null
    @SerializedName("location") internal var userLocation: UserLocation? = null
    @SerializedName("locale") internal var localeInfo: LocaleInfo? = null
    @SerializedName("network") internal var appInfo: NetworkInfo? = null
    @SerializedName("user") internal var userInfo: UserData? = null
    @SerializedName("installedApps") internal var installedApps: List<String>? = null
}

/** Body of sdk/config. */
class ConfigRequest : DataCollectionTarget() {
    @SerializedName("sdkVersion") var sdkVersion: String = ZenvovelSdk.version
}

/** The server's SDK config; ConfigTask keeps the last one. */
class ConfigResponse

internal object ConfigRequestFactory {
    fun create(context: Context) = ConfigRequest().apply {
        assetKey = ZenvovelSdk.appId
        zenvovelId = ZenvovelIdProvider.getZenvovelId(context)
    }
}

/** The start task of ConfigStarter: keeps the fetched config. */
internal object ConfigTask {
    @Volatile var config: ConfigResponse? = null
    fun run(context: Context, config: ConfigResponse) { this.config = config }
}

/** Ad types and content ratings of an ad request. */
enum class AdType { @SerializedName("banner") BANNER, @SerializedName("interstitial") INTERSTITIAL, @SerializedName("rewarded") REWARDED, @SerializedName("app_open") APP_OPEN }

enum class AdContentRating { G, PG, T, MA }

/** One ad of an sdk/request/ad answer. */
data class AdResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("cacheable") val cacheable: Boolean? = null,
    @SerializedName("type") val type: AdType? = null,
    @SerializedName("format") val format: AdFormat? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("html") val html: String? = null,
    @SerializedName("videoUrl") val videoUrl: String? = null,
    @SerializedName("vastUrl") val vastUrl: String? = null,
    @SerializedName("requestId") val requestId: String = "",
    @SerializedName("clickUrl") val clickUrl: String? = null,
    @SerializedName("clickTrackers") val clickTrackers: List<String>? = null,
    @SerializedName("impressionUrl") val impressionUrl: String? = null,
    @SerializedName("impressionTrackers") val impressionTrackers: List<String>? = null,
    @SerializedName("viewableUrl") val viewableUrl: String? = null,
    @SerializedName("viewableTrackers") val viewableTrackers: List<String>? = null,
    @SerializedName("rewardTrackers") val rewardTrackers: List<String>? = null
) : java.io.Serializable {
    fun hasFormat(format: AdFormat) = this.format == format
}

/** The sdk/request/ad answer: the ads for the ad unit, best first. */
data class AdResult(
    @SerializedName("ads") val ads: List<AdResponse> = emptyList(),
    @SerializedName("requestId") val requestId: String = "",
    @SerializedName("failUrl") val failUrl: String? = null
)
