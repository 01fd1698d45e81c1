/*
 * Retrofit declarations of the startup calls, each returning an RxJava source: Maybe for the three
 * reads, which give at most one value, and Observable for the two POSTs.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.seldetia.data.model.ads.Ads;
import com.seldetia.data.model.node.NodeFrame;
import com.seldetia.data.model.settings.Settings;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The calls the splash makes before anything else: node licence, settings, ads settings. */
public interface StartupApiService {
    /**
     * The nonce goes as a query parameter on the node state request.
     */
    @GET("system/node")
    Maybe<NodeFrame> getNodeState(@Query("nonce") String nonce);

    @GET("settings")
    Maybe<Settings> getSettings();

    @GET("ads")
    Maybe<Ads> getAdsSettings();

    @POST("install")
    Observable<JsonElement> registerInstall();

    /**
     * FormUrlEncoded sends the signature as a form field in the POST body, and the answer is
     * parsed as Settings.
     */
    @FormUrlEncoded
    @POST("signature/verify")
    Observable<Settings> verifySignature(@Field("signature") String signature);
}
