package unnamed;

import android.content.Context;

import com.seldetia.data.model.episode.Episode;

/**
 * Listener for the ad shown from the unlock dialog. Only dismissal starts playback; a failed ad is
 * just logged and nothing plays.
 */
class InterstitialAdListener2 implements InterstitialAdsManager.InterstitialCallback {
        private final Episode episode;
        private final int position;
        private final Context context;
        private final EpisodeAdapter5.EpisodeViewHolder holder;

        InterstitialAdListener2(EpisodeAdapter5.EpisodeViewHolder holder, Episode episode, int position, Context context) {
            this.episode = episode;
            this.position = position;
            this.context = context;
            this.holder = holder;
        }

        @Override
        public void onAdLoaded() {
            Logger6.tag("EasyPlexPlayer").debug("Interstitial ad loaded for scrolling");
        }

        @Override
        public void onAdShown() {
            Logger6.tag("EasyPlexPlayer").debug("Interstitial ad shown");
        }

        @Override
        public void onAdClicked() {
            Logger6.tag("EasyPlexPlayer").debug("Interstitial ad clicked");
        }

        @Override
        public void onAdDismissed() {
            Logger6.tag("EasyPlexPlayer").debug("Interstitial ad dismissed");
            holder.playEpisode(episode, position, context);
        }

        @Override
        public void onAdFailed(String error) {
            Logger6.tag("EasyPlexPlayer").debug("Interstitial ad failed: %s", error);
        }
    }
