/*
 * Shows media items in a list, each with a poster, title, year-and-rating subtitle and premium
 * badge, and turns a tap into playback. A tap passes an optional login gate, then loads the full
 * item through streamRepository and hands it to PlayEpisodeObserver. That observer calls back into
 * the holder's playEpisode or showServerDialog, and playEpisode fetches external ids and hands off
 * to ExternalIdObserver. Those observers and ServerListCallback write the adapter's mutable
 * genreName, serverSelector and pendingMedia, and they cast context to the player activity, so
 * context must be that activity and also a LifecycleOwner.
 */
package unnamed;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.media.MediaModel;
import com.seldetia.ui.player.activities.EasyPlexMainPlayer;

import java.util.Locale;

public class MediaAdapter extends BaseListAdapter {

    public final Context context;
    public final UserSessionStore streamHelper;
    public final SettingsStore appConfig;
    public final ApiService episodeRepository;
    public final AnimeRepository2 streamRepository;
    public final AdManager userSession;
    public final PlayerState2 playbackState;
    public final SharedPreferences preferences;
    public final InterstitialAdsManager adManager;
    public CastDialogs serverSelector;
    public String genreName;
    /**
     * Set by bind, and only when it is false; cleared on view detach, recycler detach and in
     * playEpisode.
     */
    public boolean adPending = false;
    /**
     * The last MediaModel built for playback, written just before it is passed to the player
     * activity.
     */
    public MediaModel pendingMedia;

    private static class MediaDiff extends DiffUtil.ItemCallback<Media> {
        @Override
        public boolean areItemsTheSame(@NonNull Media oldItem, @NonNull Media newItem) {
            // Items are the same when their ids are equal; equals then decides whether the
            // contents changed and a rebind is needed.
            return oldItem.getId().equals(newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull Media oldItem, @NonNull Media newItem) {
            return oldItem.equals(newItem);
        }
    }
    public static final DiffUtil.ItemCallback<Media> diffCallback = new MediaDiff();

    public MediaAdapter(Context context, PlayerState2 playbackState,
                        UserSessionStore streamHelper, SettingsStore appConfig,
                        AdManager userSession, SharedPreferences preferences,
                        ApiService episodeRepository, AnimeRepository2 streamRepository,
                        InterstitialAdsManager adManager) {
        super(diffCallback);
        this.context = context;
        this.streamHelper = streamHelper;
        this.playbackState = playbackState;
        this.appConfig = appConfig;
        this.userSession = userSession;
        this.preferences = preferences;
        this.episodeRepository = episodeRepository;
        this.streamRepository = streamRepository;
        this.adManager = adManager;
    }

    /**
     * Uses the first air date, or the release date when that is null or blank, and takes its first
     * four characters as the year. For example, 2019-04-01 with a vote average of 8.46 gives 2019
     * • ★ 8.5, no date gives ★ 8.5, and no date with rating 0 gives an empty string.
     */
    public final String buildMediaSubtitle(Media media) {
        String releaseValue = media.getFirstAirDate();
        if (releaseValue == null || releaseValue.trim().isEmpty()) {
            releaseValue = media.getReleaseDate();
        }

        String year = "";
        if (releaseValue != null && releaseValue.trim().length() >= 4) {
            year = releaseValue.trim().substring(0, 4);
        }

        String rating = "";
        // Only a positive average is shown, formatted to one decimal in US locale so the separator
        // is always a dot.
        if (media.getVoteAverage() > 0f) {
            rating = String.format(Locale.US, "%.1f", media.getVoteAverage());
        }

        if (year.isEmpty()) {
            return rating.isEmpty() ? "" : "★ " + rating;
        }
        return rating.isEmpty() ? year : year + " • ★ " + rating;
    }

    @NonNull
    @Override
    public MediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MediaItemBinding2 binding = MediaItemBinding2.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new MediaViewHolder(binding);
    }

    /**
     * A null item is cleared with reset, so a reused row shows no stale data.
     */
    public void onBindViewHolder(@NonNull MediaViewHolder holder, int position) {
        Media media = (Media) getItem(position);
        if (media != null) {
            holder.bind(media);
        } else {
            holder.reset();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The framework entry point; the cast assumes every holder comes from onCreateViewHolder.
        onBindViewHolder((MediaViewHolder) holder, position);
    }


    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        MediaViewHolder mediaHolder = (MediaViewHolder) holder;
        // Clears the poster before the holder is reused, so a recycled row does not keep the
        // previous image.
        MediaUtils.clearImage(context, mediaHolder.binding.poster);
        super.onViewRecycled(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        MediaViewHolder mediaHolder = (MediaViewHolder) holder;
        super.onViewDetachedFromWindow(mediaHolder);
        adPending = false;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        adPending = false;
    }

    public void observeLifecycle(ItemList items) {
        // Requires context to be a LifecycleOwner; otherwise the cast throws.
        submitData(((LifecycleOwner) context).getLifecycle(), items);
    }

    public class MediaViewHolder extends RecyclerView.ViewHolder {
        public final MediaItemBinding2 binding;

        public MediaViewHolder(@NonNull MediaItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Gives the observers and callbacks access to the adapter's shared fields and context.
         */
        MediaAdapter getAdapter() {
            return MediaAdapter.this;
        }

        private void markAdPending() {
            adPending = true;
        }
        /**
         * Empties the row and removes its click listener, so a tap on a null item does nothing.
         */
        public void reset() { 
            binding.poster.setImageResource(IconIds.iconId57);
            binding.title.setText("");
            binding.subtitle.setVisibility(View.GONE);
            binding.actionText.setVisibility(View.GONE);
            binding.premiumBadge.setVisibility(View.GONE);
            binding.itemLayout.setOnClickListener(null);
        }

        public void bind(Media media) {
            MediaUtils.loadImage(context, binding.poster, media.getPosterPath());
            binding.title.setText(media.getDisplayTitle());
            
            String mediaMetadata = buildMediaSubtitle(media);
            binding.subtitle.setText(mediaMetadata);
            binding.subtitle.setVisibility(mediaMetadata.isEmpty() ? android.view.View.GONE : android.view.View.VISIBLE);
            binding.actionText.setText(StringIds.actionLabel);
            binding.actionText.setVisibility(View.VISIBLE);
            // The badge shows when premium equals 1 or the item itself reports that premium is
            // required.
            binding.premiumBadge.setVisibility(media.getPremium() == 1 || media.requiresPremium() ? View.VISIBLE : View.GONE);
            if (!adPending) markAdPending();
            binding.itemLayout.setOnClickListener(view -> {
                // The tap is blocked with a toast only when the setting is 1, no access token is
                // present, and the episode cannot be unlocked with ads. The check reads the first
                // episode of the first season, which must exist.
                int forcewatchbyauth = MediaAdapter.this.appConfig.getSettings().getForcewatchbyauth();
                if (forcewatchbyauth == 1 && MediaAdapter.this.userSession.getUserAuth().getAccessToken() == null
                        && !CreditDialogs.needsAdsToUnlock(MediaAdapter.this.appConfig,
                        media.getSeasons().get(0).getEpisodes().get(0).getEnableAdsUnlock(), true)) {
                            Toast.makeText(context, StringIds.loginRequired, Toast.LENGTH_SHORT).show();
                            return;
                }
                // Loads the full item on the io scheduler and delivers it on the main thread to
                // PlayEpisodeObserver.
                MediaAdapter.this.streamRepository.getAnimeById(media.getId())
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new PlayEpisodeObserver(this));
            });
        }

        /**
         * Clears the ad flag, marks an episode as starting, and saves history and runs the session
         * helper on the player activity. Only then does it request external ids for the series,
         * whose result arrives on the main thread in ExternalIdObserver.
         */
        public final void playEpisode(Media media) {
            adPending = false;
            playbackState.setEpisodeStarting(true);
            ((EasyPlexMainPlayer) context).saveHistory();
            ((EasyPlexMainPlayer) context).sessionHelper();
            episodeRepository.getExternalId(media.getTmdbId(), "serie")
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ExternalIdObserver(this, media));
        }

        /**
         * Builds a non-cancelable, untitled dialog for the first season's first episode, offering
         * credit unlock, an ad, a subscription or close.
         */
        public final void showServerDialog(Media media) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(LayoutIds.watchOptionsDialog);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

            // Wires the credit button with playEpisode as its action and returns whether ad
            // unlocking applies.
            boolean adsEnabled = CreditDialogs.setupCreditButtonWithFlag(
                    dialog,
                    context,
                    MediaAdapter.this.userSession,
                    MediaAdapter.this.appConfig,
                    "anime_episode",
                    media.getSeasons().get(0).getEpisodes().get(0).getId(),
                    media.getSeasons().get(0).getEpisodes().get(0).getName(),
                    media.getSeasons().get(0).getEpisodes().get(0).getPosterPath(),
                    () -> playEpisode(media),
                    CreditDialogs.needsAdsToUnlock(MediaAdapter.this.appConfig,
                            media.getSeasons().get(0).getEpisodes().get(0).getEnableAdsUnlock(), true)
            );

            dialog.findViewById(ViewIds5.watchAdButton).setOnClickListener(view -> {
                // Flags the ad request before showing the interstitial, whose listener receives
                // this holder and the media.
                playbackState.setAdRequested(true);
                MediaAdapter.this.adManager.showInterstitial(
                        (EasyPlexMainPlayer) context,
                        MediaAdapter.this.appConfig, 
                        new InterstitialAdListener2(this, media));
                dialog.dismiss();
            });

            // The subscribe button gets a listener only when the flag is false.
            if (!adsEnabled) {
                dialog.findViewById(ViewIds5.subscribeButton).setOnClickListener(view -> {
                    ContextHelper.openSubscription(context);
                    dialog.dismiss();
                });
            }
            dialog.findViewById(ViewIds5.closeButton).setOnClickListener(view -> dialog.dismiss());
            dialog.show();
            // Attributes are applied after show, giving the shown window bottom gravity and full
            // width and height.
            dialog.getWindow().setAttributes(layoutParams);
        }
    }
}
