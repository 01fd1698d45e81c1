/*
 * Observes one series lookup started from the watch-history options dialog. Each emitted Media
 * goes under the "movie" extra of an Intent for SerieDetailsActivity, which is started from the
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
import com.seldetia.ui.seriedetails.SerieDetailsActivity;
import io.reactivex.rxjava3.core.Observer;

public class SerieDetailsOpener implements Observer {
    public final Dialog dialog;
    public final WatchHistoryAdapter adapter;

    public SerieDetailsOpener(WatchHistoryAdapter adapter, Dialog dialog){
        this.dialog = dialog;
        this.adapter = adapter;
    }

    public void openSerieDetails(Media media) {
        Intent intent = new Intent(adapter.context, SerieDetailsActivity.class);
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
        openSerieDetails((Media) o);
    }

    @Override
    public void onSubscribe(Disposable handle) {}
}
