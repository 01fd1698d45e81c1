package com.seldetia.ui.moviedetails;

import com.seldetia.data.model.media.StatusFav;

import io.reactivex.rxjava3.disposables.Disposable;
import unnamed.MediaUtils;
import unnamed.ResourceIds5;
import io.reactivex.rxjava3.core.Observer;

/**
 * Observer for adding to favorites status.
 */
public class FavoriteObserver implements Observer {

    private final MovieDetailsActivity activity;

    public FavoriteObserver(MovieDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    /**
     * The StatusFav value is not read; every emission shows the same added message.
     */
    public void showFavoriteStatus(StatusFav statusFav) {
        MediaUtils.showToast(activity.getApplicationContext(),
                activity.getString(ResourceIds5.favoriteAdded));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onNext(Object value) {
        showFavoriteStatus((StatusFav) value);
    }

    /**
     * Errors are shown to a signed-in user, so a failed add is not silent. Signed out, the
     * favourite is kept in Room alone and the server's refusal is expected.
     */
    @Override
    public void onError(Throwable e) {
        if (activity.accountRepository.session.getUserAuth().getAccessToken() == null) return;
        MediaUtils.showToast(activity.getApplicationContext(),
                e.getMessage() != null ? e.getMessage() : e.toString());
    }

    @Override
    public void onComplete() {

    }
}
