/*
 * Receives a Media from an RxJava stream and routes a live stream request for a featured row.
 * After the access check, safe mode shows a preview dialog, which can be blocked off Wi-Fi.
 * Otherwise, the live TV multi-server setting decides whether the playable server list or the
 * single link must be present. The same premium and ads rules then choose among the streaming
 * servers, the play options and an ads-required message. Errors from the stream are ignored.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.seldetia.data.local.entity.Media;

import unnamed.FeaturedAdapter.FeaturedViewHolder;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

// Helper class for stream operations
    public class StreamObserver implements Observer {
        private final FeaturedViewHolder holder;

        public StreamObserver(FeaturedViewHolder holder) {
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
            handleStream(media);
        }

        /**
         * Unlike the movie and watchlist observers, a failed lookup here shows nothing to the
         * user.
         */
        @Override
        public void onError(@NonNull Throwable e) {
            // No-op
        }

        @Override
        public void onComplete() {
            // No-op
        }

        public void handleStream(Media media) {

            // Check access
            if (holder.needsAuthForMedia(media, false)) {

                holder.showAccessDenied();
                return;
            }

            // Safe mode check
            if (holder.adapter.settingsManager.loadSettings().getSafemode() == 1) {

                // Check if WiFi check is enabled
                if (holder.adapter.preferences.getBoolean("wifi_check", false)) {
                    // Only with safe mode on and wifi_check set (default false) does being off
                    // Wi-Fi stop the preview.
                    if (NetworkUtils.isNotOnWifi(holder.adapter.context)) {

                        ErrorHandler.showWifiWarning(holder.adapter.context);
                        return;
                    }
                }

                // Start playback
                MediaUtils.showStreamDialog(
                        holder.adapter.context,
                        media.getPreviewPath(),
                        media.getTitle(),
                        media.getBackdropPath(),
                        holder.adapter.settingsManager,
                        media.getTrailerUrl()
                );
            } else {
                // Check live TV server mode
                int livetvMode = holder.adapter.settingsManager.loadSettings()
                        .getLivetvMultiServers();

                // Only the value 1 selects multi-server mode; any other value requires the single
                // link instead.
                if (livetvMode == 1) {
                    // Multi-server mode - use playable servers
                    if (media.getPlayableServers() != null && !media.getPlayableServers().isEmpty()) {
                        // Premium media opens the servers directly when the user has premium.
                        // Non-premium media goes to the play options when the user lacks premium
                        // and needsAuthForMediaAds says ads are needed. All other cases fall to
                        // the checks below.
                        if (media.getPremium() == 1 && holder.isPremiumRequiredCheck()) {
                            holder.showStreamingServers(media);
                        } else if (media.getPremium() != 1 && !holder.isPremiumRequiredCheck() && holder.needsAuthForMediaAds(media, false)) {
                            holder.showPlayOptions(media, "streaming");
                        } else {
                            // Non-premium media opens when ad unlocking is off (0) or the user has
                            // premium. Anything else, such as premium media without premium
                            // access, ends in the ads-required message.
                            if (holder.adapter.settingsManager.loadSettings()
                                    .getWachAdsToUnlock() == 0 && media.getPremium() == 0) {
                                holder.showStreamingServers(media);

                                // Start playback
                            } else if (holder.isPremiumRequiredCheck() && media.getPremium() == 0) {
                                holder.showStreamingServers(media);
                                // Start playback
                            } else {
                                ErrorHandler.showAdsRequired(holder.adapter.context);
                            }
                        }

                    } else {
                        // Null or empty servers end in a generic error; this mode never falls back
                        // to the link.
                        ErrorHandler.showGenericError(holder.adapter.context);
                    }
                } else {
                    // Single link mode
                    if (media.getLink() != null && !media.getLink().isEmpty()) {
                        // The same premium and ads rules as multi-server mode apply; only the
                        // presence check differs.
                        if (media.getPremium() == 1 && holder.isPremiumRequiredCheck()) {
                            holder.showStreamingServers(media);
                        } else if (media.getPremium() != 1 && !holder.isPremiumRequiredCheck() && holder.needsAuthForMediaAds(media, false)) {
                            holder.showPlayOptions(media, "streaming");
                        } else {
                            if (holder.adapter.settingsManager.loadSettings()
                                    .getWachAdsToUnlock() == 0 && media.getPremium() == 0) {
                                holder.showStreamingServers(media);

                                // Start playback
                            } else if (holder.isPremiumRequiredCheck() && media.getPremium() == 0) {
                                holder.showStreamingServers(media);
                                // Start playback
                            } else {
                                ErrorHandler.showAdsRequired(holder.adapter.context);
                            }
                        }
                    } else {
                        // A null or empty link is treated as a generic error in this mode.
                        ErrorHandler.showGenericError(holder.adapter.context);
                    }
                }
            }
        }
    }
