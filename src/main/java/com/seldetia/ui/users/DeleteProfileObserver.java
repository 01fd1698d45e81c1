/*
 * Handles the result of a profile deletion started from a card's delete button. On success it
 * shows a short confirmation on the adapter's context and calls the adapter's edit-mode listener,
 * which in UserProfiles refetches the account and rebuilds the grid. A failure shows only a
 * generic toast.
 */
package com.seldetia.ui.users;

import android.widget.Toast;

import com.seldetia.data.model.auth.Profile;

import io.reactivex.rxjava3.disposables.Disposable;
import unnamed.ResourceIds5;
import io.reactivex.rxjava3.core.Observer;

public class DeleteProfileObserver implements Observer {
    public final ProfilesAdapter.ProfileViewHolder holder;

    public DeleteProfileObserver(ProfilesAdapter.ProfileViewHolder holder) {
        this.holder = holder;
    }

    public void onDeleted(Profile response) {
        Toast.makeText(holder.outerAdapter().context, ResourceIds5.profileDeleted, Toast.LENGTH_SHORT).show();
        // Without a listener, the deletion is confirmed by the toast but nothing reloads the list,
        // so the deleted card stays until the next refresh.
        if (holder.outerAdapter().editModeListener != null) {
            holder.outerAdapter().editModeListener.onEditModeChanged(true);
        }
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(holder.outerAdapter().context, "Error !", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNext(Object o) {
        onDeleted((Profile) o);
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }
}
