/*
 * Receives a Media from an RxJava stream for a featured row's single-episode title and decides how
 * to start it. The outcome can be a block, a warning, an opened URL, a timed promo dialog, play
 * options or a server list. onNext casts each item to Media and hands it to onMediaLoaded. Errors
 * show the no-stream message; subscribe and complete do nothing. All decisions read the holder and
 * its adapter's settings, preferences and context. The promo timer also shares the adapter's
 * sliderTimer and cacheLoaded fields.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.episode.Episode;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

public class EpisodeMediaObserver implements Observer {
    public final FeaturedAdapter.FeaturedViewHolder holder;

    public EpisodeMediaObserver(FeaturedAdapter.FeaturedViewHolder holder) {
        this.holder = holder;
    }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(Object obj) {
            // The cast throws ClassCastException if the stream emits anything other than Media.
            onMediaLoaded((Media) obj);
        }

        public void onMediaLoaded(Media singleEpisodeMedia) {
            // Runs for every emitted media, before the first episode is looked up.
            holder.applyAdsUnlock(singleEpisodeMedia);
            Episode singleEpisode = holder.getFirstEpisode(singleEpisodeMedia);
            if (singleEpisode != null) {
                // Checks run in a fixed order: auth, safe mode, the embed setting, then video
                // availability and premium rules. The first match ends the method.
                if (holder.needsAuthForEpisode(singleEpisode, false)) {

                    holder.showAccessDenied();
                    return;
                }
                // In safe mode only a preview stream dialog opens, after the optional wifi check.
                if (holder.adapter.settingsManager.loadSettings().getSafemode() == 1) {

                    // wifi_check defaults to false, so without that preference the connection type
                    // is never checked.
                    if (holder.adapter.preferences.getBoolean("wifi_check", false) && NetworkUtils.isNotOnWifi(holder.adapter.context)) {
                        ErrorHandler.showWifiWarning(holder.adapter.context);
                        return;
                    }
                    MediaUtils.showStreamDialog(holder.adapter.context, singleEpisodeMedia.getPreviewPath(), singleEpisodeMedia.getName(), singleEpisodeMedia.getBackdropPath(), holder.adapter.settingsManager, singleEpisodeMedia.getTrailerUrl());
                    return;
                }
                if (holder.adapter.settingsManager.loadSettings().getVidsrc() == 1) {

                    // Uses season 0's number and the episode's number. For example, imdb id tt1,
                    // season 2 and episode 5 give tv?imdb=tt1&season=2&episode=5, which is
                    // appended to the configured base URL.
                    String tvPhpUrl = "tv?imdb=" + singleEpisodeMedia.getImdbExternalId() +
                            "&season=" + singleEpisodeMedia.getSeasons().get(0).getSeasonNumber() +
                            "&episode=" + singleEpisode.getEpisodeNumber();
                    String serverLink = EmbedUrlResolver.getVidsrcBaseUrl(holder.adapter.settingsManager) + tvPhpUrl;
                    Logger7.log(serverLink);
                    MediaUtils.openUrl(holder.adapter.context, serverLink);
                } else {
                    if (singleEpisode.getVideos() != null && !singleEpisode.getVideos().isEmpty()) {

                        // Premium media when the holder's premium check is true goes straight to
                        // the server list, skipping the promo and ad rules.
                        if (singleEpisodeMedia.getPremium() == 1 && holder.isPremiumRequiredCheck()) {
                            holder.showAnimeServers(singleEpisodeMedia);

                            return;
                        }

                        if (holder.adapter.settingsManager.loadSettings().getEnableWebview() == 1) {
                            final Dialog dialog = new Dialog(holder.adapter.context);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(LayoutIds.dialogWebPromo);
                            dialog.setCancelable(false);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
                            lWindowParams.copyFrom(dialog.getWindow().getAttributes());

                            lWindowParams.gravity = Gravity.BOTTOM;
                            lWindowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                            lWindowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                            // Loads the web view once while ticking, then starts playback when the timer ends
                            holder.adapter.sliderTimer = new CountDownTimer(10000, 1000) {

                                @Override
                                public void onTick(long millisUntilFinished) {
                                    if (!holder.adapter.cacheLoaded) {
                                        WebView webview = (WebView) dialog.findViewById(ViewIds5.promoWebView);
                                        holder.adapter.configureWebView(webview);
                                        holder.adapter.cacheLoaded = true;

                                    }
                                }

                                @Override
                                public void onFinish() {
                                    // Closes the promo and lists servers. It resets cacheLoaded so
                                    // the next promo reloads its page, and clears the shared
                                    // timer.
                                    dialog.dismiss();
                                    holder.showAnimeServers(singleEpisodeMedia);
                                    holder.adapter.cacheLoaded = false;
                                    if (holder.adapter.sliderTimer != null) {
                                        holder.adapter.sliderTimer.cancel();
                                        holder.adapter.sliderTimer = null;
                                    }
                                }
                            }.start();
                            dialog.show();
                            dialog.getWindow().setAttributes(lWindowParams);

                        } else if (singleEpisodeMedia.getPremium() != 1 && !holder.isPremiumRequiredCheck() &&
                                holder.needsAuthForEpisodeAds(singleEpisode, false)) {
                            // Non-premium media whose episode needs ad-based auth gets the play
                            // options, tagged anime.
                            holder.showPlayOptions(singleEpisodeMedia, "anime");
                        } else if (holder.adapter.settingsManager.loadSettings().getWachAdsToUnlock() == 0 && singleEpisodeMedia.getPremium() == 0) {
                            // With ad unlocking off, free media goes straight to the server list.
                            holder.showAnimeServers(singleEpisodeMedia);
                        } else if (holder.isPremiumRequiredCheck() && singleEpisodeMedia.getPremium() == 0) {
                            holder.showAnimeServers(singleEpisodeMedia);
                        } else {
                            // The fallback when no rule allows playback: the user is told ads are
                            // required.
                            ErrorHandler.showAdsRequired(holder.adapter.context);
                        }

                    } else {
                        // The episode exists but has a null or empty video list.
                        ErrorHandler.showNoStreamError(holder.adapter.context);
                    }
                }
            } else {
                ErrorHandler.showNoStreamError(holder.adapter.context);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Any stream error gives the same message as a missing episode or stream.
            ErrorHandler.showNoStreamError(holder.adapter.context);
        }

        @Override
        public void onComplete() {
            /* no-op */
        }
    }
