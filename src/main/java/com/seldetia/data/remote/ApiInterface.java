/*
 * Declares the backend's HTTP endpoints for Retrofit: each method's annotations give the verb and
 * relative path, and its parameters fill path segments, query strings, form fields, multipart
 * parts, headers or a JSON body. Methods returning Observable are lazy, and with Retrofit's RxJava
 * adapter each subscription sends the request again; a Call is a single-use request that the
 * caller executes or enqueues once, and clones to retry. Some methods take the Authorization
 * header as a parameter, while the rest send only what the client behind the instance adds.
 * AppComponent builds this interface both with and without the user's token, so the instance a
 * caller holds decides how the header-less methods go out.
 */
package com.seldetia.data.remote;

import unnamed.ApiResult;
import unnamed.ReelActionResponse;
import unnamed.ReelsPage;
import com.google.gson.JsonElement;
import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.FilterOptionsResponse;
import com.seldetia.data.model.MovieResponse;
import com.seldetia.data.model.auth.Login;
import com.seldetia.data.model.auth.LoginCodeResponse;
import com.seldetia.data.model.auth.ProfileActivityResponse;
import com.seldetia.data.model.auth.Rating;
import com.seldetia.data.model.auth.UserAuthInfo;
import com.seldetia.data.model.auth.tv.AuthCodeRequest;
import com.seldetia.data.model.comments.Comment;
import com.seldetia.data.model.comments.CommentReactionResponse;
import com.seldetia.data.model.credits.CreditBalance;
import com.seldetia.data.model.credits.CreditCheckResponse;
import com.seldetia.data.model.credits.CreditPackagesResponse;
import com.seldetia.data.model.credits.CreditPurchase;
import com.seldetia.data.model.credits.CreditTransactionsResponse;
import com.seldetia.data.model.credits.CreditSpendResponse;
import com.seldetia.data.model.genres.GenresByID;
import com.seldetia.data.model.genres.GenresData;
import com.seldetia.data.model.media.StatusFav;
import com.seldetia.data.model.payment.OfflinePaymentResponse;
import com.seldetia.data.model.payment.PaymentMethodsResponse;
import com.seldetia.data.model.payment.StripeConfigResponse;
import com.seldetia.data.model.report.Report;
import com.seldetia.data.model.request.RequestSubmissionResult;
import com.seldetia.data.model.search.SearchResponse;
import com.seldetia.data.model.security.VpnBackendResponse;
import com.seldetia.data.model.stream.StreamingServerResponse;
import com.seldetia.data.model.substitles.ExternalID;
import com.seldetia.data.model.substitles.MediaSubstitle;
import com.seldetia.data.model.upcoming.Upcoming;
import com.seldetia.data.model.watchhistory.ContinueWatchingResponse;
import com.seldetia.data.model.watchhistory.WatchProgressRequest;
import com.seldetia.data.model.watchhistory.WatchProgressResponse;
import com.seldetia.data.model.watchhistory.WatchedEpisodesResponse;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import unnamed.ReelViewRequest;

/**
 * The backend's REST API (Retrofit). Paths are relative to the base URL that MobileApiClient
 * builds the service with; the "key" values are the settings' API key.
 */
public interface ApiInterface {
    /**
     * The four favourite kinds (anime, movie, serie, streaming) share one pattern on
     * favorites/{kind}/{id}: POST adds, DELETE removes and GET checks, and each answers with a
     * StatusFav.
     */
    @POST("favorites/anime/{id}")
    Observable<StatusFav> addAnimeToFavOnline(@Path("id") String id);

    @FormUrlEncoded
    @POST("comments/{type}/{id}")
    Observable<Comment> addComment(@Path("type") String type, @Path("id") String id, @Field("comment") String comment);

    @POST("favorites/movie/{id}")
    Observable<StatusFav> addMovieToFavOnline(@Path("id") String id);

    /**
     * The double is sent in its string form, so a rating of 4 goes out as 4.0.
     */
    @FormUrlEncoded
    @POST("rating")
    Observable<Rating> addRating(@Field("rateable_id") String rateableId, @Field("rating") double rating, @Field("type") String type);

    @POST("favorites/serie/{id}")
    Observable<StatusFav> addSerieToFavOnline(@Path("id") String id);

    @POST("favorites/streaming/{id}")
    Observable<StatusFav> addStreamingToFavOnline(@Path("id") String id);

    @FormUrlEncoded
    @POST("user/devices")
    Observable<UserAuthInfo> addUserDevice(@Field("device_id") String deviceId, @Field("name") String name, @Field("token") String token);

    @FormUrlEncoded
    @POST("user/profiles")
    Observable<UserAuthInfo> addUserProfile(@Field("name") String name);

    @FormUrlEncoded
    @POST("user/coupon")
    Observable<UserAuthInfo> applyCoupon(@Field("coupon") String coupon, @Field("user_id") String userId);

    /**
     * One of three JSON-body methods, with recordReelView and saveProgress; the converter writes
     * the request object, so its serialized names are the names on the wire.
     */
    @POST("authenticate-with-code")
    Observable<Login> authenticateWithCode(@Body AuthCodeRequest request);

    @DELETE("user/requests/{id}")
    Observable<RequestSubmissionResult> cancelRequest(@Path("id") String id);

    @POST("user/subscription/cancel")
    Observable<UserAuthInfo> cancelUserAuthInfo();

    @POST("user/subscription/cancel-paypal")
    Observable<UserAuthInfo> cancelUserAuthInfoPaypal();

    /**
     * Call-based with the header passed per call: the caller supplies the whole header value, and
     * a null value makes Retrofit skip the header instead of sending it empty. Both queries are
     * primitives and always sent.
     */
    @GET("credits/check")
    Call<CreditCheckResponse> checkCredits(@Header("Authorization") String authorization, @Query("type") String type, @Query("id") int id);

    @GET("security/vpn")
    Observable<VpnBackendResponse> checkVpnStatus();

    @FormUrlEncoded
    @POST("credits/purchase/confirm")
    Call<CreditBalance> confirmCreditPurchase(@Header("Authorization") String authorization, @Field("package_id") int packageId, @Field("payment_method") String paymentMethod, @Field("payment_id") String paymentId);

    /**
     * Scoped by device_id alone; a null device_id removes the query parameter entirely rather than
     * sending an empty one.
     */
    @DELETE("watch-history/device")
    Call<JsonElement> deleteAllDeviceHistory(@Query("device_id") String deviceId, @Header("Authorization") String authorization);

    /**
     * profile_id is boxed and dropped when null; main_account is a primitive, so it is always
     * sent, as the text true or false.
     */
    @DELETE("watch-history/user")
    Call<JsonElement> deleteAllUserHistory(@Query("profile_id") Integer profileId, @Query("main_account") boolean mainAccount, @Header("Authorization") String authorization);

    @DELETE("favorites/anime/{id}")
    Observable<StatusFav> deleteAnimeToFavOnline(@Path("id") String id);

    @DELETE("comments/{id}")
    Observable<JsonElement> deleteComment(@Path("id") String id);

    @DELETE("user/devices/{id}")
    Observable<UserAuthInfo> deleteDevice(@Path("id") String id);

    @DELETE("favorites/movie/{id}")
    Observable<StatusFav> deleteMovieToFavOnline(@Path("id") String id);

    @DELETE("favorites/serie/{id}")
    Observable<StatusFav> deleteSerieToFavOnline(@Path("id") String id);

    @DELETE("favorites/streaming/{id}")
    Observable<StatusFav> deleteStreamingToFavOnline(@Path("id") String id);

    @DELETE("user")
    Observable<UserAuthInfo> deleteUser();

    @DELETE("user/profiles/{id}")
    Observable<com.seldetia.data.model.auth.Profile> deleteUserProfile(@Path("id") String id);

    @FormUrlEncoded
    @POST("social/loginfacebook")
    Observable<Login> facebookLogin(@Field("token") String token);

    /**
     * forgetPassword and requestPasswordReset post the same form to the same password/email path
     * and differ only in returning a Call or an Observable.
     */
    @FormUrlEncoded
    @POST("password/email")
    Call<Login> forgetPassword(@Field("email") String email);

    @FormUrlEncoded
    @POST("password/email")
    Observable<Login> requestPasswordReset(@Field("email") String email);

    @FormUrlEncoded
    @POST("password/reset")
    Call<Login> forgetPasswordUpdate(@Field("token") String token, @Field("email") String email, @Field("password") String password, @Field("password_confirmation") String passwordConfirmation);

    @POST("tokens/generate")
    Observable<LoginCodeResponse> generateLoginCode();

    /**
     * Endpoints with {key} in the path put the API key in a URL segment, which Retrofit
     * percent-encodes; a null path value fails with IllegalArgumentException when the request is
     * built, so the key must be loaded before these are called.
     */
    @GET("animes/show/{id}/{key}")
    Observable<Media> getAnimeById(@Path("id") String id, @Path("key") String key);

    @GET("animes/episode/{id}/{key}")
    Observable<MovieResponse> getAnimeEpisodeDetails(@Path("id") String id, @Path("key") String key);

    @GET("animes/stream/{id}/{key}")
    Observable<MovieResponse> getAnimeStream(@Path("id") String id, @Path("key") String key);

    @GET("genres/animes/{id}/{key}")
    Observable<GenresData> getAnimesGenreByID(@Path("id") int id, @Path("key") String key, @Query("page") int page);

    /**
     * Here key is a query parameter, as in the credits, external-id, reels and search/multi calls,
     * not a path segment; limit, offset and auth are primitive ints and always sent.
     */
    @GET("comments/{type}/{id}")
    Observable<MovieResponse> getComments(@Path("type") String type, @Path("id") int id, @Query("key") String key, @Query("limit") int limit, @Query("offset") int offset, @Query("auth") int auth);

    /**
     * device_id and profile_id are each dropped from the URL when null, while limit is always
     * sent.
     */
    @GET("watch-history/continue")
    Call<ContinueWatchingResponse> getContinueWatching(@Query("device_id") String deviceId, @Query("limit") int limit, @Query("profile_id") Integer profileId, @Header("Authorization") String authorization);

    @GET("credits/balance")
    Call<CreditBalance> getCreditBalance(@Header("Authorization") String authorization);

    @GET("credits/packages")
    Call<CreditPackagesResponse> getCreditPackages(@Header("Authorization") String authorization);

    @GET("credits/transactions")
    Call<CreditTransactionsResponse> getCreditTransactions(@Header("Authorization") String authorization);

    @GET("animes/episodes/{id}/{key}")
    Observable<MovieResponse> getEpisodeAnimeById(@Path("id") String id, @Path("key") String key);

    @GET("series/episodes/{id}/{key}")
    Observable<MovieResponse> getEpisodeById(@Path("id") String id, @Path("key") String key);

    @GET("subtitles/episode/{lang}/{imdb}/{episode}")
    Observable<JsonElement> getEpisodeSubsByImdb(@Path("lang") String lang, @Path("imdb") String imdb, @Path("episode") String episode);

    @GET("series/substitle/{id}/{key}")
    Observable<List<MediaSubstitle>> getEpisodeSubstitle(@Path("id") String id, @Path("key") String key);

    @GET("animes/substitle/{id}/{key}")
    Observable<List<MediaSubstitle>> getEpisodeSubstitleAnime(@Path("id") String id, @Path("key") String key);

    @GET("genres/movies/{id}/{key}")
    Observable<GenresData> getGenreByIDPlayer(@Path("id") int id, @Path("key") String key, @Query("page") int page);

    @GET("genres/list/{key}")
    Observable<GenresByID> getGenreName(@Path("key") String key);

    @GET("languages/{key}")
    Observable<GenresData> getLangNameLibrary(@Path("key") String key);

    @GET("library/filters")
    Observable<FilterOptionsResponse> getLibraryFilterOptions();

    @GET("collections/{key}")
    Observable<GenresData> getMediaByCollections(@Path("key") String key);

    @GET("home/{key}")
    Observable<GenresData> getMobileContent(@Path("key") String key);

    @GET("external/movie/{id}")
    Observable<ExternalID> getMovExternalID(@Path("id") String id, @Query("key") String key);

    @GET("media/random/{key}")
    Observable<Media> getMoviRandomMovie(@Path("key") String key);

    @GET("media/detail/{id}/{key}")
    Observable<Media> getMovieByTmdb(@Path("id") String id, @Path("key") String key);

    @GET("media/casters/{id}/{key}")
    Observable<MovieResponse> getMovieCastById(@Path("id") String id, @Path("key") String key);

    @GET("credits/movie/{id}")
    Observable<MovieResponse> getMovieCredits(@Path("id") int id, @Query("key") String key);

    @GET("credits/socials/{id}")
    Observable<MovieResponse> getMovieCreditsSocials(@Path("id") int id, @Query("key") String key);

    @GET("subtitles/movie/{imdb}")
    Observable<JsonElement> getMovieSubsByImdb(@Path("imdb") String imdb);

    @GET("media/suggested/{key}")
    Observable<GenresData> getMovieSuggested(@Path("key") String key);

    @GET("networks/{key}")
    Observable<GenresData> getNetworksLib(@Path("key") String key);

    @GET("animes/next/{id}/{key}")
    Observable<MovieResponse> getNextAnimeEpisode(@Path("id") String id, @Path("key") String key);

    @GET("series/next/{id}/{key}")
    Observable<MovieResponse> getNextSerieEpisode(@Path("id") String id, @Path("key") String key);

    @GET("payments/offline")
    Call<OfflinePaymentResponse.ListResponse> getOfflinePaymentRequests(@Header("Authorization") String authorization);

    @GET("payments/methods")
    Call<PaymentMethodsResponse> getPaymentMethods();

    @GET("user/activity")
    Call<ProfileActivityResponse> getProfileActivity(@Query("limit") Integer limit, @Header("Authorization") String authorization);

    /**
     * Fetches the progress record for one item: type and id are always sent, while episode_id,
     * device_id and profile_id are each dropped when null.
     */
    @GET("watch-history/progress")
    Call<WatchProgressResponse> getProgress(@Query("type") String type, @Query("id") int id, @Query("episode_id") Integer episodeId, @Query("device_id") String deviceId, @Query("profile_id") Integer profileId, @Header("Authorization") String authorization);

    /**
     * The only Observable method here with an explicit Authorization header; session and key are
     * queries, each omitted when null.
     */
    @GET("reels")
    Observable<ApiResult<ReelsPage>> getReels(@Header("Authorization") String authorization, @Query("page") int page, @Query("session") String session, @Query("key") String key);

    @GET("animes/relateds/{id}/{key}")
    Observable<GenresData> getRelatedsAnimes(@Path("id") int id, @Path("key") String key);

    @GET("media/relateds/{id}/{key}")
    Observable<GenresData> getRelatedsMovies(@Path("id") int id, @Path("key") String key);

    @GET("series/relateds/{id}/{key}")
    Observable<GenresData> getRelatedsSeries(@Path("id") int id, @Path("key") String key);

    @GET("streaming/relateds/{id}/{key}")
    Observable<GenresData> getRelatedsStreaming(@Path("id") int id, @Path("key") String key);

    /**
     * The search text travels as a path segment, which Retrofit percent-encodes; searchMulti sends
     * its text as a query instead.
     */
    @GET("search/{query}/{key}")
    Observable<SearchResponse> getSearch(@Path("query") String query, @Path("key") String key, @Query("limit") int limit, @Query("page") int page);

    @POST("email/resend")
    Observable<UserAuthInfo> getSendEmailToken();

    @GET("series/show/{id}/{key}")
    Observable<Media> getSerieById(@Path("id") String id, @Path("key") String key);

    @GET("credits/serie/{id}")
    Observable<MovieResponse> getSerieCredits(@Path("id") int id, @Query("key") String key);

    @GET("series/episode/{id}/{key}")
    Observable<MovieResponse> getSerieEpisodeDetails(@Path("id") String id, @Path("key") String key);

    @GET("external/serie/{id}")
    Observable<ExternalID> getSerieExternalID(@Path("id") String id, @Query("key") String key);

    @GET("series/stream/{id}/{key}")
    Observable<MovieResponse> getSerieStream(@Path("id") String id, @Path("key") String key);

    @GET("genres/series/{id}/{key}")
    Observable<GenresData> getSeriesGenreByIDPlayer(@Path("id") int id, @Path("key") String key, @Query("page") int page);

    @GET("streaming/show/{id}/{key}")
    Observable<GenresData> getStreamById(@Path("id") int id, @Path("key") String key);

    @GET("streaming/detail/{id}/{key}")
    Observable<Media> getStreamDetail(@Path("id") String id, @Path("key") String key);

    @GET("streaming/genres/{key}")
    Observable<GenresData> getStreamingGenresList(@Path("key") String key);

    /**
     * id fills the path and contentId the content_id query; they are independent parameters, both
     * primitives and both always sent.
     */
    @GET("servers/{type}/{id}")
    Call<StreamingServerResponse> getStreamingServer(@Header("Authorization") String authorization, @Path("type") String type, @Path("id") int id, @Query("content_id") int contentId);

    @GET("payments/stripe/config")
    Call<StripeConfigResponse> getStripeConfig();

    @GET("upcoming/show/{id}/{key}")
    Observable<Upcoming> getUpcomingMovieDetail(@Path("id") int id, @Path("key") String key);

    @GET("upcoming/{key}")
    Observable<GenresData> getUpcomingMovies(@Path("key") String key);

    @GET("user/requests")
    Observable<GenresData> getUserRequests();

    /**
     * season is boxed and left out of the URL when null; the reply is the id list that
     * WatchedEpisodesResponse maps.
     */
    @GET("watch-history/watched")
    Call<WatchedEpisodesResponse> getWatchedEpisodes(@Query("type") String type, @Query("id") int id, @Query("device_id") String deviceId, @Query("season") Integer season, @Header("Authorization") String authorization);

    @FormUrlEncoded
    @POST("social/logingoogle")
    Observable<Login> googlelogin(@Field("email") String email);

    /**
     * Credit purchase uses two form calls here: this one posts a package and an email, and
     * confirmCreditPurchase posts a package with a payment method and payment id; both carry the
     * header as a parameter.
     */
    @FormUrlEncoded
    @POST("credits/purchase")
    Call<CreditPurchase> initiateCreditPurchase(@Header("Authorization") String authorization, @Field("package_id") int packageId, @Field("email") String email);

    /**
     * The list counterpart of the per-item favourite calls: type fills the path segment and page
     * the query.
     */
    @GET("favorites/{type}")
    Observable<GenresData> getFavoritesOnline(@Path("type") String type, @Query("page") int page);

    @GET("favorites/anime/{id}")
    Observable<StatusFav> isAnimeFavoriteOnline(@Path("id") String id);

    @GET("favorites/movie/{id}")
    Observable<StatusFav> isMovieFavoriteOnline(@Path("id") String id);

    @GET("favorites/serie/{id}")
    Observable<StatusFav> isSerieFavoriteOnline(@Path("id") String id);

    @GET("favorites/streaming/{id}")
    Observable<StatusFav> isStreamingFavoriteOnline(@Path("id") String id);

    @FormUrlEncoded
    @POST("login")
    Observable<Login> login(@Field("username") String username, @Field("password") String password);

    /**
     * request_id is boxed and dropped when null, leaving device_id as the only field sent.
     */
    @FormUrlEncoded
    @POST("watch-history/migrate")
    Observable<UserAuthInfo> migrateDeviceHistory(@Field("device_id") String deviceId, @Field("request_id") Integer requestId);

    @FormUrlEncoded
    @POST("comments/{id}/react")
    Observable<CommentReactionResponse> reactToComment(@Path("id") int id, @Field("reaction") String reaction);

    /**
     * Pairs a path id with a JSON body; the reply is wrapped in ApiResult, as for the other reel
     * calls.
     */
    @POST("reels/{id}/view")
    Observable<ApiResult<ReelActionResponse>> recordReelView(@Path("id") int id, @Body ReelViewRequest request);

    @FormUrlEncoded
    @POST("register")
    Observable<Login> register(@Field("name") String name, @Field("email") String email, @Field("password") String password, @Field("password_confirmation") String passwordConfirmation);

    @DELETE("comments/{id}/react")
    Observable<CommentReactionResponse> removeCommentReaction(@Path("id") int id);

    /**
     * The entry's id goes in the path; device_id and profile_id are optional queries, each dropped
     * when null.
     */
    @DELETE("watch-history/{id}")
    Call<JsonElement> removeFromContinueWatching(@Path("id") int id, @Query("device_id") String deviceId, @Query("profile_id") Integer profileId, @Header("Authorization") String authorization);

    @FormUrlEncoded
    @POST("report/{key}")
    Observable<Report> report(@Path("key") String key, @Field("title") String title, @Field("message") String message);

    /**
     * Posts WatchProgressRequest as the JSON body; the Authorization header is passed separately,
     * and a null header value is omitted rather than sent empty.
     */
    @POST("watch-history/progress")
    Call<WatchProgressResponse> saveProgress(@Body WatchProgressRequest request, @Header("Authorization") String authorization);

    @GET("search/multi")
    Observable<SearchResponse> searchMulti(@Query("query") String query, @Query("key") String key, @Query("language") String language);

    @FormUrlEncoded
    @POST("credits/spend")
    Call<CreditSpendResponse> spendCredits(@Header("Authorization") String authorization, @Field("type") String type, @Field("id") int id, @Field("action") String action, @Field("behavior") int behavior);

    @FormUrlEncoded
    @POST("user/requests")
    Observable<RequestSubmissionResult> submitMovieRequest(@Field("imdb_id") String imdbId, @Field("tmdb_id") String tmdbId, @Field("type") String type, @Field("description") String description);

    @Multipart
    @POST("credits/offline")
    Call<JsonElement> submitOfflineCreditPurchaseRequest(@Header("Authorization") String authorization, @Part("package_id") RequestBody packageId, @Part("amount") RequestBody amount, @Part("reference") RequestBody reference, @Part("method") RequestBody method, @Part("note") RequestBody note, @Part MultipartBody.Part file);

    /**
     * Same multipart shape as the credit variant, with the plan, currency and contact details
     * added as named text parts.
     */
    @Multipart
    @POST("payments/offline")
    Call<OfflinePaymentResponse> submitOfflinePaymentRequest(@Header("Authorization") String authorization, @Part("plan_id") RequestBody planId, @Part("amount") RequestBody amount, @Part("currency") RequestBody currency, @Part("reference") RequestBody reference, @Part("method") RequestBody method, @Part("name") RequestBody name, @Part("email") RequestBody email, @Part("phone") RequestBody phone, @Part("note") RequestBody note, @Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("suggest")
    Observable<JsonElement> suggest(@Field("type") String type, @Field("name") String name, @Field("message") String message);

    @POST("reels/{id}/like")
    Observable<ApiResult<ReelActionResponse>> toggleReelLike(@Path("id") int id);

    /**
     * Two overloads share this name but post to different paths: the two-String form sends name
     * and email to user/update, the three-String form sends subscription data to
     * user/subscription/update, and Java picks between them by argument count.
     */
    @FormUrlEncoded
    @POST("user/update")
    Call<UserAuthInfo> updateUserProfile(@Field("name") String name, @Field("email") String email);

    @FormUrlEncoded
    @POST("user/subscription/update")
    Call<UserAuthInfo> updateUserProfile(@Field("subscription_id") String subscriptionId, @Field("order_id") String orderId, @Field("payer_email") String payerEmail);

    /**
     * The avatar upload passes its own Authorization header, while the sub-profile avatar call
     * below takes none and relies on the client's headers.
     */
    @Multipart
    @POST("user/avatar")
    Call<UserAuthInfo> updateUserProfileAvatar(@Header("Authorization") String authorization, @Part MultipartBody.Part file);

    @POST("user/verified")
    Observable<UserAuthInfo> updateUserStatus();

    @Multipart
    @POST("user/profiles/avatar")
    Observable<UserAuthInfo> updateUserSubProfileAvatar(@Part MultipartBody.Part file, @Part("name") RequestBody name, @Part("title") RequestBody title);

    /**
     * All five values, amount included, are sent as strings exactly as passed.
     */
    @FormUrlEncoded
    @POST("user/plan")
    Call<UserAuthInfo> upgradePlan(@Field("pack_id") String packId, @Field("amount") String amount, @Field("platform") String platform, @Field("payment_id") String paymentId, @Field("subscription") String subscription);

    @GET("user")
    Observable<UserAuthInfo> userAuthInfo();

    @POST("user/logout")
    Observable<UserAuthInfo> userLogout();

    @FormUrlEncoded
    @POST("user/paypal")
    Call<UserAuthInfo> userPaypalUpdate(@Field("subscription_id") String subscriptionId, @Field("order_id") String orderId, @Field("payer_email") String payerEmail, @Field("plan") String plan, @Field("plan_name") String planName);

    @FormUrlEncoded
    @POST("email/verify")
    Observable<UserAuthInfo> verifyUserByToken(@Field("token") String token);

    /**
     * The paged listings from here to getLanguagesByID return Call rather than Observable, each
     * with the key in the path and the page as an always-sent query.
     */
    @GET("media/all/{key}")
    Call<GenresData> getAllMoviesCall(@Path("key") String key, @Query("page") int page);

    @GET("series/byyear/{key}")
    Call<GenresData> getByYeartv(@Path("key") String key, @Query("page") int page);

    @GET("animes/all/{key}")
    Call<GenresData> getAllAnimesCall(@Path("key") String key, @Query("page") int page);

    @GET("animes/byseason/{key}")
    Call<GenresData> getAnimesBySeasonCall(@Path("key") String key, @Query("page") int page);

    @GET("animes/byyear/{key}")
    Call<GenresData> getAnimesByYearCall(@Path("key") String key, @Query("page") int page);

    @GET("genres/all/{key}")
    Call<GenresData> getFilterGenresCall(@Path("key") String key, @Query("page") int page);

    @GET("languages/all/{key}")
    Call<GenresData> getLanguagesCall(@Path("key") String key, @Query("page") int page);

    @GET("countries/all/{key}")
    Call<GenresData> getCountriesCall(@Path("key") String key, @Query("page") int page);

    @GET("verdans/all/{key}")
    Call<GenresData> getVerdansCall(@Path("key") String key, @Query("page") int page);

    /**
     * type fills the first path segment, so it picks which resource tree the request goes to; lang
     * and key fill the later segments.
     */
    @GET("{type}/language/{lang}/{key}")
    Call<GenresData> getMediaByLanguageCall(@Path("type") String type, @Path("lang") String lang, @Path("key") String key, @Query("page") int page);

    @GET("languages/name/{name}/{key}")
    Call<GenresData> getLanguagesByName(@Path("name") String name, @Path("key") String key, @Query("page") int page);

    @GET("languages/id/{id}/{key}")
    Call<GenresData> getLanguagesByID(@Path("id") String id, @Path("key") String key, @Query("page") int page);

    /**
     * Every filter is a nullable String query, so an unset filter is simply absent from the URL; a
     * filter with several values must be joined into one string by the caller, since each
     * parameter takes a single String.
     */
    @GET("library/filter")
    Call<GenresData> getFilteredMediaCall(@Query("types") String types, @Query("genres") String genres, @Query("qualities") String qualities, @Query("sort") String sort, @Query("year") String year, @Query("from") String from, @Query("to") String to, @Query("page") int page);
}
