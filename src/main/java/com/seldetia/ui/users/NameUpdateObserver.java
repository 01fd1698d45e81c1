/*
 * Handles the server reply to adding a named profile from the activity's name input. On success it
 * confirms with a toast, hides the name input, redraws the grid and reloads the account so the new
 * profile appears. On failure it shows the error's message and keeps the input visible so the name
 * can be submitted again.
 */
package com.seldetia.ui.users;

import android.widget.Toast;

import com.seldetia.data.model.auth.UserAuthInfo;

import io.reactivex.rxjava3.disposables.Disposable;
import unnamed.ResourceIds5;
import io.reactivex.rxjava3.core.Observer;

public class NameUpdateObserver implements Observer {
    public final UserProfiles profiles;

    public NameUpdateObserver(UserProfiles profiles) {
        this.profiles = profiles;
    }

    public void onUserInfoReceived(UserAuthInfo userInfo) {
        Toast.makeText(profiles, ResourceIds5.profileAdded, Toast.LENGTH_SHORT).show();
        profiles.profilesViewModel.nameInputVisible.setValue(Boolean.FALSE);
        profiles.profilesAdapter.notifyDataSetChanged();
        UserProfiles.reloadUserInfo(profiles);
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(profiles, e.getMessage(), Toast.LENGTH_SHORT).show();
        profiles.profilesViewModel.nameInputVisible.setValue(Boolean.TRUE);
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
}
