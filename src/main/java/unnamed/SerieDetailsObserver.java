/*
 * Receives the series fetched when an episode row is tapped and opens SerieDetailsActivity for it,
 * passing the value under the extra key movie and using the adapter's context. Only onNext acts;
 * completion and errors do nothing.
 */
package unnamed;

import android.content.Intent;

import com.seldetia.data.local.entity.Media;
import com.seldetia.ui.seriedetails.SerieDetailsActivity;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

public class SerieDetailsObserver implements Observer {
    public final EpisodeAdapter3.EpisodeViewHolder holder;

    public SerieDetailsObserver(EpisodeAdapter3.EpisodeViewHolder episodeViewHolder) {
        this.holder = episodeViewHolder;
    }

    public void openSerieDetails(Media media) {
        Intent intent = new Intent(this.holder.getAdapter().context, SerieDetailsActivity.class);
        intent.putExtra("movie", media);
        this.holder.getAdapter().context.startActivity(intent);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onNext(Object o) {
        // Each emitted value must be a Media, or the cast fails.
        openSerieDetails((Media) o);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }
}
