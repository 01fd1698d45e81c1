/*
 * Shows IPTV playlist channels in a RecyclerView and sends a tapped channel to playback. The rows
 * come from one owned list, which appendItems grows and updateItems replaces through a DiffUtil
 * pass. bindItem fills each row and attaches a click handler that first notifies the listener. The
 * handler then passes through either a credits check or an unlock check, and their callbacks lead
 * to handleItemClick. That method shows a no-stream error, hands off to castItem while a Cast
 * session is connected, or opens a chooser offering external players or the in-app player through
 * playStream.
 */
package unnamed;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.iptvplaylist.EpgProgram;
import com.seldetia.data.model.iptvplaylist.PlaylistItem;
import com.seldetia.data.model.media.MediaModel;
import com.seldetia.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.Session;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import com.bumptech.glide.request.RequestOptions;

public class PlaylistAdapter2 extends RecyclerView.Adapter<PlaylistAdapter2.ChannelViewHolder> {

    /**
     * Called on every tap, before the gating step in bindItem decides whether playback starts.
     */
    public interface OnItemClickListener {
        void onItemClick(PlaylistItem item);
    }

    /**
     * Looks up the row views once per inflated layout, so each bind reuses them without searching
     * the view tree again.
     */
    public static class ChannelViewHolder extends RecyclerView.ViewHolder {
        public ImageView logoImage;
        public TextView numberText, titleText, programText;
        public TextView programContainer;
        public View itemRoot;

        public ChannelViewHolder(@NonNull View itemView) {
            super(itemView);
            itemRoot = itemView.findViewById(ViewIds5.itemRoot);
            numberText = itemView.findViewById(ViewIds5.channelNumber);
            logoImage = itemView.findViewById(ViewIds5.channelLogo);
            titleText = itemView.findViewById(ViewIds5.channelTitle);
            programText = itemView.findViewById(ViewIds5.programTitle);
            programContainer = itemView.findViewById(ViewIds5.programContainer);
        }
    }

    /**
     * Compares a snapshot of the old list with the new one for updateItems: item identity decides
     * which rows move or are inserted and removed, and content equality decides which kept rows
     * are rebound.
     */
    public static final class ChannelDiffCallback extends DiffUtil.Callback {
        public final List<PlaylistItem> oldItems;
        public final List<PlaylistItem> newItems;

        public ChannelDiffCallback(List<PlaylistItem> oldItems, List<PlaylistItem> newItems) {
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override
        public int getOldListSize() {
            return oldItems.size();
        }

        @Override
        public int getNewListSize() {
            return newItems.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            PlaylistItem oldItem = oldItems.get(oldItemPosition);
            PlaylistItem newItem = newItems.get(newItemPosition);
            // Stable ids are used only when both are positive. An id of 0 or below falls back to
            // matching stream URL and title, so two items with id 0 and equal URL and title count
            // as the same row.
            if (oldItem.getStableItemId() > 0 && newItem.getStableItemId() > 0) {
                return oldItem.getStableItemId() == newItem.getStableItemId();
            }
            return Objects.equals(oldItem.getStreamUrl(), newItem.getStreamUrl())
                    && Objects.equals(oldItem.getTitle(), newItem.getTitle());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            PlaylistItem oldItem = oldItems.get(oldItemPosition);
            PlaylistItem newItem = newItems.get(newItemPosition);
            // A difference in any of these fields makes DiffUtil rebind the row in place, and this
            // includes the current program title moving on while nothing else changes.
            return Objects.equals(oldItem.getTitle(), newItem.getTitle())
                    && Objects.equals(oldItem.getLogoUrl(), newItem.getLogoUrl())
                    && Objects.equals(oldItem.getStreamUrl(), newItem.getStreamUrl())
                    && Objects.equals(oldItem.getCategory(), newItem.getCategory())
                    && Objects.equals(oldItem.getTvgId(), newItem.getTvgId())
                    && Objects.equals(getProgramTitle(oldItem), getProgramTitle(newItem));
        }

        /**
         * Returns null when there is no current program, so two items that both lack one compare
         * equal.
         */
        public final String getProgramTitle(PlaylistItem item) {
            EpgProgram program = item.getCurrentProgram();
            return program != null ? program.getTitle() : null;
        }
    }

    /**
     * The adapter's own list: callers' lists are copied into it, so later changes to those lists
     * reach the rows only through appendItems or updateItems.
     */
    public final List<PlaylistItem> items = new ArrayList<>();
    public final Context context;
    public final OnItemClickListener clickListener;
    /**
     * Built once in the constructor and shared by every logo load.
     */
    public final RequestOptions requestOptions;
    /**
     * Not final and may be null; isCreditsEnabled checks it for null before reading settings.
     */
    public SettingsStore settingsStore;
    public UserSessionStore userSessionStore;
    public AdManager adManager;

    public PlaylistAdapter2(Context context, List<PlaylistItem> items, OnItemClickListener listener,
                            SettingsStore settingsStore, UserSessionStore userSessionStore, AdManager adManager) {
        this.context = context;
        this.items.addAll(items);
        this.clickListener = listener;
        this.settingsStore = settingsStore;
        this.userSessionStore = userSessionStore;
        this.adManager = adManager;
        // Set in the constructor, before any RecyclerView observes the adapter, because
        // RecyclerView rejects this change once observers exist; getItemId supplies the ids.
        this.setHasStableIds(true);

        // Logos are decoded at 180 by 96 pixels and center-cropped, cached on disk in both source
        // and transformed form, and shown without animation. The placeholder appears both while
        // loading and on error.
        this.requestOptions = new RequestOptions()
                .override(180, 96)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(IconIds.channelPlaceholder)
                .error(IconIds.channelPlaceholder)
                .dontAnimate();
    }

    @Override
    public long getItemId(int position) {
        // A positive stable id is returned as is. Otherwise the id is an int hash of URL, title
        // and category, widened to long, so an item with id 0 keeps the same id as long as those
        // three fields stay equal.
        PlaylistItem item = items.get(position);
        if (item.getStableItemId() > 0) {
            return item.getStableItemId();
        }
        return Objects.hash(item.getStreamUrl(), item.getTitle(), item.getCategory());
    }

    @NonNull
    @Override
    public ChannelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.itemChannel,
                        parent, false);
        return new ChannelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public void onViewRecycled(@NonNull ChannelViewHolder holder) {
        // Releases the row's image work when the view leaves the screen.
        clearHolder(holder);
    }


    public void appendItems(List<PlaylistItem> moreItems) {
        // An empty batch returns early, so no zero-length insert is announced.
        if (moreItems.isEmpty()) {
            return;
        }
        // New rows start at the old size: 20 rows plus 5 more announces an insert at position 20
        // with count 5.
        int insertionStart = items.size();
        items.addAll(moreItems);
        notifyItemRangeInserted(insertionStart, moreItems.size());
    }

    @SuppressLint("SetTextI18n")
    public void bindItem(@NonNull ChannelViewHolder holder, int position) {
        PlaylistItem item = items.get(position);

        // Rows are numbered from 1 and zero-padded to four digits. Position 6 shows 0007, and
        // position 9999 shows 10000, because the format widens rather than truncating.
        holder.numberText.setText(String.format(Locale.US, "%04d", position + 1));
        holder.titleText.setText(item.getTitle());

        // A null or empty logo URL sets the placeholder directly, which also replaces any image
        // left from the item this recycled row showed before.
        if (item.getLogoUrl() != null && !item.getLogoUrl().isEmpty()) {
            com.bumptech.glide.Glide.with(context)
                    .load(item.getLogoUrl())
                    .apply(requestOptions)
                    .into(holder.logoImage);
        } else {
            holder.logoImage.setImageResource(IconIds.channelPlaceholder);
        }
        // The program line is hidden when no current EPG program is known
        EpgProgram currentProgram = item.getCurrentProgram();
        if (currentProgram != null) {
            holder.programContainer.setVisibility(View.VISIBLE);
            holder.programText.setText(currentProgram.getTitle());
        } else {
            // The program text is still filled, with the category or with the no-category string
            // when the category is null or blank, even though its container is hidden.
            holder.programContainer.setVisibility(View.GONE);
            String fallbackText = item.getCategory();
            if (fallbackText != null && !fallbackText.trim().isEmpty()) {
                holder.programText.setText(fallbackText);
            } else {
                holder.programText.setText(ResourceIds5.noCategory);
            }
        }
        // The item is captured at bind time. The listener is told first, and then playback goes
        // through one of two gates, each given handleItemClick as its continuation.
        View.OnClickListener itemClickListener = v -> {
            if (clickListener != null) {
                clickListener.onItemClick(item);
            }

            if (isCreditsEnabled()) {
                // The credit content id goes through CreditDialogs.parseIntOrZero and is passed
                // with the title and logo; handleItemClick runs as the callback.
                CreditsHelper.checkCredits(context, adManager, "iptv_channel", CreditDialogs.parseIntOrZero(item.getCreditContentId()), item.getTitle(), item.getLogoUrl(), () -> handleItemClick(item));
            } else {
                // When credits are off, the unlock check gets handleItemClick as its first
                // callback and retryItemClick as its second.
                PlayerUnlockKt.handleSeasonAction(
                        context,
                        settingsStore,
                        userSessionStore,
                        0,
                        1,
                        false,
                        () -> handleItemClick(item),
                        () -> retryItemClick(item)
                );
            }
        };

        // The listener is replaced on every bind, so a recycled row never launches the item it
        // showed before.
        holder.itemRoot.setOnClickListener(itemClickListener);
    }

    /**
     * A null item or an empty stream URL only shows the error and stops here.
     */
    public final void handleItemClick(PlaylistItem item) {
        if (item == null || TextUtils.isEmpty(item.getStreamUrl())) {
            ErrorHandler.showNoStreamError(this.context);
            return;
        }

        // Cast state is read at click time, so connecting or disconnecting a session changes the
        // route taken by the next tap.
        CastContext castContext = CastContext.getSharedInstance(this.context);
        Session sessionCast = castContext.getSessionManager().getCurrentCastSession();

        if (sessionCast != null && sessionCast.isConnected()) {
            castItem(item);
        } else {
            showPlayerChooser(item);
        }
    }

    public final boolean isCreditsEnabled() {
        // Either source is enough to turn credits on. The stored settings are checked first, and
        // CreditsHelper is asked whenever the settings are absent or say no.
        return (settingsStore != null && settingsStore.loadSettings() != null &&
                settingsStore.loadSettings().isCreditsSystemEnabled()) ||
                CreditsHelper.isCreditsSystemEnabled(context);
    }

    /**
     * Runs the same path as handleItemClick; it is passed as the second callback to the unlock
     * check in bindItem.
     */
    public final void retryItemClick(PlaylistItem item) {
        handleItemClick(item);
    }

    public final void playStream(PlaylistItem item) {
        // Media gets only a name and a poster, and those values are read back from it, so the
        // model and the Media extra carry the same strings.
        Media media = new Media();
        media.setName(item.getTitle());
        media.setPosterPath(item.getLogoUrl());
        String poster = media.getPosterPath();
        String name = media.getName();
        String streamUrl = item.getStreamUrl();

        Logger7.logStreamUrl(streamUrl);
        // Builds a streaming model with id "0" and the channel's name, URL and poster; the
        // remaining fields are null or zero.
        MediaModel mediaModel = MediaModel.media(String.valueOf(0), null,
                null, "streaming", name, streamUrl, poster, null, null, null, null,
                null, null, null, null, null, null, 1, null,
                null, null, 0, 0, null, null, 0F, null, null, 0);

        // The item's request headers are attached to the model before it goes to the player.
        mediaModel.setRequestHeaders(item.getRequestHeaders());

        // The model and the Media object travel under separate extra keys.
        Intent playerIntent = new Intent(context, EasyPlexMainPlayer.class);
        playerIntent.putExtra("easyplex_media_key", mediaModel);
        playerIntent.putExtra("movie", media);
        context.startActivity(playerIntent);
    }


    /**
     * The dialog cannot be cancelled, so the close button or a choice is the only way out; each
     * choice dismisses the dialog after launching.
     */
    public final void showPlayerChooser(PlaylistItem item) {
        Dialog mPlayerDialog;
        LinearLayout mOpenMxPlayer, mOpenVlcPlayer, mOpenWebVideo, mReturnEasyPlex, mWebCast;

        mPlayerDialog = new PlayerDialog(context);
        mPlayerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mPlayerDialog.setContentView(LayoutIds.dialogPlayerChooser);
        mPlayerDialog.setCancelable(false);

        mPlayerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The layout params are copied from the window, then set to bottom gravity and full width
        // and height. They are applied after show.
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(mPlayerDialog.getWindow().getAttributes());
        wmlp.gravity = Gravity.BOTTOM;
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.MATCH_PARENT;

        mOpenVlcPlayer = mPlayerDialog.findViewById(ViewIds5.openVlc);
        mOpenMxPlayer = mPlayerDialog.findViewById(ViewIds5.openMx);
        mReturnEasyPlex = mPlayerDialog.findViewById(ViewIds5.returnEasyPlex);
        MediaUtils.setupReturnButton(mPlayerDialog, mReturnEasyPlex);
        mOpenWebVideo = mPlayerDialog.findViewById(ViewIds5.openWebVideo);
        mWebCast = mPlayerDialog.findViewById(ViewIds5.webCast);
        String streamUrl = item.getStreamUrl();
        // The title is kept in a static MediaUtils field, and the external-player listeners read
        // it only when tapped.
        MediaUtils.currentTitle = item.getTitle();
        // The web cast option is hidden whenever the layout contains it.
        if (mWebCast != null) {
            mWebCast.setVisibility(View.GONE);
        }
        // Each external option opens one player package with the stream URI, title, logo and
        // headers. If that package is not installed, the start throws ActivityNotFoundException
        // and the store page for the package opens instead.
        mOpenVlcPlayer.setOnClickListener(v -> {


            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(item.getStreamUrl()), "video/*");
            intent.setPackage("org.videolan.vlc");
            intent.putExtra("title", MediaUtils.currentTitle);
            intent.putExtra("poster", item.getLogoUrl());
            intent.putExtra("secure_uri", true);

            addRequestHeaders(intent, item);


            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Fallback to Play Store
                Intent intentw = new Intent(Intent.ACTION_VIEW);
                intentw.setData(Uri.parse("market://details?id=org.videolan.vlc"));
                context.startActivity(intentw);
            }
            // The dialog is dismissed once a choice is made, as the close button does.
            mPlayerDialog.dismiss();


        });

        mOpenMxPlayer.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(streamUrl), "video/*");
            intent.setPackage("com.mxtech.videoplayer.ad");
            intent.putExtra("title", MediaUtils.currentTitle);
            intent.putExtra("poster", item.getLogoUrl());
            intent.putExtra("secure_uri", true);

            addRequestHeaders(intent, item);


            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Fallback to Play Store
                Intent intentw = new Intent(Intent.ACTION_VIEW);
                intentw.setData(Uri.parse("market://details?id=com.mxtech.videoplayer.ad"));
                context.startActivity(intentw);
            }
            mPlayerDialog.dismiss();


        });
        mOpenWebVideo.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(streamUrl), "video/*");
            intent.setPackage("com.instantbits.cast.webvideo");
            intent.putExtra("title", MediaUtils.currentTitle);
            intent.putExtra("poster", item.getLogoUrl());
            intent.putExtra("secure_uri", true);

            addRequestHeaders(intent, item);


            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Fallback to Play Store
                Intent intentw = new Intent(Intent.ACTION_VIEW);
                intentw.setData(Uri.parse("market://details?id=com.instantbits.cast.webvideo"));
                context.startActivity(intentw);
            }
            mPlayerDialog.dismiss();


        });

        // The in-app option builds and starts the player intent through playStream.
        mReturnEasyPlex.setOnClickListener(v -> {


            playStream(item);
            mPlayerDialog.dismiss();


        });

        mPlayerDialog.show();
        mPlayerDialog.getWindow().setAttributes(wmlp);


        mPlayerDialog.findViewById(ViewIds5.closeDialog).setOnClickListener(v -> {
            mPlayerDialog.dismiss();
        });

        mPlayerDialog.show();
        mPlayerDialog.getWindow().setAttributes(wmlp);

    }



    /**
     * Copies only entries with a non-null key and a non-blank value, so {User-Agent: X, Referer: "
     * "} yields one header. When no entry qualifies nothing is added; otherwise the same Bundle
     * goes under the platform HTTP headers extra and under a plain key.
     */
    public final void addRequestHeaders(Intent intent, PlaylistItem item) {
        Bundle headers = new Bundle();
        for (Map.Entry<String, String> entry : item.getRequestHeaders().entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null && !entry.getValue().trim().isEmpty()) {
                headers.putString(entry.getKey(), entry.getValue());
            }
        }
        if (!headers.isEmpty()) {
            intent.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
            intent.putExtra("headers", headers);
        }
    }

    public final void castItem(PlaylistItem item) {
        // Nothing is played while a cast session is connected
    }

    public void updateItems(List<PlaylistItem> newItems) {
        // The old list is copied before clearing because the callback still reads it while
        // DiffUtil computes. The diff runs on the calling thread.
        ChannelDiffCallback callback = new ChannelDiffCallback(new ArrayList<>(this.items), newItems);
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback);

        // The contents are swapped before dispatching, so the adapter's count and items already
        // match the changes it announces.
        this.items.clear();
        this.items.addAll(newItems);

        result.dispatchUpdatesTo(this);
    }

    public void clearHolder(@NonNull ChannelViewHolder holder) {
        // Glide's clear cancels any pending load into this view, so a late image cannot land on a
        // row that now shows another channel; the drawable is then emptied.
        super.onViewRecycled(holder);

        com.bumptech.glide.Glide.with(context).clear(holder.logoImage);

        holder.logoImage.setImageDrawable(null);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
