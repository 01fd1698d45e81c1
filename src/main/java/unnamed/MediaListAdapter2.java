/*
 * Lists Media items in a RecyclerView and starts streaming when one is tapped. Each bound row
 * shows a poster or backdrop, a name and an overview. A click checks that a stream exists, then
 * passes PlayerUnlockKt.handleSeasonAction two callbacks: one runs startPlayback through
 * playFromHolder, and one shows an unlock dialog. startPlayback picks a stream, copies its header
 * and user agent into static fields of EmbedUrlResolver, builds a MediaModel and hands it to the
 * player. The context must be both an EasyPlexMainPlayer and a LifecycleOwner, since both casts
 * are made on it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.media.MediaModel;
import com.seldetia.ui.player.activities.EasyPlexMainPlayer;

public class MediaListAdapter2 extends BaseListAdapter {
    /**
     * Rows count as the same item when their ids are equal, so getId() on the first item must not
     * be null. Their contents count as the same when Media.equals holds.
     */
    public static final androidx.recyclerview.widget.DiffUtil.ItemCallback<Media> DIFF_CALLBACK = new androidx.recyclerview.widget.DiffUtil.ItemCallback<Media>() {

        @Override
        public boolean areItemsTheSame(Media media, Media media2) {
            return media.getId().equals(media2.getId());
        }

        @Override
        public boolean areContentsTheSame(Media media, Media media2) {
            return media.equals(media2);
        }
    };
    public final SettingsStore appSettings;
    public final InterstitialAdsManager interstitialAds;
    public final PlayerState2 adsController;
    public final AdManager playerHelper;
    public final SharedPreferences preferences;
    public final UserSessionStore userProfile;
    public final Context context;
    /**
     * Holds the last MediaModel handed to the player; each playback start overwrites it.
     */
    public MediaModel currentModel;
    /**
     * Cleared when the adapter leaves its RecyclerView, when a holder detaches, and when playback
     * starts.
     */
    public boolean playbackPending = false;

    public MediaListAdapter2(Context context, PlayerState2 adsController, UserSessionStore userProfile, SettingsStore appSettings, AdManager playerHelper, SharedPreferences preferences, InterstitialAdsManager interstitialAds) {
        super(DIFF_CALLBACK);
        this.context = context;
        this.adsController = adsController;
        this.userProfile = userProfile;
        this.appSettings = appSettings;
        this.playerHelper = playerHelper;
        this.preferences = preferences;
        this.interstitialAds = interstitialAds;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates MediaViewHolder instances.
        bindItem((MediaViewHolder) holder, position);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        playbackPending = false;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Routed through detachHolder, which calls the superclass version directly, so this
        // override does not call itself.
        detachHolder((MediaViewHolder) holder);
    }

    public void bindItem(MediaViewHolder holder, int position) {
        Media media = (Media) getItem(position);
        // A null item is skipped, leaving the reused holder showing whatever it showed before.
        if (media != null) {
            holder.bind(media);
        }
    }

    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the view to the parent itself.
        MediaItemBinding2 binding = MediaItemBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MediaViewHolder(binding);
    }

    public void detachHolder(MediaViewHolder holder) {
        super.onViewDetachedFromWindow((RecyclerView.ViewHolder) holder);
        playbackPending = false;
    }

    private void startPlayback(Media media) {
        playbackPending = false;
        // Both player flags are set before any stream check. They are therefore already set when
        // an unavailable-stream message causes an early return.
        adsController.setPlaying(true);
        adsController.setLoading(true);
        // With the multi-server setting at 1, streams come from media.getVideos(). Otherwise the
        // single media.getLink() is played.
        if (appSettings.loadSettings().getLivetvMultiServers() == 1) {
            if (media.getVideos() == null || media.getVideos().isEmpty()) {
                ErrorHandler.showStreamUnavailable(context);
                return;
            }
            // A setting of 1 lets the user pick a server in a dialog. Any other value plays index
            // 0, which the empty check above keeps in range.
            if (appSettings.loadSettings().getServerDialogSelection() == 1) {
                // The language flag is true only when its setting is 1. The premium flag is true
                // only when the profile, its auth info and its premium value are all present and
                // premium equals 1; the null checks short-circuit before the comparison.
                PlaybackDialogs.showMediaStreamDialogDefault(
                        context,
                        ResourceIds5.selectServerTitle,
                        media.getVideos(),
                        appSettings.loadSettings().getEnablelangsinservers() == 1,
                        userProfile != null && userProfile.getUserAuthInfo() != null && userProfile.getUserAuthInfo().getPremuim() != null && userProfile.getUserAuthInfo().getPremuim() == 1,
                        (stream, position) -> {
                            // Header and user agent are copied to the static fields only when
                            // non-empty. Otherwise the values set by an earlier playback stay in
                            // place.
                            if (media.getVideos().get(position).getHeader() != null && !media.getVideos().get(position).getHeader().isEmpty()) {
                                EmbedUrlResolver.cookie = media.getVideos().get(position).getHeader();
                            }
                            if (media.getVideos().get(position).getUseragent() != null && !media.getVideos().get(position).getUseragent().isEmpty()) {
                                EmbedUrlResolver.USER_AGENT = media.getVideos().get(position).getUseragent();
                            }
                            String tempId = media.getPosterPath();
                            String tempName = media.getName();
                            // Stream fields are read by the dialog's position from
                            // media.getVideos(), the same list the dialog was given. The poster
                            // path goes in the slot after the link.
                            currentModel = MediaModel.media(
                                    media.getId(),
                                    null,
                                    null,
                                    "streaming",
                                    tempName,
                                    media.getVideos().get(position).getLink(),
                                    tempId,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    media.getVip(),
                                    media.getVideos().get(position).getHls(),
                                    null,
                                    null,
                                    null,
                                    0,
                                    0,
                                    null,
                                    null,
                                    0.0f,
                                    media.getVideos().get(position).getDrmuuid(),
                                    media.getVideos().get(position).getDrmlicenceuri(),
                                    media.getVideos().get(position).getDrm()
                            );
                            ((EasyPlexMainPlayer) context).playMediaModel(currentModel);
                        }
                );
            } else {
                // Same copy rule as in the dialog callback, applied to the first stream.
                if (media.getVideos().get(0).getHeader() != null && !media.getVideos().get(0).getHeader().isEmpty()) {
                    EmbedUrlResolver.cookie = media.getVideos().get(0).getHeader();
                }
                if (media.getVideos().get(0).getUseragent() != null && !media.getVideos().get(0).getUseragent().isEmpty()) {
                    EmbedUrlResolver.USER_AGENT = media.getVideos().get(0).getUseragent();
                }
                String tempId2 = media.getPosterPath();
                String tempName2 = media.getName();
                // Built like the dialog path's model, with every stream field taken from index 0.
                currentModel = MediaModel.media(
                        media.getId(),
                        null,
                        null,
                        "streaming",
                        tempName2,
                        media.getVideos().get(0).getLink(),
                        tempId2,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        media.getVip(),
                        media.getVideos().get(0).getHls(),
                        null,
                        null,
                        null,
                        0,
                        0,
                        null,
                        null,
                        0.0f,
                        media.getVideos().get(0).getDrmuuid(),
                        media.getVideos().get(0).getDrmlicenceuri(),
                        media.getVideos().get(0).getDrm()
                );
                ((EasyPlexMainPlayer) context).playMediaModel(currentModel);
            }
        } else if (media.getLink() == null || media.getLink().isEmpty()) {
            // A null or empty link shows the unavailable message and plays nothing.
            ErrorHandler.showStreamUnavailable(context);
        } else {
            String tempId3 = media.getPosterPath();
            String tempName3 = media.getName();
            // The single-link model passes 0 for the HLS value and null, null, 0 for the three DRM
            // values, since only a link is available here.
            currentModel = MediaModel.media(
                    media.getId(),
                    null,
                    null,
                    "streaming",
                    tempName3,
                    media.getLink(),
                    tempId3,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    media.getVip(),
                    0,
                    null,
                    null,
                    null,
                    0,
                    0,
                    null,
                    null,
                    0.0f,
                    null,
                    null,
                    0
            );
            ((EasyPlexMainPlayer) context).playMediaModel(currentModel);
        }
    }

    public void observeLifecycle(ItemList itemList) {
        // Passes the context's Lifecycle together with the list to submitData. A context that is
        // not a LifecycleOwner makes the cast throw.
        submitData(((LifecycleOwner) context).getLifecycle(), itemList);
    }

    /**
     * Inner class so its click handlers can read the adapter's settings, profile, ad objects and
     * context.
     */
    public class MediaViewHolder extends RecyclerView.ViewHolder {
        public final MediaItemBinding2 binding;

        public MediaViewHolder(MediaItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Media media) {
            // The backdrop is used only when the poster path is null; an empty poster path is
            // still passed to loadImage.
            if (media.getPosterPath() != null) {
                MediaUtils.loadImage(context, binding.poster, media.getPosterPath());
            } else {
                MediaUtils.loadImage(context, binding.poster, media.getBackdropPath());
            }
            binding.title.setText(media.getName());
            binding.subtitle.setText(media.getOverview());
            binding.container.setOnClickListener(view -> {
                // Settings are read again at click time, so a change made after binding decides
                // which checks run.
                if (appSettings.loadSettings().getLivetvMultiServers() == 1) {
                    // In multi-server mode a non-empty video list is required. With no videos, the
                    // unavailable message is shown and no unlock handling runs.
                    if (media.getVideos() != null && !media.getVideos().isEmpty()) {
                        // The last two arguments are the callbacks: the first starts playback, and
                        // the second shows the unlock dialog.
                        PlayerUnlockKt.handleSeasonAction(
                                context,
                                appSettings,
                                userProfile,
                                media.getVip(),
                                media.getEnableAdsUnlock(),
                                true,
                                () -> playFromHolder(MediaListAdapter2.this, media),
                                () -> showServerDialog(media)
                        );
                        return;
                    }
                    ErrorHandler.showStreamUnavailable(context);
                    return;
                }
                // In single-link mode the link must be non-empty before the same unlock handling
                // is invoked.
                if (media.getLink() == null || media.getLink().isEmpty()) {
                    ErrorHandler.showStreamUnavailable(context);
                    return;
                }
                PlayerUnlockKt.handleSeasonAction(
                        context,
                        appSettings,
                        userProfile,
                        media.getVip(),
                        media.getEnableAdsUnlock(),
                        true,
                        () -> playFromHolder(MediaListAdapter2.this, media),
                        () -> showServerDialog(media)
                );
            });
        }

        /**
         * Shows a bottom, full-size dialog with three buttons: watch an ad, open the subscription
         * screen, or close. It is not cancelable, so one of these buttons is the only way to
         * dismiss it.
         */
        private void showServerDialog(Media media) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(LayoutIds.unlockDialog);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // The layout values are prepared on a copy of the window attributes and applied at the
            // end, after show().
            WindowManager.LayoutParams wl = new WindowManager.LayoutParams();
            wl.copyFrom(dialog.getWindow().getAttributes());
            wl.gravity = Gravity.BOTTOM;
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            wl.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.findViewById(ViewIds5.watchAdButton).setOnClickListener(view -> {
                adsController.setPlaying(true);
                // The ad listener receives this holder and the media. The dialog is dismissed
                // right after the ad request is made.
                interstitialAds.showAd((EasyPlexMainPlayer) context, appSettings, new InterstitialAdListener2(this, media));
                dialog.dismiss();
            });
            dialog.findViewById(ViewIds5.subscribeButton).setOnClickListener(view -> {
                ContextHelper.openSubscription(context);
                dialog.dismiss();
            });
            dialog.findViewById(ViewIds5.closeButton).setOnClickListener(view -> dialog.dismiss());
            dialog.show();
            dialog.getWindow().setAttributes(wl);
        }

        /**
         * Gives code that holds only the holder, such as the ad listener, a way back to the outer
         * adapter.
         */
        MediaListAdapter2 getListAdapter() {
            return MediaListAdapter2.this;
        }
    }

    /**
     * Static bridge to the private startPlayback, used as the holder's playback callback.
     */
    public static void playFromHolder(MediaListAdapter2 adapter, Media media) {
        adapter.startPlayback(media);
    }
}
