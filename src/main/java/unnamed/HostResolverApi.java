package unnamed;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The resolver backend's calls (on CastDialogs' Retrofit client): a host page's stream url, a
 * title's stream link, a direct stream and a host's quality list.
 */
public interface HostResolverApi {

    @GET("scan")
    Call<UrlScanResult> scanUrl(@Query("url") String url);

    @GET("info")
    Call<UrlScanResult> fetchInfo(@Query("url") String url);

    @GET("stream/{id}")
    Call<StreamLinkResponse> fetchStream(@Path("id") String movieId, @Query("path") String path);

    @GET("resolve")
    Call<VideoPayload> resolveStream(@Query("id") String videoId, @Query("token") String token, @Query("quality") String quality,
                                     @Query("user_agent") String userAgent, @Query("ip") String ipAddress);

    @GET("sources/{slug}")
    Call<QualitySources> getSources(@Header("Authorization") String token, @Path("slug") String slug);
}
