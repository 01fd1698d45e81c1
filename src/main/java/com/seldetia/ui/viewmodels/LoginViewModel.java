package com.seldetia.ui.viewmodels;

import androidx.lifecycle.LiveData;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import androidx.lifecycle.ViewModel;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import androidx.lifecycle.MutableLiveData;
import unnamed.UserAccountRepository;
import unnamed.AppLogger;

/**
 * Account operations for login, registration, password reset, profile and offline payments. Void
 * methods post into LiveData fields; methods returning n pass back the repository's result
 * unchanged.
 */
public class LoginViewModel extends ViewModel {

    public final UserAccountRepository repository;
    public final CompositeDisposable disposables;

    public final MutableLiveData registerResult;
    public final MutableLiveData verifyResult;
    public final MutableLiveData resetResult;
    public final MutableLiveData profileResult;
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
     * verifyEmail and verifyCode both post into verifyResult, so an observer cannot tell which
     * call a value came from. Earlier calls are not cancelled.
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

    /**
     * Shares resetResult with checkResetToken.
     */
    public void requestPasswordReset(String email) {
        disposables.add(
                repository.requestPasswordReset(email)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .cache()
                        .subscribe(resetResult::postValue, this::handleError)
        );
    }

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
                repository.checkResetToken(token)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .cache()
                        .subscribe(resetResult::postValue, this::handleError)
        );
    }

    /**
     * Nothing is added to disposables here, so onCleared does not reach this request.
     */
    public LiveData resetPassword(String method, String checkPath,
                           String key, String newPassword) {
        return repository.updateForgotPassword(
                method, checkPath, key,
                newPassword
        );
    }

    public LiveData loginWithEmail(String email, String password, String deviceId, String deviceName, String pushToken) {
        return repository.upgradePlan(
                email, password, deviceId, deviceName, pushToken
        );
    }

    public LiveData register(String email, String firstName,
                      String lastName, String password, String passwordConfirm) {

        return repository.upgradePlan(
                email, firstName, lastName, password,
                passwordConfirm
        );
    }

    public LiveData updateProfile(int id, String name, String state) {
        return repository.confirmCreditPurchase(
                id, name, state
        );
    }

    public void fetchProfile() {
        disposables.add(
                repository.fetchUserAuthInfo()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .cache()
                        .subscribe(logoutResult::postValue, this::handleError)
        );
    }

    public LiveData logout() {
        return repository.logout();
    }

    public LiveData getPasswordHint(String email) {
        return repository.forgotPassword(email);
    }

    public LiveData getSettings() {
        return repository.fetchStripeConfig();
    }

    public LiveData getQualities() {
        return repository.fetchCreditBalance();
    }

    public LiveData updateOfflineFileRequest(int id, String file) {
        return repository.initiateCreditPurchase(id, file);
    }

    public LiveData getOfflineAccounts() {
        return repository.fetchCreditPackages();
    }

    public LiveData getOfflineRequest() {
        return repository.fetchOfflinePaymentRequests();
    }

    public LiveData getOfflineInvoices() {
        return repository.fetchCreditTransactions();
    }

    /**
     * All but the last argument are RequestBody, so a swapped pair still compiles; keep the order
     * identical to the repository call.
     */
    public LiveData submitOfflinePayment(RequestBody animeId, RequestBody season, RequestBody episode,
                                  RequestBody startEpisode, RequestBody endEpisode, RequestBody cv, RequestBody cid, RequestBody oiId,
                                  RequestBody oaId, MultipartBody.Part part) {

        return repository.submitOfflinePayment(
                animeId, season, episode, startEpisode, endEpisode, cv,
                cid, oiId, oaId, part
        );
    }

    /**
     * The same ordering rule applies as in submitOfflinePayment.
     */
    public LiveData submitOfflineCreditPurchase(RequestBody aId, RequestBody sId, RequestBody ep,
                                         RequestBody sch, RequestBody quality, MultipartBody.Part part) {

        return repository.submitOfflineCreditPurchase(
                aId, sId, ep, sch, quality, part);
    }

    public LiveData updateUserProfile(String name, String password, String confirmPassword) {
        return repository.updateUserProfile(name, password, confirmPassword);
    }

    public LiveData updateUserProfileName(String firstName, String lastName) {
        return repository.updateUserProfileName(firstName, lastName);
    }

    public LiveData updateUserProfileAvatar(MultipartBody.Part image) {
        return repository.updateUserProfileAvatar(image);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Ends subscriptions from the void methods. LiveData returned by the other methods is not
        // tracked here.
        disposables.clear();
    }

    /**
     * Only logs the message, so a failed request leaves its LiveData unchanged.
     */
    private void handleError(Object throwable) {
        AppLogger.log("In onError()%s", ((Throwable) throwable).getMessage());
    }
}
