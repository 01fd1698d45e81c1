package unnamed;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.webkit.WebView;

import com.seldetia.data.local.entity.Media;

import unnamed.FeaturedAdapter.FeaturedViewHolder;

// Helper class for countdown timer
    public class DismissCountDownTimer extends CountDownTimer {
        /**
         * Counts down over a promo dialog. When it finishes, it dismisses the dialog and unlocks
         * the media.
         */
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
            // The cache flag limits WebView setup to the first tick that sees it unset; later
            // ticks do nothing.
            if (!FeaturedAdapter.isCacheLoaded(observer.holder.adapter)) {
                final WebView view = dialog.findViewById(R.id.promoWebView);
                FeaturedAdapter.configurePromoWebView(observer.holder.adapter,view);
                FeaturedAdapter.setCacheLoaded(observer.holder.adapter,true);
            }
        }

        @Override
        public void onFinish() {
            dialog.dismiss();
            FeaturedViewHolder.unlockMedia(observer.holder,media);
            // Clearing the flag lets the next countdown configure its WebView again.
            FeaturedAdapter.setCacheLoaded(observer.holder.adapter,false);
            if (FeaturedAdapter.getSliderTimer(observer.holder.adapter) != null) {
                FeaturedAdapter.getSliderTimer(observer.holder.adapter).cancel();
                // Nulling after cancel stops a later finish from cancelling the same slider timer
                // again.
                FeaturedAdapter.setSliderTimer(observer.holder.adapter,null);
                }
        }
    }
