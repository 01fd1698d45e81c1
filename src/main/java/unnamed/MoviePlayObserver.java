/*
 * Receives a Media from an RxJava stream and decides how to start a movie for a featured row.
 * Access is checked first. In safe mode, a preview stream dialog is shown, which can be blocked
 * off Wi-Fi. Otherwise, streaming must be enabled, and playback goes either to a Vidsrc embed URL
 * or to the movie server list. Both non-safe paths pass through PlayerUnlockKt.handleMediaAction,
 * which takes one callback for allowed playback and another that shows the play options when
 * unlocking is required.
 */
package unnamed;

import com.seldetia.R;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.seldetia.data.local.entity.Media;

import unnamed.FeaturedAdapter.FeaturedViewHolder;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

//Helper class for movie operations
    public class MoviePlayObserver implements Observer {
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
            // The cast assumes every emission is a Media; any other type throws ClassCastException
            // here.
            Media media = (Media) object;
            startMovie(media);
        }

        @Override
        public void onError(@NonNull Throwable e) {
            // A failed lookup shows the generic error, and nothing plays.
            ErrorHandler.showGenericError(holder.adapter.context);
        }

        @Override
        public void onComplete() {
            // No-op
        }

        public void startMovie(Media media) {
            // The access check runs before any setting is read, so a denied user never reaches the
            // preview dialog, the Vidsrc path or the server list.
            if (holder.needsAuthForMedia(media, false)) {
                holder.showAccessDenied();
                return;
            }
            // Safe mode check
            if (holder.adapter.settingsManager.loadSettings().getSafemode() == 1) {

                // Check if WiFi check is enabled
                if (holder.adapter.preferences.getBoolean("wifi_check", false)) {
                    // Reached only in safe mode with wifi_check on, which defaults to false. When
                    // the device is off Wi-Fi, the warning replaces the preview.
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
                // Get enableStream
                int enableStream = media.getEnableStream();

                // Outside safe mode, any enableStream value other than 1 stops here with a toast,
                // before the Vidsrc or server checks.
                if (enableStream != 1) {
                    android.widget.Toast.makeText(holder.adapter.context, R.string.streamUnavailable,
                            android.widget.Toast.LENGTH_SHORT).show();
                    return;
                }


                // Check Vidsrc setting (highest priority)
                if (holder.adapter.settingsManager.loadSettings().getVidsrc() == 1) {
                    // Build Vidsrc URL
                    String baseUrl = EmbedUrlResolver.getVidsrcBaseUrl(holder.adapter.settingsManager);
                    // The base is joined with no separator, so "movie/" follows whatever the base
                    // ends with. For example, base "x/" and IMDb id "tt1" give "x/movie/tt1".
                    String vidsrcUrl = baseUrl + "movie/" + media.getImdbExternalId();

                    // With Vidsrc on, the allowed callback charges credits and then opens the
                    // embed URL. The locked callback offers the play options for a movie.
                    PlayerUnlockKt.handleMediaAction(
                            holder.adapter.context,
                            holder.adapter.authManager,
                            holder.adapter.settingsManager,
                            holder.adapter.accountManager,
                            media,
                            () -> {
                                // onAllowed callback
                                holder.chargeCredits(media);
                                MediaUtils.openEmbedUrl(
                                        holder.adapter.context, vidsrcUrl
                                );
                            },
                            () -> {
                                // onUnlockRequired callback
                                holder.showPlayOptions(media, "movie");
                            }
                    );
                    // Returning here keeps the server-list check below from applying to Vidsrc
                    // playback, which does not use playable servers.
                    return;
                }

                // A null list and an empty list are both treated as a generic error before any
                // unlock flow starts.
                if (media.getPlayableServers() == null || media.getPlayableServers().isEmpty()) {
                    ErrorHandler.showGenericError(holder.adapter.context);

                    return;
                }

                // Use unified handler for access checks and unlocking
                PlayerUnlockKt.handleMediaAction(
                        holder.adapter.context,
                        holder.adapter.authManager,
                        holder.adapter.settingsManager,
                        holder.adapter.accountManager,
                        media,
                        () -> holder.showMovieServers(media),
                        () -> holder.showPlayOptions(media, "movie")
                );
            }
        }
    }
