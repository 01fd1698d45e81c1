package unnamed;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.seldetia.data.local.entity.Media;

import unnamed.FeaturedAdapter.FeaturedViewHolder;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

//Helper class for movie operations
    public class MoviePlayObserver implements Observer {
        /**
         * Takes the resolved Media for a featured movie and routes it to safe-mode playback, an
         * embed URL or the playable servers.
         */
        private final FeaturedViewHolder holder;

        public MoviePlayObserver(FeaturedViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onSubscribe(@NonNull Disposable d) {
            // No-op
        }

        @Override
        public void onNext(@NonNull Object object) {
            Media media = (Media) object;
            startMovie(media);
        }

        @Override
        public void onError(@NonNull Throwable e) {
            // Any upstream failure ends in the generic error dialog.
            DialogHelper.showGenericError(FeaturedAdapter.getContext(holder.adapter));
        }

        @Override
        public void onComplete() {
            // No-op
        }

        public void startMovie(Media media) {
            // The access check comes first, so a blocked user never reaches the safe-mode or
            // stream checks.
            if (FeaturedViewHolder.isBlockedByAccess(holder,media, false)) {
                FeaturedViewHolder.showAccessDenied(holder);
                return;
            }
            // Safe mode check
            if (FeaturedAdapter.getSettingsManager(holder.adapter).getSettings().getSafemode() == 1) {

                // Check if WiFi check is enabled
                if (FeaturedAdapter.getPreferences(holder.adapter).getBoolean("wifi_check", false)) {
                    if (NetworkUtils.isWifiConnected(FeaturedAdapter.getContext(holder.adapter))) {

                        DialogHelper.showWifiWarning(FeaturedAdapter.getContext(holder.adapter));
                        return;
                    }
                }

                // Start playback
                Tools.startDirectPlayback(
                        FeaturedAdapter.getContext(holder.adapter),
                        media.getPreviewPath(),
                        media.getTitle(),
                        media.getBackdropPath(),
                        FeaturedAdapter.getSettingsManager(holder.adapter),
                        media.getTrailerUrl()
                );
            } else {
                // Get enableStream
                int enableStream = media.getEnableStream();

                // Outside safe mode, only an enableStream of exactly 1 may play. Any other value,
                // including 0, stops here with a toast.
                if (enableStream != 1) {
                    android.widget.Toast.makeText(FeaturedAdapter.getContext(holder.adapter), R.string.streamUnavailable,
                            android.widget.Toast.LENGTH_SHORT).show();
                    return;
                }


                // Check Vidsrc setting (highest priority)
                if (FeaturedAdapter.getSettingsManager(holder.adapter).getSettings().getVidsrc() == 1) {
                    // Build Vidsrc URL
                    String baseUrl = EmbedUrlResolver.getVidsrcBaseUrl(FeaturedAdapter.getSettingsManager(holder.adapter));
                    // The base is concatenated directly, so it must already end with a separator
                    // before "movie/" is appended.
                    String vidsrcUrl = baseUrl + "movie/" + media.getImdbExternalId();

                    MediaActionHandler.handleMediaAction(
                            FeaturedAdapter.getContext(holder.adapter),
                            FeaturedAdapter.getAuthManager(holder.adapter),
                            FeaturedAdapter.getSettingsManager(holder.adapter),
                            FeaturedAdapter.getAccountManager(holder.adapter),
                            media,
                            () -> {
                                // onAllowed callback
                                FeaturedViewHolder.recordPlayback(holder, media);
                                // Playback is recorded only on the allowed path, just before the
                                // embed opens.
                                Tools.openEmbedUrl(
                                        FeaturedAdapter.getContext(holder.adapter), vidsrcUrl
                                );
                            },
                            () -> {
                                // onUnlockRequired callback
                                FeaturedViewHolder.showServerOptions(holder,media, "movie");
                            }
                    );
                    // The Vidsrc route returns here and never checks playable servers, so it works
                    // even when none are listed.
                    return;
                }

                // The server route needs at least one playable server; null and empty both end in
                // the generic error.
                if (media.getPlayableServers() == null || media.getPlayableServers().isEmpty()) {
                    DialogHelper.showGenericError(FeaturedAdapter.getContext(holder.adapter));

                    return;
                }

                // Use unified handler for access checks and unlocking
                MediaActionHandler.handleMediaAction(
                        FeaturedAdapter.getContext(holder.adapter),
                        FeaturedAdapter.getAuthManager(holder.adapter),
                        FeaturedAdapter.getSettingsManager(holder.adapter),
                        FeaturedAdapter.getAccountManager(holder.adapter),
                        media,
                        () -> FeaturedViewHolder.playFirstStream(holder,media),
                        () -> FeaturedViewHolder.showServerOptions(holder,media,"movie")
                );
            }
        }
    }
