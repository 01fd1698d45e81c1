/*
 * Keeps a dialog open for a fixed time. The first tick that finds the adapter's cacheLoaded flag
 * false configures the dialog's promo web view and sets the flag, so later ticks skip that work.
 * When time runs out, the dialog closes, the series servers for the media are shown, and the flag
 * is cleared for the next dialog.
 */
package unnamed;

import com.seldetia.R;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.webkit.WebView;

import com.seldetia.data.local.entity.Media;

import unnamed.FeaturedAdapter.FeaturedViewHolder;

// Helper class for countdown timer
    public class DismissCountDownTimer extends CountDownTimer {
        private final Dialog dialog;
        private final Media media;
        private final MediaPlaybackObserver observer;

        public DismissCountDownTimer(MediaPlaybackObserver observer, long millisInFuture, long countDownInterval, Dialog dialog, Media media) {
            super(millisInFuture, countDownInterval);
            this.dialog = dialog;
            this.media = media;
            this.observer = observer;
        }

        @Override
        public void onTick(long l) {
            if (!observer.holder.adapter.cacheLoaded) {
                final WebView view = dialog.findViewById(R.id.promoWebView);
                observer.holder.adapter.configureWebView(view);
                observer.holder.adapter.cacheLoaded = true;
            }
        }

        @Override
        public void onFinish() {
            dialog.dismiss();
            observer.holder.showSerieServers(media);
            observer.holder.adapter.cacheLoaded = false;
            // A slider timer may be absent, so it is cancelled only if set. It is then set to null
            // so a later finish does not cancel it again.
            if (observer.holder.adapter.sliderTimer != null) {
                observer.holder.adapter.sliderTimer.cancel();
                observer.holder.adapter.sliderTimer = null;
                }
        }
    }
