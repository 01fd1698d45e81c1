package com.seldetia.ui.viewmodels;

import androidx.lifecycle.n;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.MainSchedulers;
import unnamed.Component;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import unnamed.ResultLiveData;
import unnamed.UserAccountRepository;
import unnamed.AppLogger;

/**
 * Account operations for login, registration, password reset, profile and offline payments. Void
 * methods post into LiveData fields; methods returning n pass back the repository's result
 * unchanged.
 */
public class LoginViewModel extends Component {

    public final UserAccountRepository repository;
    public final CompositeDisposable disposables;

    public final ResultLiveData registerResult;
    public final ResultLiveData verifyResult;
    public final ResultLiveData resetResult;
    public final ResultLiveData profileResult;
    public final ResultLiveData logoutResult;
    public final ResultLiveData socialResult;
    public final ResultLiveData updateResult;
    public final ResultLiveData passwordResult;

    public LoginViewModel(UserAccountRepository repository) {
        this.disposables = new CompositeDisposable();
        this.registerResult = new ResultLiveData();
        this.resetResult = new ResultLiveData();
        this.verifyResult = new ResultLiveData();
        this.profileResult = new ResultLiveData();
        this.logoutResult = new ResultLiveData();
        this.socialResult = new ResultLiveData();
        this.updateResult = new ResultLiveData();
        this.passwordResult = new ResultLiveData();
        this.repository = repository;
    }

    /**
     * verifyEmail and verifyCode both post into verifyResult, so an observer cannot tell which
     * call a value came from. Earlier calls are not cancelled.
     */
    public void verifyEmail(String email) {
        disposables.add(
                repository.verifyEmail(email)
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainSchedulers.mainThread())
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
                        .observeOn(MainSchedulers.mainThread())
                        .cache()
                        .subscribe(resetResult::postValue, this::handleError)
        );
    }

    public void verifyCode(String code) {
        disposables.add(
                repository.verifyCode(code)
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainSchedulers.mainThread())
                        .cache()
                        .subscribe(verifyResult::postValue, this::handleError)
        );
    }

    public void checkResetToken(String token) {
        disposables.add(
                repository.checkResetToken(token)
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainSchedulers.mainThread())
                        .cache()
                        .subscribe(resetResult::postValue, this::handleError)
        );
    }

    /**
     * Nothing is added to disposables here, so onCleared does not reach this request.
     */
    public n resetPassword(String method, String checkPath,
                           String key, String newPassword) {
        return repository.resetPassword(
                method, checkPath, key,
                newPassword
        );
    }

    public n loginWithEmail(String email, String password, String deviceId, String deviceName, String pushToken) {
        return repository.loginWithEmail(
                email, password, deviceId, deviceName, pushToken
        );
    }

    public n register(String email, String firstName,
                      String lastName, String password, String passwordConfirm) {

        return repository.register(
                email, firstName, lastName, password,
                passwordConfirm
        );
    }

    public n updateProfile(int id, String name, String state) {
        return repository.updateProfile(
                id, name, state
        );
    }

    public void fetchProfile() {
        disposables.add(
                repository.fetchProfile()
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainSchedulers.mainThread())
                        .cache()
                        .subscribe(logoutResult::postValue, this::handleError)
        );
    }

    public n logout() {
        return repository.logout();
    }

    public n getPasswordHint(String email) {
        return repository.getPasswordHint(email);
    }

    public n getSettings() {
        return repository.getSettings();
    }

    public n getQualities() {
        return repository.getQualities();
    }

    public n updateOfflineFileRequest(int id, String file) {
        return repository.updateOfflineFileRequest(id, file);
    }

    public n getOfflineAccounts() {
        return repository.getOfflineAccounts();
    }

    public n getOfflineRequest() {
        return repository.getOfflineRequest();
    }

    public n getOfflineInvoices() {
        return repository.getOfflineInvoices();
    }

    /**
     * All but the last argument are RequestBody, so a swapped pair still compiles; keep the order
     * identical to the repository call.
     */
    public n submitOfflinePayment(RequestBody animeId, RequestBody season, RequestBody episode,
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
    public n submitOfflineCreditPurchase(RequestBody aId, RequestBody sId, RequestBody ep,
                                         RequestBody sch, RequestBody quality, MultipartBody.Part part) {

        return repository.submitOfflineCreditPurchase(
                aId, sId, ep, sch, quality, part);
    }

    public n updateUserProfile(String name, String password, String confirmPassword) {
        return repository.updateUserProfile(name, password, confirmPassword);
    }

    public n updateUserProfileName(String firstName, String lastName) {
        return repository.updateUserProfileName(firstName, lastName);
    }

    public n updateUserProfileAvatar(MultipartBody.Part image) {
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
    private void handleError(Throwable throwable) {
        AppLogger.log("In onError()%s", throwable.getMessage());
    }
}
