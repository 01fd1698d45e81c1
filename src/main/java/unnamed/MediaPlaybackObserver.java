/*
 * Receives media items from a reactive stream and decides how to start each item's first episode.
 * play runs a fixed chain of gates: ad unlock, missing episode, authorization, a safe-mode
 * preview, an embed URL, a missing-stream check, a shared unlock handler, and finally premium and
 * ad rules. Each gate that handles the item returns early, so later checks run only when earlier
 * ones pass. The promo path shares state with the adapter: the running timer is stored in
 * sliderTimer, and the cacheLoaded flag makes sure the web view is configured once per promo.
 */
package unnamed;


import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.episode.Episode;
import com.seldetia.data.model.episode.EpisodeStream;

import java.util.Objects;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

public class MediaPlaybackObserver implements Observer{
    /**
     * The holder's adapter supplies the context, settings, preferences and managers that every
     * decision in play reads.
     */
    public final FeaturedAdapter.FeaturedViewHolder holder;
    public MediaPlaybackObserver(FeaturedAdapter.FeaturedViewHolder holder){
        this.holder = holder;
    }
    public void play(Media media) {
        // Runs before any check, so it happens even when play later returns early.
        holder.applyAdsUnlock(media);
        Episode episode = holder.getFirstEpisode(media);

        // A media item without a first episode stops here with the no-stream error.
        if (episode == null) {
            ErrorHandler.showNoStreamError(holder.adapter.context);
            return;
        }

        // Stops with the access-denied message when the holder reports that the episode needs
        // authorization.
        if (holder.needsAuthForEpisode(episode, false)) {
            holder.showAccessDenied();
            return;
        }

        // A safemode value of 1 never reaches episode playback. It warns when the wifi_check
        // preference is on and the device is not on Wi-Fi, and otherwise opens the preview stream
        // dialog.
        if (holder.adapter.settingsManager.loadSettings().getSafemode() == 1) {
            if (holder.adapter.preferences.getBoolean("wifi_check", false)
                    && NetworkUtils.isNotOnWifi(holder.adapter.context)) {
                ErrorHandler.showWifiWarning(holder.adapter.context);
                return;
            }
            MediaUtils.showStreamDialog(holder.adapter.context, media.getPreviewPath(),
                    media.getName(), media.getBackdropPath(), holder.adapter.settingsManager, media.getTrailerUrl());
            return;
        } else if (holder.adapter.settingsManager.loadSettings().getVidsrc() == 1) {
            // Builds the embed query from the external id, the first season's number and the
            // episode number. For example, id tt1, season 1 and episode 2 give
            // tv?imdb=tt1&season=1&episode=2, which is appended to the base URL from settings.
            String episodeId = "tv?imdb=" + media.getImdbExternalId()
                    + "&season=" + media.getSeasons().get(0).getSeasonNumber()
                    + "&episode=" + episode.getEpisodeNumber();
            String path = EmbedUrlResolver.getVidsrcBaseUrl(holder.adapter.settingsManager) + episodeId;
            Logger7.log(path);
            MediaUtils.openEmbedUrl(holder.adapter.context, path);
            return;
        }

        // From here on the episode must have at least one video.
        if (episode.getVideos() == null || episode.getVideos().isEmpty()) {
            ErrorHandler.showNoStreamError(holder.adapter.context);
            return;
        }

        // A server dialog selection of 1 passes a null stream; any other value passes the first
        // video.
        EpisodeStream stream = holder.adapter.settingsManager.loadSettings().getServerDialogSelection() == 1 ? null
                : (episode.getVideos() != null && !episode.getVideos().isEmpty() ? episode.getVideos().get(0) : null);
        // A true result ends play. Of the two callbacks passed in, the first opens the server list
        // and the second shows either the promo dialog or the play options, depending on the
        // webview setting.
        if (PlayerUnlockKt.handleEpisodeAction(holder.adapter.context, holder.adapter.authManager,
                holder.adapter.settingsManager, holder.adapter.accountManager, episode, media.getPremium(),
                false, stream,
                () -> holder.showSerieServers(media),
                () -> {
                    if (holder.adapter.settingsManager.loadSettings().getEnableWebview() == 1){
                        final Dialog promoDialog = new Dialog(holder.adapter.context);
                        promoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        promoDialog.setContentView(LayoutRes.promoDialog);
                        promoDialog.setCancelable(false);
                        Objects.requireNonNull(promoDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                        layoutParams.copyFrom(promoDialog.getWindow().getAttributes());
                        layoutParams.gravity = Gravity.BOTTOM;
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        // Uses DismissCountDownTimer with the same 10000 ms length and 1000 ms
                        // tick as the inline timer below, and stores it on the adapter as
                        // sliderTimer.
                        CountDownTimer dismissCountDownTimer = new DismissCountDownTimer(this, 10000, 1000, promoDialog, media).start();
                        holder.adapter.sliderTimer = dismissCountDownTimer;
                        promoDialog.show();
                        promoDialog.getWindow().setAttributes(layoutParams);
                    }else {
                        holder.showPlayOptions(media, "serie");
                    }
                }
        )) {
            return;
        }

        // Premium values 1 and 0 both open the server list when the holder requires a premium
        // check; other premium values fall through to the branches below.
        if (media.getPremium() == 1 && holder.isPremiumRequiredCheck()) {
            holder.showSerieServers(media);
        } else if (media.getPremium() == 0 && holder.isPremiumRequiredCheck()) {
            holder.showSerieServers(media);
        } else if (holder.adapter.settingsManager.loadSettings().getEnableWebview() == 1) {
            final Dialog promoDialog = new Dialog(holder.adapter.context);
            promoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            promoDialog.setContentView(LayoutRes.promoDialog);
            promoDialog.setCancelable(false);
            Objects.requireNonNull(promoDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(promoDialog.getWindow().getAttributes());
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            // Shows the web view dialog for ten seconds, then plays the media
            CountDownTimer dismissCountDownTimer = new CountDownTimer(10000, 1000) {
                public void onTick(long millisUntilFinished) {
                    if (!holder.adapter.cacheLoaded) {
                        WebView webView = promoDialog.findViewById(ViewIds.promoWebView);
                        holder.adapter.configureWebView(webView);
                        holder.adapter.cacheLoaded = true;
                    }
                }

                // Closes the dialog and opens the server list. It then resets cacheLoaded so the
                // next promo configures the web view again, and cancels and clears the timer
                // stored on the adapter.
                public void onFinish() {
                    promoDialog.dismiss();
                    holder.showSerieServers(media);
                    holder.adapter.cacheLoaded = false;
                    if (holder.adapter.sliderTimer != null) {
                        holder.adapter.sliderTimer.cancel();
                        holder.adapter.sliderTimer = null;
                    }
                }
            }.start();
            // Stored so that onFinish can reach this timer through the adapter and clear it.
            holder.adapter.sliderTimer = dismissCountDownTimer;
            promoDialog.show();
            promoDialog.getWindow().setAttributes(layoutParams);
        } else if (media.getPremium() == 1 || holder.isPremiumRequiredCheck() || !holder.needsAuthForEpisodeAds(episode, false)) {
            // Reached with webview off when the item is premium, a premium check is required, or
            // the episode needs no ad authorization. A wachAdsToUnlock value of 0 with a free
            // item, or a required premium check with a free item, opens the server list; any other
            // case shows the ads-required error.
            if (holder.adapter.settingsManager.loadSettings().getWachAdsToUnlock() == 0 && media.getPremium() == 0) {
                holder.showSerieServers(media);
            } else if (holder.isPremiumRequiredCheck() && media.getPremium() == 0) {
                holder.showSerieServers(media);
            } else {
                ErrorHandler.showAdsRequired(holder.adapter.context);
            }
        } else {
            // Remaining case: premium is not 1, no premium check is required, and the episode
            // needs ad authorization, so the series play options are shown.
            holder.showPlayOptions(media, "serie");
        }
    }
    /**
     * Completion, errors and subscription are ignored; only onNext drives playback.
     */
    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {

    }

    /**
     * Each emitted item is cast to Media, so any other item type throws ClassCastException before
     * play runs.
     */
    @Override
    public void onNext(Object t) {
        play((Media) t);
    }
    @Override
    public void onSubscribe(Disposable d) {

    }
}
