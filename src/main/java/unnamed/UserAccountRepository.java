/*
 * Covers account work over two API clients and a local store. Sign-in, registration and login
 * codes go through authApi, while favorites, ratings, devices, profiles, requests and payments go
 * through api. The credit, offline payment, profile activity and avatar calls send the header
 * built by buildAuthHeader from the session's access token. Only profile activity and avatar
 * refuse to send when that header is empty. Each enqueued call publishes its outcome as a
 * Resource, and the rules for status, body and error text differ from method to method. Download
 * observation runs through trigger and the shared requestQueue.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.seldetia.data.model.auth.Login;
import com.seldetia.data.model.auth.ProfileActivityResponse;
import com.seldetia.data.model.auth.UserAuthInfo;
import com.seldetia.data.model.auth.tv.AuthCodeRequest;
import com.seldetia.data.model.payment.OfflinePaymentResponse;
import com.seldetia.data.model.payment.PaymentMethodsResponse;
import com.seldetia.data.model.payment.StripeConfigResponse;
import com.seldetia.data.remote.ApiInterface;

import kotlin.jvm.functions.Function1;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import io.reactivex.rxjava3.core.Observable;
import retrofit2.Response;

/**
 * Account, favorites, payment and profile calls over the remote API. Methods returning Observable
 * pass the API call straight back to the caller. Methods returning the lifecycle type enqueue the
 * call at once and publish its outcome into a new holder created for that call.
 */
public class UserAccountRepository {
	/**
	 * Supplies the access token for headers. buildAuthHeader tolerates this being null and then
	 * returns an empty header.
	 */
	public AdManager session;
	public ApiInterface api;
	/**
	 * Used only by the login, registration, Google and Facebook sign-in and login-code calls.
	 * Every other call uses api.
	 */
	public final ApiInterface authApi;
	/**
	 * Read only by observeDownload, which builds one DownloadSource from it for each trigger
	 * value.
	 */
	public ApiService localStore;
	/**
	 * A single queue shared by every download source that observeDownload enqueues.
	 */
	public final RequestQueue requestQueue = LiveDataUtils.createRequestQueue(12, true);
	/**
	 * observeDownload takes each value set here as the id for a new download source.
	 */
	public final MutableLiveData trigger = new MutableLiveData();

	public UserAccountRepository(ApiInterface api, AdManager session, ApiInterface authApi, ApiService localStore) {
		this.session = session;
		this.api = api;
		this.authApi = authApi;
		this.localStore = localStore;
	}

	/**
	 * Returns "Bearer " followed by the access token, so a token abc gives "Bearer abc". A null
	 * session, null user or null token gives an empty string. fetchProfileActivity and
	 * updateUserProfileAvatar treat that as not logged in, while the other calls that take a
	 * header send it unchanged.
	 */
	public final String buildAuthHeader() {
		String token = session != null && session.getUser() != null ? session.getUser().getAccessToken() : null;
		return token == null ? "" : "Bearer " + token;
	}

	/**
	 * Like every method here that returns an Observable, this hands back the API's Observable
	 * unchanged and leaves subscription, threading and error handling to the caller.
	 */
	public Observable addAnimeFavorite(String contentId) {
		return api.addAnimeToFavOnline(contentId);
	}

	public Observable addMovieFavorite(String contentId) {
		return api.addMovieToFavOnline(contentId);
	}

	public Observable addRating(String itemId, double itemType, String contentId) {
		return api.addRating(itemId, itemType, contentId);
	}

	public Observable addSerieFavorite(String contentId) {
		return api.addSerieToFavOnline(contentId);
	}

	public Observable addStreamingFavorite(String contentId) {
		return api.addStreamingToFavOnline(contentId);
	}

	public Observable addUserDevice(String deviceName, String deviceToken, String deviceId) {
		return api.addUserDevice(deviceName, deviceToken, deviceId);
	}

	public Observable addUserProfile(String email) {
		return api.addUserProfile(email);
	}

	public Observable applyCoupon(String countryCode, String languageCode) {
		return api.applyCoupon(countryCode, languageCode);
	}

	/**
	 * Unlike the other sign-in calls, this one goes through api rather than authApi.
	 */
	public Observable authenticateWithCode(AuthCodeRequest authcoderequest) {
		return api.authenticateWithCode(authcoderequest);
	}

	public Observable deleteAnimeFavorite(String contentId) {
		return api.deleteAnimeToFavOnline(contentId);
	}

	public Observable cancelPaypalAuthInfo() {
		return api.cancelUserAuthInfoPaypal();
	}

	public Observable cancelRequest(String requestId) {
		return api.cancelRequest(requestId);
	}

	public Observable cancelUserAuthInfo() {
		return api.cancelUserAuthInfo();
	}

	public Observable deleteDevice(String deviceId) {
		return api.deleteDevice(deviceId);
	}

	public Observable deleteMovieFavorite(String contentId) {
		return api.deleteMovieToFavOnline(contentId);
	}

	public Observable deleteSerieFavorite(String contentId) {
		return api.deleteSerieToFavOnline(contentId);
	}

	public Observable deleteStreamingFavorite(String contentId) {
		return api.deleteStreamingToFavOnline(contentId);
	}

	public Observable deleteUser() {
		return api.deleteUser();
	}

	public Observable deleteUserProfile(String profileId) {
		return api.deleteUserProfile(profileId);
	}

	public Observable facebookLogin(String accessToken) {
		return authApi.facebookLogin(accessToken);
	}

	/**
	 * A non-2xx response publishes an error with response.message() and still attaches the
	 * body, which may be null. A transport failure publishes an error with null data.
	 */
	public LiveData forgotPassword(String email) {
		MutableLiveData mutablelivedata = new MutableLiveData();
		api.forgetPassword(email).enqueue(new Callback<Login>() {
			@Override
			public void onResponse(Call<Login> call, Response<Login> response) {
				// Success depends on the status alone, so a 2xx response with no body is published
				// as success with null data.
				if (response.isSuccessful()) {
					mutablelivedata.setValue(Resource.success(response.body()));
				} else {
					mutablelivedata.setValue(Resource.error(response.message(), response.body()));
				}
			}
			@Override
			public void onFailure(Call<Login> call, Throwable t) {
				mutablelivedata.setValue(Resource.error(t.getMessage(), null));
			}
		});
		return mutablelivedata;
	}

	/**
	 * Takes an email like forgotPassword but calls a different endpoint and returns an Observable
	 * instead of an enqueued result.
	 */
	public Observable requestPasswordReset(String email) {
		return api.requestPasswordReset(email);
	}

	public Observable generateLoginCode() {
		return authApi.generateLoginCode();
	}

	public Observable login(String email, String password) {
		return authApi.login(email, password);
	}

	public Observable register(String name, String email, String password, String passwordConfirmation) {
		return authApi.register(name, email, password, passwordConfirmation);
	}

	public Observable googleLogin(String email) {
		return authApi.googlelogin(email);
	}

	/**
	 * Each credit call passes the bearer header first and adapts the call through toLiveData.
	 * Without a token the header is empty and the request is still sent.
	 */
	public LiveData initiateCreditPurchase(int packageId, String email) {
		return toLiveData(api.initiateCreditPurchase(buildAuthHeader(), packageId, email));
	}

	public Observable isAnimeFavorite(String contentId) {
		return api.isAnimeFavoriteOnline(contentId);
	}

	public Observable isMovieFavorite(String contentId) {
		return api.isMovieFavoriteOnline(contentId);
	}

	public Observable isSerieFavorite(String contentId) {
		return api.isSerieFavoriteOnline(contentId);
	}

	public Observable isStreamingFavorite(String contentId) {
		return api.isStreamingFavoriteOnline(contentId);
	}

	/**
	 * Leaves session untouched, so headers built afterwards still use whatever token the session
	 * holds.
	 */
	public Observable logout() {
		return api.userLogout();
	}

	public Observable verifyUserByToken(String json) {
		return api.verifyUserByToken(json);
	}

	public Observable migrateDeviceHistory(String deviceId, Integer requestId) {
		return api.migrateDeviceHistory(deviceId, requestId);
	}

	public LiveData confirmCreditPurchase(int packageId, String email, String paymentMethod) {
		return toLiveData(api.confirmCreditPurchase(buildAuthHeader(), packageId, email, paymentMethod));
	}

	public LiveData fetchCreditBalance() {
		return toLiveData(api.getCreditBalance(buildAuthHeader()));
	}

	public LiveData fetchCreditPackages() {
		return toLiveData(api.getCreditPackages(buildAuthHeader()));
	}

	public LiveData fetchCreditTransactions() {
		return toLiveData(api.getCreditTransactions(buildAuthHeader()));
	}

	/**
	 * Success needs both a successful status and a non-null body. An empty 2xx body is published
	 * as an error. The error text prefers the message parsed by ResponseErrorParser and falls back
	 * to response.message().
	 */
	public LiveData fetchOfflinePaymentRequests() {
		MutableLiveData mutablelivedata = new MutableLiveData();
		api.getOfflinePaymentRequests(buildAuthHeader()).enqueue(new Callback<OfflinePaymentResponse.ListResponse>() {
			@Override
			public void onResponse(Call<OfflinePaymentResponse.ListResponse> call, Response<OfflinePaymentResponse.ListResponse> response) {
				OfflinePaymentResponse.ListResponse apiResponse = (OfflinePaymentResponse.ListResponse)response.body();
				if (response.isSuccessful() && apiResponse != null) {
					mutablelivedata.setValue(Resource.success(apiResponse));
					return;
				}
				String errorMessage = ResponseErrorParser.fromResponse(response);
				mutablelivedata.setValue(Resource.error(errorMessage != null ? errorMessage : response.message(), apiResponse));
			}
			@Override
			public void onFailure(Call<OfflinePaymentResponse.ListResponse> call, Throwable t) {
				mutablelivedata.setValue(Resource.error(t.getMessage(), null));
			}
		});
		return mutablelivedata;
	}

	/**
	 * Same status, body and error-text rules as fetchOfflinePaymentRequests, but sends no auth
	 * header.
	 */
	public LiveData fetchPaymentMethods() {
		MutableLiveData mutablelivedata = new MutableLiveData();
		api.getPaymentMethods().enqueue(new Callback<PaymentMethodsResponse>() {
			@Override
			public void onResponse(Call<PaymentMethodsResponse> call, Response<PaymentMethodsResponse> response) {
				PaymentMethodsResponse apiResponse = response.body();
				if (response.isSuccessful() && apiResponse != null) {
					mutablelivedata.setValue(Resource.success(apiResponse));
					return;
				}
				String errorMessage = ResponseErrorParser.fromResponse(response);
				mutablelivedata.setValue(Resource.error(errorMessage != null ? errorMessage : response.message(), apiResponse));
			}
			@Override
			public void onFailure(Call<PaymentMethodsResponse> call, Throwable t) {
				mutablelivedata.setValue(Resource.error(t.getMessage(), null));
			}
		});
		return mutablelivedata;
	}

	/**
	 * Checks the header before enqueuing. With no token, the returned holder already contains an
	 * error and no request is made.
	 */
	public LiveData fetchProfileActivity(Integer limit) {
		MutableLiveData mutablelivedata = new MutableLiveData();
		String authHeader = buildAuthHeader();
		if (authHeader.isEmpty()) {
			// This setValue runs on the calling thread, and LiveData's setValue requires the main
			// thread, so this early return path needs a main-thread caller.
			mutablelivedata.setValue(Resource.error("You must be logged in to load profile activity.", (ProfileActivityResponse)null));
			return mutablelivedata;
		}
		// Sends the header that was checked above, so the check and the request use the same token
		// even if the session changes in between.
		api.getProfileActivity(limit, authHeader).enqueue(new Callback<ProfileActivityResponse>() {
			@Override
			public void onResponse(Call<ProfileActivityResponse> call, Response<ProfileActivityResponse> response) {
				ProfileActivityResponse apiResponse = response.body();
				if (response.isSuccessful() && apiResponse != null) {
					mutablelivedata.setValue(Resource.success(apiResponse));
					return;
				}
				String errorMessage = ResponseErrorParser.fromResponse(response);
				mutablelivedata.setValue(Resource.error(errorMessage != null ? errorMessage : response.message(), apiResponse));
			}
			@Override
			public void onFailure(Call<ProfileActivityResponse> call, Throwable t) {
				mutablelivedata.setValue(Resource.error(t.getMessage(), (ProfileActivityResponse)null));
			}
		});
		return mutablelivedata;
	}

	public Observable<UserAuthInfo> fetchUserAuthInfo() {
		return api.userAuthInfo();
	}

	public Observable fetchUserRequests() {
		return api.getUserRequests();
	}

	/**
	 * Follows the same rules as fetchPaymentMethods: no header, and success only with a 2xx status
	 * and a non-null body.
	 */
	public LiveData fetchStripeConfig() {
		MutableLiveData mutablelivedata = new MutableLiveData();
		api.getStripeConfig().enqueue(new Callback<StripeConfigResponse>() {
			@Override
			public void onResponse(Call<StripeConfigResponse> call, Response<StripeConfigResponse> response) {
				StripeConfigResponse apiResponse = response.body();
				if (response.isSuccessful() && apiResponse != null) {
					mutablelivedata.setValue(Resource.success(apiResponse));
					return;
				}
				String errorMessage = ResponseErrorParser.fromResponse(response);
				mutablelivedata.setValue(Resource.error(errorMessage != null ? errorMessage : response.message(), apiResponse));
			}
			@Override
			public void onFailure(Call<StripeConfigResponse> call, Throwable t) {
				mutablelivedata.setValue(Resource.error(t.getMessage(), null));
			}
		});
		return mutablelivedata;
	}

	/**
	 * Returns new LiveData on each call. For each value of trigger, taken as an id, it asks
	 * localStore for a DownloadSource tied to that id and this requestId, then enqueues it on the
	 * shared requestQueue. LiveDataUtils.switchMap switches between the resulting sources.
	 */
	public LiveData observeDownload(String requestId) {
		return LiveDataUtils.switchMap(trigger, (Function1<String, LiveData>) id -> {
			DownloadSource source = localStore.newDownloadSource(id, requestId);
			return LiveDataUtils.enqueueSource(requestQueue, source);
		});
	}

	public Observable sendEmailToken() {
		return api.getSendEmailToken();
	}

	/**
	 * The five RequestBody parts and the file part are forwarded in order after the header,
	 * through toLiveData.
	 */
	public LiveData submitOfflineCreditPurchase(RequestBody requestbody, RequestBody requestbody1, RequestBody requestbody2, RequestBody requestbody3, RequestBody requestbody4, MultipartBody.Part part) {
		return toLiveData(api.submitOfflineCreditPurchaseRequest(buildAuthHeader(), requestbody, requestbody1, requestbody2, requestbody3, requestbody4, part));
	}

	/**
	 * Repeats toLiveData's rules inline with a typed callback. Success needs a 2xx status and a
	 * body, errors prefer the parsed message and keep the body, and a transport failure gives null
	 * data. The nine RequestBody parts and the file part are forwarded in order after the header.
	 */
	public LiveData submitOfflinePayment(RequestBody requestbody, RequestBody requestbody1, RequestBody requestbody2, RequestBody requestbody3, RequestBody requestbody4, RequestBody requestbody5, RequestBody requestbody6, RequestBody requestbody7, RequestBody requestbody8, MultipartBody.Part part) {
		MutableLiveData mutablelivedata = new MutableLiveData();
		api.submitOfflinePaymentRequest(buildAuthHeader(), requestbody, requestbody1, requestbody2, requestbody3, requestbody4, requestbody5, requestbody6, requestbody7, requestbody8, part).enqueue(new Callback<OfflinePaymentResponse>() {
			@Override
			public void onResponse(Call<OfflinePaymentResponse> call, Response<OfflinePaymentResponse> response) {
				OfflinePaymentResponse apiResponse = (OfflinePaymentResponse)response.body();
				if (response.isSuccessful() && apiResponse != null) {
					mutablelivedata.setValue(Resource.success(apiResponse));
					return;
				}
				String errorMessage = ResponseErrorParser.fromResponse(response);
				mutablelivedata.setValue(Resource.error(errorMessage != null ? errorMessage : response.message(), apiResponse));
			}
			@Override
			public void onFailure(Call<OfflinePaymentResponse> call, Throwable t) {
				mutablelivedata.setValue(Resource.error(t.getMessage(), (OfflinePaymentResponse)null));
			}
		});
		return mutablelivedata;
	}

	public Observable submitMovieRequest(String name, String year, String season, String description) {
		return api.submitMovieRequest(name, year, season, description);
	}

	/**
	 * Unlike forgotPassword, a non-2xx response publishes the fixed text "Error" rather than
	 * response.message(), still with the body. A 2xx response with no body is published as success
	 * with null data.
	 */
	public LiveData updateForgotPassword(String token, String email, String password, String passwordConfirmation) {
		MutableLiveData mutablelivedata = new MutableLiveData();
		api.forgetPasswordUpdate(token, email, password, passwordConfirmation).enqueue(new Callback<Login>() {
			@Override
			public void onResponse(Call<Login> call, Response<Login> response) {
				if (response.isSuccessful()) {
					mutablelivedata.setValue(Resource.success(response.body()));
				} else {
					mutablelivedata.setValue(Resource.error("Error", response.body()));
				}
			}
			@Override
			public void onFailure(Call<Login> call, Throwable t) {
				mutablelivedata.setValue(Resource.error(t.getMessage(), null));
			}
		});
		return mutablelivedata;
	}

	/**
	 * Success depends on the status alone, so a 2xx response with a null body publishes success
	 * with null data. A non-2xx response publishes the fixed text "Error" with the body and logs
	 * that body through Logger7.
	 */
	public LiveData updatePaypalAccount(String subscriptionId, String paypalOrderId, String payerEmail, String plan, String planName) {
		MutableLiveData mutablelivedata = new MutableLiveData();
		api.userPaypalUpdate(subscriptionId, paypalOrderId, payerEmail, plan, planName).enqueue(new Callback<UserAuthInfo>() {
			@Override
			public void onResponse(Call<UserAuthInfo> call, Response<UserAuthInfo> response) {
				if (response.isSuccessful()) {
					mutablelivedata.setValue(Resource.success(response.body()));
				} else {
					mutablelivedata.setValue(Resource.error("Error", response.body()));
					Logger7.error("Errror%s", response.body());
				}
			}
			@Override
			public void onFailure(Call<UserAuthInfo> call, Throwable t) {
				mutablelivedata.setValue(Resource.error(t.getMessage(), null));
			}
		});
		return mutablelivedata;
	}

	/**
	 * The outcome depends on the body, not the status: a non-null body is published as success
	 * whatever the status code, and a null body leaves the holder unset. A transport failure
	 * publishes an error with null data.
	 */
	public LiveData updateUserProfile(String subscriptionId, String paypalOrderId, String payerEmail) {
		MutableLiveData mutablelivedata = new MutableLiveData();
		api.updateUserProfile(subscriptionId, paypalOrderId, payerEmail).enqueue(new Callback<UserAuthInfo>() {
			@Override
			public void onResponse(Call<UserAuthInfo> call, Response<UserAuthInfo> response) {
				if (response.body() != null) {
					UserAuthInfo authInfo = (UserAuthInfo)response.body();
					mutablelivedata.setValue(Resource.success(authInfo));
				}
			}
			@Override
			public void onFailure(Call<UserAuthInfo> call, Throwable t) {
				mutablelivedata.setValue(Resource.error(t.getMessage(), null));
			}
		});
		return mutablelivedata;
	}

	/**
	 * Stops early, with an error already set, when there is no token. Unlike toLiveData, its error
	 * path drops the body and publishes null data, while still preferring the parsed message.
	 */
	public LiveData updateUserProfileAvatar(MultipartBody.Part part) {
		MutableLiveData mutablelivedata = new MutableLiveData();
		String authHeader = buildAuthHeader();
		if (authHeader.isEmpty()) {
			mutablelivedata.setValue(Resource.error("You must be logged in to update your avatar.", (UserAuthInfo)null));
			return mutablelivedata;
		}
		api.updateUserProfileAvatar(authHeader, part).enqueue(new Callback<UserAuthInfo>() {
			@Override
			public void onResponse(Call<UserAuthInfo> call, Response<UserAuthInfo> response) {
				if (!response.isSuccessful() || response.body() == null) {
					String errorMessage = ResponseErrorParser.fromResponse(response);
					mutablelivedata.setValue(Resource.error(errorMessage != null ? errorMessage : response.message(), (UserAuthInfo)null));
					return;
				}
				mutablelivedata.setValue(Resource.success(response.body()));
			}
			@Override
			public void onFailure(Call<UserAuthInfo> call, Throwable t) {
				mutablelivedata.setValue(Resource.error(t.getMessage(), (UserAuthInfo)null));
			}
		});
		return mutablelivedata;
	}

	/**
	 * Calls the two-argument updateUserProfile endpoint and follows the same body-only rule as the
	 * three-argument method above.
	 */
	public LiveData updateUserProfileName(String name, String imageUrl) {
		MutableLiveData mutablelivedata = new MutableLiveData();
		api.updateUserProfile(name, imageUrl).enqueue(new Callback<UserAuthInfo>() {
			@Override
			public void onResponse(Call<UserAuthInfo> call, Response<UserAuthInfo> response) {
				if (response.body() != null) {
					UserAuthInfo authInfo = (UserAuthInfo)response.body();
					mutablelivedata.setValue(Resource.success(authInfo));
				}
			}
			@Override
			public void onFailure(Call<UserAuthInfo> call, Throwable t) {
				mutablelivedata.setValue(Resource.error(t.getMessage(), null));
			}
		});
		return mutablelivedata;
	}

	public Observable updateUserStatus() {
		return api.updateUserStatus();
	}

	/**
	 * Unlike updateUserProfileAvatar, this sends no auth header and performs no login check.
	 */
	public Observable updateUserSubProfileAvatar(MultipartBody.Part part, RequestBody subProfileName, RequestBody subProfileAvatarTitle) {
		return api.updateUserSubProfileAvatar(part, subProfileName, subProfileAvatarTitle);
	}

	/**
	 * Same status-only rule as updatePaypalAccount: a 2xx response publishes the body even when it
	 * is null, and any other response publishes "Error" with the body and logs it.
	 */
	public LiveData upgradePlan(String singleCharacterString, String paymentAmount, String platform, String paymentId, String sub) {
		MutableLiveData mutablelivedata = new MutableLiveData();
		api.upgradePlan(singleCharacterString, paymentAmount, platform, paymentId, sub).enqueue(new Callback<UserAuthInfo>() {
			@Override
			public void onResponse(Call<UserAuthInfo> call, Response<UserAuthInfo> response) {
				if (response.isSuccessful()) {
					mutablelivedata.setValue(Resource.success(response.body()));
				} else {
					UserAuthInfo authInfo = (UserAuthInfo)response.body();
					mutablelivedata.setValue(Resource.error("Error", authInfo));
					Logger7.error("Errror" + authInfo);
				}
			}
			@Override
			public void onFailure(Call<UserAuthInfo> call, Throwable t) {
				mutablelivedata.setValue(Resource.error(t.getMessage(), null));
			}
		});
		return mutablelivedata;
	}

	/**
	 * Shared adapter for the credit calls. Each call gets its own holder. Success needs both a
	 * successful status and a non-null body. Otherwise the error carries the parsed server
	 * message, or response.message() when parsing gives null, plus the body. A transport
	 * failure carries null data.
	 */
	public final LiveData toLiveData(Call request) {
		MutableLiveData mutablelivedata = new MutableLiveData();
		// The callback is raw, so body is an Object and the holder carries whatever type the Call
		// produces.
		request.enqueue(new Callback() {
			@Override
			public void onResponse(Call call, Response response) {
				Object body = response.body();
				if (response.isSuccessful() && body != null) {
					mutablelivedata.setValue(Resource.success(body));
					return;
				}
				// Parsing runs both for non-2xx responses and for 2xx responses that arrive
				// without a body.
				String errorMessage = ResponseErrorParser.fromResponse(response);
				mutablelivedata.setValue(Resource.error(errorMessage != null ? errorMessage : response.message(), body));
			}
			@Override
			public void onFailure(Call call, Throwable t) {
				mutablelivedata.setValue(Resource.error(t.getMessage(), null));
			}
		});
		return mutablelivedata;
	}

}
