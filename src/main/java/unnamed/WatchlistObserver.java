/*
 * Receives a Media from an RxJava stream and toggles it in the watchlist for a featured row. The
 * current state is read from the media repository on the IO scheduler, keyed by the featured id.
 * Then, on the main thread, the emitted media is removed or added, with the write again on IO. The
 * row's icon, label and toast switch to match. Every subscription made here is added to the
 * adapter's disposables.
 */
package unnamed;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import com.seldetia.R;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.featureds.Featured;

import unnamed.FeaturedAdapter.FeaturedViewHolder;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

//Helper class for watchlist operations
    public class WatchlistObserver implements Observer {
        private final Featured featured;
        private final FeaturedViewHolder holder;

        public WatchlistObserver(FeaturedViewHolder holder, Featured featured) {
            this.featured = featured;
            this.holder = holder;

        }

        @Override
        public void onSubscribe(@NonNull Disposable d) {
            // No-op
        }

        @Override
        public void onNext(@NonNull Object object) {
            // The cast assumes every emission is a Media; any other type throws ClassCastException
            // here.
            Media media = (Media) object;
            toggleWatchlist(media);
        }

        @Override
        public void onError(@NonNull Throwable e) {
            // A failed media lookup shows the generic error, and the watchlist is left untouched.
            ErrorHandler.showGenericError(holder.adapter.context);
        }

        @Override
        public void onComplete() {
            // No-op
        }

        public void toggleWatchlist(Media media) {
            // The featured id goes through its text form and is parsed as an int; for example, id
            // 42 becomes "42" and then 42. An id that is not a whole number fails the Single and
            // reaches the error logger below, not the UI.
            holder.adapter.disposables.add(Single.fromCallable(() ->
                            holder.adapter.mediaRepository.isFavoriteMovie(Integer.parseInt(String.valueOf(featured.getFeaturedId()))))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(isInWatchlist -> {
                        // The lookup is keyed on the featured item, while add and remove act on
                        // the emitted media.
                        if (isInWatchlist) {
                            Logger7.info("Removed From Watchlist");
                            holder.adapter.disposables.add(Completable.fromAction(() ->
                                            holder.adapter.mediaRepository.removeMedia(media))
                                    .subscribeOn(Schedulers.io())
                                    .subscribe());
                            // The icon, label and toast change at once, without waiting for the
                            // removal on IO to finish.
                            holder.binding.favoriteIcon.setImageResource(R.drawable.watchlistAddIcon);
                            holder.binding.favoriteLabel.setText(holder.adapter.context.getText(R.string.addToWatchlist));
                            Toast.makeText(holder.adapter.context, "Removed From Watchlist",
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            Logger7.info("Added To Watchlist");
                            holder.adapter.disposables.add(Completable.fromAction(() ->
                                            holder.adapter.mediaRepository.addMedia(media))
                                    .subscribeOn(Schedulers.io())
                                    .subscribe());
                            // The added state is shown at once, before the insert on IO completes.
                            holder.binding.favoriteIcon.setImageResource(R.drawable.watchlistAddedIcon);
                            holder.binding.favoriteLabel.setText(holder.adapter.context.getText(R.string.addedToWatchlist));
                            Toast.makeText(holder.adapter.context, "Added To Watchlist",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }, throwable -> Logger7.error(throwable, "Failed to check if movie" +
                            " is favorite")));
        }
    }
