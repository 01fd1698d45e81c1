/*
 * Passes a freshly fetched account to UserProfiles.bindUserInfo, which rebuilds the profile grid.
 * The activity subscribes it whenever the adapter reports an edit-mode change, such as after a
 * deletion; errors, subscription and completion do nothing.
 */
package com.seldetia.ui.users;

import com.seldetia.data.model.auth.UserAuthInfo;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

public class ProfileRefreshObserver implements Observer {
    public final UserProfiles profiles;

    public ProfileRefreshObserver(UserProfiles profiles) {
        this.profiles = profiles;
    }

    public void onUserInfoReceived(UserAuthInfo userInfo) {
        UserProfiles.onUserInfoLoaded(profiles, userInfo);
    }

    @Override
    public void onNext(Object o) {
        onUserInfoReceived((UserAuthInfo) o);
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
    }
}
