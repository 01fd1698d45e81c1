/*
 * Receives the freshly fetched movie for a watch-history entry and decides whether playback may
 * start. checkMediaAccess applies two local gates, sign-in and streaming enabled; each one ends in
 * a toast and leaves the options dialog open. It then hands the movie to
 * PlayerUnlockKt.handleMediaAction with a play action and an unlock action. The dialog is
 * dismissed after that hand-off whichever action runs, and also on any error.
 */
package unnamed;

import com.seldetia.R;
import android.app.Dialog;
import android.widget.Toast;

import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.watchhistory.WatchHistoryItem;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class MovieAccessObserver implements Observer {
    public final WatchHistoryItem item;
    public final DialogOptionsBinding binding;
    public final Dialog dialog;
    public final WatchHistoryAdapter adapter;

    public MovieAccessObserver(WatchHistoryAdapter adapter, WatchHistoryItem item, DialogOptionsBinding binding, Dialog dialog){
        this.item = item;
        this.binding = binding;
        this.dialog = dialog;
        this.adapter = adapter;

    }

    public void checkMediaAccess(Media movie) {

        // Login is required, the user is signed out and the title cannot be unlocked with ads.
        if (adapter.settings.loadSettings().getForcewatchbyauth() == 1 && adapter.authStore.getAuthInfo().getAccessToken() == null &&
                !CreditDialogs.needsAdsToUnlock(adapter.settings, movie.getEnableAdsUnlock(), false)) {
            Toast.makeText(adapter.context, R.string.pleaselogin, Toast.LENGTH_SHORT).show();
            return;
        }

        // Streaming is disabled for this title.
        if (movie.getEnableStream() != 1) {
            Toast.makeText(adapter.context, R.string.no_stream_selected, Toast.LENGTH_SHORT).show();
            return;
        }

        PlayerUnlockKt.handleMediaAction(
                adapter.context,
                adapter.authStore,
                adapter.settings,
                adapter.account,
                movie,
                // ACTION 1: User is allowed to watch
                () -> {
                    adapter.fetchMovieStreams(movie);
                },
                // ACTION 2: User needs to unlock (ads or alternate path)
                () -> {
                    // Unlock path: the enableWebview setting picks launchWebView; otherwise the
                    // adapter's unlock dialog opens, and the item's type decides what its resumed
                    // action replays.
                    if (adapter.settings.loadSettings().getEnableWebview() == 1) {
                        adapter.launchWebView(movie, null, null);
                    } else {
                        adapter.showEpisodeAdDialog(movie, null, null, null, item.getType(), binding);
                    }
                }
        );

        // This runs once handleMediaAction returns, not inside either action, so the options
        // dialog closes even while an unlock dialog or a stream fetch is still pending.
        dialog.dismiss();
    }

    @Override
    public void onComplete() {}

    @Override
    public void onError(Throwable e) {
        // Falls back to toString when getMessage is null, so the toast always carries text naming
        // the failure.
        String message = e.getMessage() != null ? e.getMessage() : e.toString();
        Toast.makeText(adapter.context, message, Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }

    @Override
    public void onNext(Object o) {
        checkMediaAccess((Media) o);
    }

    @Override
    public void onSubscribe(Disposable handle) {}
}
