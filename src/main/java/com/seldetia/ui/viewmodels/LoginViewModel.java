/*
 * Connects the account, login, credit and offline payment screens to UserAccountRepository in two
 * styles. The void methods subscribe to an RxJava call on the io scheduler and post the result to
 * a MutableLiveData that the screen observes, and those subscriptions sit in a CompositeDisposable
 * that onCleared clears. The methods that return LiveData of Resource hand back the repository's
 * LiveData unchanged, so the screen observes it directly and nothing is held here. logout returns
 * the repository's Observable for the caller to subscribe to.
 */
package com.seldetia.ui.viewmodels;

import androidx.lifecycle.LiveData;
import com.google.gson.JsonElement;
import com.seldetia.data.model.auth.Login;
import com.seldetia.data.model.auth.UserAuthInfo;
import com.seldetia.data.model.credits.CreditBalance;
import com.seldetia.data.model.credits.CreditPackagesResponse;
import com.seldetia.data.model.credits.CreditPurchase;
import com.seldetia.data.model.credits.CreditTransactionsResponse;
import com.seldetia.data.model.payment.OfflinePaymentResponse;
import com.seldetia.data.model.payment.StripeConfigResponse;
import io.reactivex.rxjava3.core.Observable;
import unnamed.Resource;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import androidx.lifecycle.ViewModel;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import androidx.lifecycle.MutableLiveData;
import unnamed.UserAccountRepository;
import unnamed.AppLogger;

public class LoginViewModel extends ViewModel {

    public final UserAccountRepository repository;
    public final CompositeDisposable disposables;

    public final MutableLiveData registerResult;
    /**
     * Written by both verifyEmail and verifyCode, so an observer sees whichever result arrives
     * last.
     */
    public final MutableLiveData verifyResult;
    /**
     * Written by both requestPasswordReset and checkResetToken, so the two results share one
     * stream.
     */
    public final MutableLiveData resetResult;
    public final MutableLiveData profileResult;
    /**
     * fetchProfile posts its result here.
     */
    public final MutableLiveData logoutResult;
    public final MutableLiveData socialResult;
    public final MutableLiveData updateResult;
    public final MutableLiveData passwordResult;

    public LoginViewModel(UserAccountRepository repository) {
        this.disposables = new CompositeDisposable();
        this.registerResult = new MutableLiveData();
        this.resetResult = new MutableLiveData();
        this.verifyResult = new MutableLiveData();
        this.profileResult = new MutableLiveData();
        this.logoutResult = new MutableLiveData();
        this.socialResult = new MutableLiveData();
        this.updateResult = new MutableLiveData();
        this.passwordResult = new MutableLiveData();
        this.repository = repository;
    }

    /**
     * Asks the repository for an email token and posts the response to verifyResult. Failures are
     * only logged.
     */
    public void verifyEmail(String email) {
        disposables.add(
                repository.sendEmailToken()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .cache()
                        .subscribe(verifyResult::postValue, this::handleError)
        );
    }

    public void requestPasswordReset(String email) {
        disposables.add(
                repository.requestPasswordReset(email)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .cache()
                        .subscribe(resetResult::postValue, this::handleError)
        );
    }

    /**
     * Checks the code through verifyUserByToken. checkResetToken makes the same call but posts to
     * resetResult instead.
     */
    public void verifyCode(String code) {
        disposables.add(
                repository.verifyUserByToken(code)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .cache()
                        .subscribe(verifyResult::postValue, this::handleError)
        );
    }

    public void checkResetToken(String token) {
        disposables.add(
                repository.verifyUserByToken(token)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .cache()
                        .subscribe(resetResult::postValue, this::handleError)
        );
    }

    /**
     * Returns the repository's LiveData directly, so the request follows whoever observes it.
     */
    public LiveData<Resource<Login>> resetPassword(String method, String checkPath,
                           String key, String newPassword) {
        return repository.updateForgotPassword(
                method, checkPath, key,
                newPassword
        );
    }

    /**
     * Passes the credentials and device details to the five-argument upgradePlan and returns its
     * LiveData.
     */
    public LiveData<Resource<UserAuthInfo>> loginWithEmail(String email, String password, String deviceId, String deviceName, String pushToken) {
        return repository.upgradePlan(
                email, password, deviceId, deviceName, pushToken
        );
    }

    /**
     * Calls an upgradePlan overload with email, first name, last name, password and confirmation,
     * in that order.
     */
    public LiveData<Resource<UserAuthInfo>> register(String email, String firstName,
                      String lastName, String password, String passwordConfirm) {

        return repository.upgradePlan(
                email, firstName, lastName, password,
                passwordConfirm
        );
    }

    /**
     * Passes id, name and state straight to confirmCreditPurchase and returns its LiveData.
     */
    public LiveData<Resource<CreditBalance>> updateProfile(int id, String name, String state) {
        return repository.confirmCreditPurchase(
                id, name, state
        );
    }

    /**
     * Posts the fetched auth info into logoutResult, so that is the stream to observe for this
     * call.
     */
    public void fetchProfile() {
        disposables.add(
                repository.fetchUserAuthInfo()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .cache()
                        .subscribe(logoutResult::postValue, this::handleError)
        );
    }

    /**
     * Neither subscribed nor tracked here, so the caller must subscribe and dispose it.
     */
    public Observable logout() {
        return repository.logout();
    }

    public LiveData<Resource<Login>> getPasswordHint(String email) {
        return repository.forgotPassword(email);
    }

    public LiveData<Resource<StripeConfigResponse>> getSettings() {
        return repository.fetchStripeConfig();
    }

    public LiveData<Resource<CreditBalance>> getQualities() {
        return repository.fetchCreditBalance();
    }

    public LiveData<Resource<CreditPurchase>> updateOfflineFileRequest(int id, String file) {
        return repository.initiateCreditPurchase(id, file);
    }

    public LiveData<Resource<CreditPackagesResponse>> getOfflineAccounts() {
        return repository.fetchCreditPackages();
    }

    public LiveData<Resource<OfflinePaymentResponse.ListResponse>> getOfflineRequest() {
        return repository.fetchOfflinePaymentRequests();
    }

    public LiveData<Resource<CreditTransactionsResponse>> getOfflineInvoices() {
        return repository.fetchCreditTransactions();
    }

    /**
     * The ten parts are passed to the repository in the same order. Callers build each RequestBody
     * and the file part.
     */
    public LiveData<Resource<OfflinePaymentResponse>> submitOfflinePayment(RequestBody animeId, RequestBody season, RequestBody episode,
                                  RequestBody startEpisode, RequestBody endEpisode, RequestBody cv, RequestBody cid, RequestBody oiId,
                                  RequestBody oaId, MultipartBody.Part part) {

        return repository.submitOfflinePayment(
                animeId, season, episode, startEpisode, endEpisode, cv,
                cid, oiId, oaId, part
        );
    }

    public LiveData<Resource<JsonElement>> submitOfflineCreditPurchase(RequestBody aId, RequestBody sId, RequestBody ep,
                                         RequestBody sch, RequestBody quality, MultipartBody.Part part) {

        return repository.submitOfflineCreditPurchase(
                aId, sId, ep, sch, quality, part);
    }

    public LiveData<Resource<UserAuthInfo>> updateUserProfile(String name, String password, String confirmPassword) {
        return repository.updateUserProfile(name, password, confirmPassword);
    }

    public LiveData<Resource<UserAuthInfo>> updateUserProfileName(String firstName, String lastName) {
        return repository.updateUserProfileName(firstName, lastName);
    }

    public LiveData<Resource<UserAuthInfo>> updateUserProfileAvatar(MultipartBody.Part image) {
        return repository.updateUserProfileAvatar(image);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.clear();
    }

    /**
     * Takes Object and casts it, so anything passed must be a Throwable. Only its message is
     * logged.
     */
    private void handleError(Object throwable) {
        AppLogger.log("In onError()%s", ((Throwable) throwable).getMessage());
    }
}
