/*
 * Observes one anime lookup started from the watch-history options dialog. Each emitted Media goes
 * under the "movie" extra of an Intent for AnimeDetailsActivity, which is started from the
 * adapter's context, and then the dialog is dismissed. On error the dialog is dismissed and a
 * toast shows the error message. Completion and subscription are ignored, so this observer never
 * disposes anything.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Toast;

import com.seldetia.data.local.entity.Media;
import com.seldetia.ui.animes.AnimeDetailsActivity;
import io.reactivex.rxjava3.core.Observer;

public class AnimeDetailsOpener implements Observer {
    public final Dialog dialog;
    public final WatchHistoryAdapter adapter;

    public AnimeDetailsOpener(WatchHistoryAdapter adapter, Dialog dialog){
        this.dialog = dialog;
        this.adapter = adapter;
    }

    public void openAnimeDetails(Media media) {
        Intent intent = new Intent(adapter.context, AnimeDetailsActivity.class);
        intent.putExtra("movie", media);
        adapter.context.startActivity(intent);
        dialog.dismiss();
    }

    @Override
    public void onComplete() {}

    @Override
    public void onError(Throwable e) {
        dialog.dismiss();
        Toast.makeText(adapter.context, "Unable to open details: " + e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNext(Object o) {
        // The raw Observer receives Object, so this cast relies on the upstream emitting Media;
        // any other type throws ClassCastException here.
        openAnimeDetails((Media) o);
    }

    @Override
    public void onSubscribe(Disposable handle) {}
}
