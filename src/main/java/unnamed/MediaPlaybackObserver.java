package unnamed;

import static unnamed.FeaturedAdapter.configurePromoWebView;
import static unnamed.FeaturedAdapter.getAccountManager;
import static unnamed.FeaturedAdapter.getAuthManager;
import static unnamed.FeaturedAdapter.getCacheLoaded;
import static unnamed.FeaturedAdapter.getContext2;
import static unnamed.FeaturedAdapter.getPreferences;
import static unnamed.FeaturedAdapter.getSettingsManager;
import static unnamed.FeaturedAdapter.getSliderTimer;
import static unnamed.FeaturedAdapter.setCacheLoaded;
import static unnamed.FeaturedAdapter.setSliderTimer;
import static unnamed.FeaturedAdapter.FeaturedViewHolder.findEpisode;
import static unnamed.FeaturedAdapter.FeaturedViewHolder.hasLocalCopy;
import static unnamed.FeaturedAdapter.FeaturedViewHolder.openPlayer;
import static unnamed.FeaturedAdapter.FeaturedViewHolder.playDirect;
import static unnamed.FeaturedAdapter.FeaturedViewHolder.playStoredStream;
import static unnamed.FeaturedAdapter.FeaturedViewHolder.rememberMedia;
import static unnamed.FeaturedAdapter.FeaturedViewHolder.requiresAdUnlock;
import static unnamed.FeaturedAdapter.FeaturedViewHolder.tryStoredStream;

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

/**
 * Runs the play flow for each Media item it receives. Completion, errors and subscription are
 * ignored.
 */
public class MediaPlaybackObserver implements Observer{
    public final FeaturedAdapter.FeaturedViewHolder holder;
    public MediaPlaybackObserver(FeaturedAdapter.FeaturedViewHolder holder){
        this.holder = holder;
    }
    public void play(Media media) {
        rememberMedia(holder, media);
        Episode episode = findEpisode(holder, media);

        if (episode == null) {
            ErrorHandler.showNoStreamError(getContext2(holder.adapter));
            return;
        }

        // A stored stream wins over every setting checked below, including safe mode and the embed
        // option.
        if (tryStoredStream(holder, episode,false)) {
            playStoredStream(holder);
            return;
        }

        // Order matters here. Safe mode and then the vidsrc option each end the flow before the
        // episode's video list is checked.
        if (getSettingsManager(holder.adapter).getSettings().getSafemode() == 1) {
            if (getPreferences(holder.adapter).getBoolean("wifi_check", false)
                    && NetworkUtils.isWifiConnected(getContext2(holder.adapter))) {
                ErrorHandler.showWifiRequired(getContext2(holder.adapter));
                return;
            }
            MediaUtils.showStreamDialog(getContext2(holder.adapter), media.getPreviewPath(),
                    media.getName(), media.getBackdropPath(), getSettingsManager(holder.adapter), media.getTrailerUrl());
            return;
        } else if (getSettingsManager(holder.adapter).getSettings().getVidsrc() == 1) {
            // Uses only the first season. For example, imdb id tt1, season 1 and episode 3 give
            // "tv?imdb=tt1&season=1&episode=3". An empty season list throws here.
            String episodeId = "tv?imdb=" + media.getImdbExternalId()
                    + "&season=" + media.getSeasons().get(0).getSeasonNumber()
                    + "&episode=" + episode.getEpisodeNumber();
            String path = EmbedUrlResolver.getBaseUrl(getSettingsManager(holder.adapter)) + episodeId;
            Logger7.log(path);
            MediaUtils.openEmbedUrl(getContext2(holder.adapter), path);
            return;
        }

        if (episode.getVideos() == null || episode.getVideos().isEmpty()) {
            ErrorHandler.showNoStreamError(getContext2(holder.adapter));
            return;
        }

        // When server dialog selection is 1, no stream is passed and the handler picks one.
        // Otherwise the first video goes in, and the check above guarantees the list is non-empty.
        EpisodeStream stream = getSettingsManager(holder.adapter).getSettings().getServerDialogSelection() == 1 ? null
                : (episode.getVideos() != null && !episode.getVideos().isEmpty() ? episode.getVideos().get(0) : null);
        // A true result means the handler took the action itself, so the fallback chain below is
        // skipped. The first callback plays directly, and the second shows the promo dialog or
        // opens the player.
        if (PlayerUnlockKt.handleEpisodeAction(getContext2(holder.adapter), getAuthManager(holder.adapter),
                getSettingsManager(holder.adapter), getAccountManager(holder.adapter), episode, media.getPremium(),
                false, stream,
                () -> playDirect(holder, media),
                () -> {
                    if (getSettingsManager(holder.adapter).getSettings().getEnableWebview() == 1){
                        final Dialog promoDialog = new Dialog(getContext2(holder.adapter));
                        promoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        promoDialog.setContentView(LayoutRes.promoDialog);
                        promoDialog.setCancelable(false);
                        Objects.requireNonNull(promoDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                        layoutParams.copyFrom(promoDialog.getWindow().getAttributes());
                        layoutParams.gravity = Gravity.BOTTOM;
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        // Counts down 10000 ms in 1000 ms ticks. It is stored on the adapter so it
                        // can be cancelled from elsewhere.
                        CountDownTimer dismissCountDownTimer = new DismissCountDownTimer(this, 10000, 1000, promoDialog, media).start();
                        setSliderTimer(holder.adapter, dismissCountDownTimer);
                        promoDialog.show();
                        promoDialog.getWindow().setAttributes(layoutParams);
                    }else {
                        openPlayer(holder, media, "serie");
                    }
                }
        )) {
            return;
        }

        // Premium 1 and premium 0 both play directly when a local copy exists. Other premium
        // values fall through to the next checks.
        if (media.getPremium() == 1 && hasLocalCopy(holder)) {
            playDirect(holder, media);
        } else if (media.getPremium() == 0 && hasLocalCopy(holder)) {
            playDirect(holder, media);
        } else if (getSettingsManager(holder.adapter).getSettings().getEnableWebview() == 1) {
            final Dialog promoDialog = new Dialog(getContext2(holder.adapter));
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
                    // The cache flag makes the web view get configured once per countdown, not on
                    // every tick. onFinish clears the flag so the next dialog configures it again.
                    if (!getCacheLoaded(holder.adapter)) {
                        WebView webView = promoDialog.findViewById(ViewIds.promoWebView);
                        configurePromoWebView(holder.adapter, webView);
                        setCacheLoaded(holder.adapter,true);
                    }
                }

                public void onFinish() {
                    promoDialog.dismiss();
                    playDirect(holder, media);
                    setCacheLoaded(holder.adapter,false);
                    // Drops the adapter's timer reference so a finished timer is not kept or
                    // cancelled later.
                    if (getSliderTimer(holder.adapter) != null) {
                        getSliderTimer(holder.adapter).cancel();
                        setSliderTimer(holder.adapter,null);
                    }
                }
            }.start();
            setSliderTimer(holder.adapter, dismissCountDownTimer);
            promoDialog.show();
            promoDialog.getWindow().setAttributes(layoutParams);
        } else if (media.getPremium() == 1 || hasLocalCopy(holder) || !requiresAdUnlock(holder, episode, false)) {
            if (getSettingsManager(holder.adapter).getSettings().getWachAdsToUnlock() == 0 && media.getPremium() == 0) {
                playDirect(holder, media);
            } else if (hasLocalCopy(holder) && media.getPremium() == 0) {
                playDirect(holder, media);
            } else {
                ErrorHandler.showLockedError(getContext2(holder.adapter));
            }
        } else {
            // Remaining case: not premium, no local copy, and ad unlock is required.
            openPlayer(holder, media, "serie");
        }
    }
    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object t) {
        // Every item is cast to Media, so any other item type throws ClassCastException.
        play((Media) t);
    }
    @Override
    public void onSubscribe(Disposable d) {

    }
}
