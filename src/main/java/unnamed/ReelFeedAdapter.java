/*
 * Drives a vertical feed of short video reels in a RecyclerView, with one ExoPlayer per view
 * holder. The adapter keeps its own copied list of reels, diffs each new list against it and sends
 * bit-mask payloads so that counter or text changes rebind only part of a row, while a changed
 * video URL rebinds it fully. Holders register their player in a map keyed by adapter position,
 * and the adapter uses that map to play one page, pause the rest, mute, or save and restore
 * positions. Each holder polls its player on the main thread to draw a progress bar and report
 * watch time to the listener, and it lays itself out mirrored when the view is right-to-left.
 */
package unnamed;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.upstream.DefaultAllocator;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.data.model.reel.Reel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Binds reels to view holders, owns the list they read from and coordinates playback across the
 * visible holders. Holders are inner classes, so they share the items list, the players map, the
 * mute flag and the current playing position.
 */
public class ReelFeedAdapter
    extends RecyclerView.Adapter {

    /**
     * Callbacks the holders fire for user actions and watch progress. Every holder method that
     * calls it first checks that its adapter position is still valid.
     */
    public interface ReelActionListener {
        void onLikeToggled(int reelId, boolean newLiked, int position);

        void onProfileClick(Reel reel, int position);

        void onTitleClick(int reelId, String title);

        void onMediaClick(int mediaId, String type);

        void onReelClick(int reelId);

        void onProgress(int reelId, int watchTime, boolean completed);
    }

    private final Context context;
    private final UserSessionStore preferences;
    private final ReelActionListener listener;
    private final ApiService apiService;
    private final int bottomMargin;
    private final InterstitialAdsManager adsManager;
    private final SettingsStore appSettings;
    private final AdManager sessionManager;

    /**
     * Adapter-owned copies of the submitted reels. Positions in this list are the keys used by the
     * players and savedPositions maps.
     */
    private final List < Reel > items = new ArrayList < > ();

    /**
     * Maps an adapter position to the player of the holder bound there. Entries are added and
     * removed as holders bind and recycle, so the map only covers positions whose holder is
     * currently bound.
     */
    private final Map < Integer, ExoPlayer > players = new HashMap < > ();
    /**
     * Every player created by a holder, bound or not, so that releaseAll can reach players that no
     * longer appear in the position map.
     */
    private final Set < ExoPlayer > activePlayers = new HashSet < > ();
    /**
     * Playback offsets in milliseconds keyed by adapter position. They are filled by
     * savePositions, read by restorePositions and emptied only by releaseAll.
     */
    private final Map < Integer, Long > savedPositions = new HashMap < > ();

    private RecyclerView recyclerView;
    /**
     * Position that playAt last targeted, or -1 before any call. A holder whose player becomes
     * ready starts its progress loop only when it is bound at this position, or at position 0
     * while this is still -1.
     */
    private int playingPosition = -1;
    private boolean muted = false;

    public ReelFeedAdapter(
        Context context,
        UserSessionStore preferences,
        ReelActionListener listener,
        ApiService apiService,
        int bottomMargin,
        InterstitialAdsManager adsManager,
        SettingsStore appSettings,
        AdManager sessionManager
    ) {
        this.context = context;
        this.preferences = preferences;
        this.listener = listener;
        this.apiService = apiService;
        this.bottomMargin = bottomMargin;
        this.adsManager = adsManager;
        this.appSettings = appSettings;
        this.sessionManager = sessionManager;
        // Item ids come from reel ids via getItemId, which lets RecyclerView keep a holder, and
        // its player, attached to the same reel when the list changes.
        setHasStableIds(true);
    }

    /**
     * Converts dp to pixels, truncating toward zero. For example, 16 dp at density 2.75 gives
     * 44.0, so 44 px.
     */
    private int dpToPx(int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    @
    Override
    public ReelViewHolder onCreateViewHolder(
        ViewGroup parent,
        int viewType
    ) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Layout direction is applied here and again in the holder constructor. Each bind applies
        // it once more, so a holder reused after a configuration change picks up the current
        // direction.
        DetailsBindingBase binding = DataBindingUtil.inflate(
            inflater, LayoutIds.item_reel, parent, false);
        applyRtlLayout(binding);
        return new ReelViewHolder(binding);
    }

    /**
     * Looks up the visible holder for a page the caller has scrolled away from. An out-of-range
     * position, or one with no laid-out holder, is ignored.
     */
    public void onPageHidden(int position) {
        if (position < 0 || position >= items.size()) return;

        androidx.recyclerview.widget.RecyclerView.ViewHolder holder =
            findHolder(position);

        if (holder instanceof ReelViewHolder) {
            ((ReelViewHolder) holder).onPageHidden();
        }
    }

    /**
     * Lets the holder stop its progress loop, give up its slot in the players map and empty its
     * player. The player object itself is kept for the next bind.
     */
    public void recycleHolder(ReelViewHolder holder) {
        super.onViewRecycled(holder);
        holder.onRecycle();
    }

    /**
     * Clearing playWhenReady pauses each player but leaves its media loaded, so playback can
     * resume from the same point.
     */
    public void pauseAll() {
        for (ExoPlayer player: players.values()) {
            if (player != null) player.setPlayWhenReady(false);
        }
    }

    /**
     * The Integer key is unboxed for the comparison, so only the entry exactly at the given
     * position keeps playing.
     */
    private void pauseOthers(int position) {
        for (Map.Entry < Integer, ExoPlayer > entry: players.entrySet()) {
            if (entry.getKey() != position && entry.getValue() != null) {
                entry.getValue().setPlayWhenReady(false);
            }
        }
    }

    /**
     * Pauses the other pages before the range check, so an out-of-range position pauses every
     * registered player. playingPosition is updated even when no player is registered yet, which
     * lets that page's holder start its progress loop itself once its player reaches the ready
     * state.
     */
    public void playAt(int position) {
        pauseOthers(position);
        if (position < 0 || position >= items.size()) return;

        ExoPlayer player = players.get(position);
        if (player != null) {
            // The volume is reapplied on each play because a player registered after the last
            // toggleMute may still carry the old volume.
            player.setVolume(muted ? 0f : 1f);
            player.setPlayWhenReady(true);

            androidx.recyclerview.widget.RecyclerView.ViewHolder holder =
                findHolder(position);

            if (holder instanceof ReelViewHolder) {
                ((ReelViewHolder) holder).scheduleProgress();
            }
        }
        playingPosition = position;
    }

    /**
     * Releases players through activePlayers rather than the position map, so unbound holders'
     * players are released too. All three collections are then emptied and the playing position
     * returns to -1.
     */
    public void releaseAll() {
        for (ExoPlayer player: activePlayers) {
            if (player != null) player.release();
        }
        activePlayers.clear();
        players.clear();
        savedPositions.clear();
        playingPosition = -1;
    }

    /**
     * Checks the resource configuration first and falls back to the view's own resolved direction.
     * The view may report right-to-left through an explicit attribute even when the configuration
     * does not.
     */
    private boolean isRtl(View view) {
        if (view.getResources().getConfiguration().getLayoutDirection() ==
            View.LAYOUT_DIRECTION_RTL) {
            return true;
        }

        int direction =
            androidx.core.view.ViewCompat.getLayoutDirection(view);

        return direction ==
            View.LAYOUT_DIRECTION_RTL || direction == 1;
    }

    /**
     * Seeks each player that is still registered at a saved position. Entries whose position has
     * no bound player are skipped but stay in the map.
     */
    public void restorePositions() {
        for (Map.Entry < Integer, Long > entry: savedPositions.entrySet()) {
            ExoPlayer player = players.get(entry.getKey());
            if (player != null) player.seekTo(entry.getValue());
        }
    }

    public void playPosition(int position) {
        playAt(position);
    }

    /**
     * Records the current offset of each bound player and overwrites any earlier value for the
     * same position. Entries for positions that are no longer bound are kept.
     */
    public void savePositions() {
        for (Map.Entry < Integer, ExoPlayer > entry: players.entrySet()) {
            ExoPlayer player = entry.getValue();
            if (player != null) savedPositions.put(entry.getKey(), player.getCurrentPosition());
        }
    }

    /**
     * Sets the target page without touching playback. This only affects which holder starts its
     * progress loop when its player becomes ready.
     */
    public void setPlayingPosition(int position) {
        this.playingPosition = position;
    }

    /**
     * Required for findHolder and the refresh helpers. Until it is set, direct holder updates are
     * silently skipped.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Builds a separate Reel so the adapter's later in-place edits to likes and comments cannot
     * change the caller's objects. It also keeps the old snapshot used by the diff distinct from
     * the new list.
     */
    private Reel copyReel(Reel source) {
        Reel copy = new Reel();
        copy.setId(source.getId());
        copy.setMediaId(source.getMediaId());
        copy.setMediaType(source.getMediaType());
        copy.setEpisodeId(source.getEpisodeId());
        copy.setTitle(source.getTitle());
        copy.setSubtitle(source.getSubtitle());
        copy.setDescription(source.getDescription());
        copy.setVideoUrl(source.getVideoUrl());
        copy.setThumbnailUrl(source.getThumbnailUrl());
        copy.setDuration(source.getDuration());
        copy.setLikesCount(source.getLikesCount());
        copy.setViewsCount(source.getViewsCount());
        copy.setCommentsCount(source.getCommentsCount());
        copy.setActive(source.isActive());
        copy.setPosition(source.getPosition());
        copy.setQuality(source.getQuality());
        copy.setTags(source.getTags());
        copy.setLikedByUser(source.isLikedByUser());
        copy.setMediaDetails(source.getMediaDetails());
        copy.setFormattedDuration(source.getFormattedDuration());
        copy.setCreatedAt(source.getCreatedAt());
        copy.setUpdatedAt(source.getUpdatedAt());
        copy.setCreator(source.getCreator());
        return copy;
    }

    private List < Reel > copyReels(List < Reel > source) {
        List < Reel > copy = new ArrayList < > (source.size());
        for (Reel reel: source) {
            copy.add(copyReel(reel));
        }
        return copy;
    }

    /**
     * Flips the shared flag and applies it to every bound player. Players that bind later take the
     * flag in initPlayer or playAt.
     */
    public void toggleMute() {
        muted = !muted;
        for (ExoPlayer player: players.values()) {
            if (player != null) player.setVolume(muted ? 0f : 1f);
        }
    }

    /**
     * Negative counts are stored as 0, so -3 becomes 0. The stored value is what the row displays.
     */
    public void updateCommentsCount(int position, int newCount) {
        if (position < 0 || position >= items.size()) return;

        Reel reel = items.get(position);
        reel.setCommentsCount(Math.max(0, newCount));

        refreshCommentCount(position, reel.getCommentsCount());
    }

    /**
     * Writes straight into the visible holder instead of notifying a change. This avoids a rebind,
     * and a rebind would reset the like animation and the watch tracking.
     */
    private void refreshCommentCount(int position, int count) {
        RecyclerView rv = getRecyclerView();
        if (rv == null) return;

        androidx.recyclerview.widget.RecyclerView.ViewHolder holder =
            rv.findViewHolderForAdapterPosition(position);

        if (holder instanceof ReelViewHolder) {
            ((ReelViewHolder) holder).setCommentCount(count);
        }
    }

    /**
     * Updates the stored reel first, so a later rebind or diff shows the same state as the visible
     * row.
     */
    public void updateLikes(
        int position,
        boolean liked,
        int likeCount
    ) {
        if (position < 0 || position >= items.size()) return;

        Reel reel = items.get(position);
        reel.setLikedByUser(liked);
        reel.setLikesCount(likeCount);

        refreshLikes(position, liked, likeCount);
    }

    private void refreshLikes(
        int position,
        boolean liked,
        int likeCount
    ) {
        RecyclerView rv = getRecyclerView();
        if (rv == null) return;

        androidx.recyclerview.widget.RecyclerView.ViewHolder holder =
            rv.findViewHolderForAdapterPosition(position);

        if (holder instanceof ReelViewHolder) {
            ((ReelViewHolder) holder).setLikeState(liked, likeCount);
        }
    }

    public int getItemCount() {
        return items.size();
    }

    /**
     * Reel ids are ints widened to long. Positions outside the list report NO_ID.
     */
    public long getItemId(int position) {
        if (position < 0 || position >= items.size()) {
            return RecyclerView.NO_ID;
        }
        return items.get(position).getId();
    }

    /**
     * Full bind path, used when RecyclerView supplies no payloads.
     */
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        bindHolder((ReelViewHolder) holder, position);
    }

    /**
     * Routes RecyclerView's recycle callback through recycleHolder, which calls the base
     * implementation and then resets the holder.
     */
    public void onViewRecycled(androidx.recyclerview.widget.RecyclerView.ViewHolder holder) {
        recycleHolder((ReelViewHolder) holder);
    }

    /**
     * Keeps the action buttons and their counters in left-to-right order even inside a mirrored
     * layout. Digits and count suffixes then read the same in both directions, and the counters
     * stay centred under their icons.
     */
    private void resetTextDirection(DetailsBindingBase binding) {
        binding.actionsColumn.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        binding.likeButton.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        binding.extraActionsLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        binding.commentButton.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        binding.likesCountText.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        binding.viewsCountText.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        binding.commentsCountText.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        binding.likesCountText
            .setTextDirection(View.TEXT_DIRECTION_LTR);
        binding.viewsCountText
            .setTextDirection(View.TEXT_DIRECTION_LTR);
        binding.commentsCountText
            .setTextDirection(View.TEXT_DIRECTION_LTR);

        binding.likesCountText
            .setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        binding.viewsCountText
            .setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        binding.commentsCountText
            .setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
    }

    /**
     * Snapshots the current items, deep-copies the new ones and computes the diff on the calling
     * thread. The items list is replaced before dispatchUpdatesTo, because the binds triggered by
     * the dispatch read the new list by position.
     */
    public void submitList(List < Reel > newItems) {
        List < Reel > oldItems = new ArrayList < > (items);
        List < Reel > copy = copyReels(newItems);

        DiffUtil.DiffResult diff =
            DiffUtil.calculateDiff(
                new ReelDiffCallback(oldItems, copy));

        items.clear();
        items.addAll(copy);

        diff.dispatchUpdatesTo(this);
    }

    /**
     * Compares reels by id for identity and by the displayed fields for content. It reports which
     * groups of fields changed as an integer bit mask that bindPartial reads.
     */
    private static final class ReelDiffCallback
        extends DiffUtil.Callback {

        private final List < Reel > oldList;
        private final List < Reel > newList;

        ReelDiffCallback(
            List < Reel > oldList,
            List < Reel > newList
        ) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @
        Override
        public int getOldListSize() {
            return oldList.size();
        }

        @
        Override
        public int getNewListSize() {
            return newList.size();
        }

        @
        Override
        public boolean areItemsTheSame(
            int oldItemPosition,
            int newItemPosition
        ) {
            // Identity is the reel id alone. A reel that keeps its id but moves is treated as a
            // move, not a remove and insert.
            return oldList.get(
                oldItemPosition).getId() ==
                newList.get(newItemPosition).getId();
        }

        @
        Override
        public boolean areContentsTheSame(
            int oldItemPosition,
            int newItemPosition
        ) {
            Reel oldItem = oldList.get(oldItemPosition);
            Reel newItem = newList.get(newItemPosition);

            // Covers the counters, the like flag, the texts, the video URL, the poster path and
            // the media type. TextUtils.equals treats two nulls as equal.
            return oldItem.getLikesCount() == newItem.getLikesCount() &&
                oldItem.getViewsCount() == newItem.getViewsCount() &&
                oldItem.getCommentsCount() == newItem.getCommentsCount() &&
                oldItem.isLikedByUser() == newItem.isLikedByUser() &&
                TextUtils.equals(oldItem.getTitle(), newItem.getTitle()) &&
                TextUtils.equals(oldItem.getSubtitle(), newItem.getSubtitle()) &&
                TextUtils.equals(oldItem.getDescription(), newItem.getDescription()) &&
                TextUtils.equals(oldItem.getVideoUrl(), newItem.getVideoUrl()) &&
                TextUtils.equals(oldItem.getPosterPath(), newItem.getPosterPath()) &&
                TextUtils.equals(oldItem.getMediaType(), newItem.getMediaType());
        }

        // Payload bits: 1 = texts/poster changed, 2 = counters changed, 4 = video changed (full rebind)
        @
        Override
        public Object getChangePayload(
            int oldItemPosition,
            int newItemPosition
        ) {
            // Builds the mask field group by field group. For example, a like-count change
            // together with a new video URL gives 2 | 4 = 6, which bindPartial turns into a full
            // bind. A null return makes RecyclerView bind with empty payloads, which is also a
            // full bind.
            Reel oldItem = oldList.get(oldItemPosition);
            Reel newItem = newList.get(newItemPosition);
            int payload = 0;

            if (oldItem.getLikesCount() != newItem.getLikesCount() ||
                oldItem.getViewsCount() != newItem.getViewsCount() ||
                oldItem.getCommentsCount() != newItem.getCommentsCount() ||
                oldItem.isLikedByUser() != newItem.isLikedByUser()) {
                payload |= 2;
            }

            if (!TextUtils.equals(oldItem.getTitle(), newItem.getTitle()) ||
                !TextUtils.equals(oldItem.getSubtitle(), newItem.getSubtitle()) ||
                !TextUtils.equals(oldItem.getDescription(), newItem.getDescription()) ||
                !TextUtils.equals(oldItem.getPosterPath(), newItem.getPosterPath()) ||
                !TextUtils.equals(oldItem.getMediaType(), newItem.getMediaType())) {
                payload |= 1;
            }

            if (!TextUtils.equals(oldItem.getVideoUrl(), newItem.getVideoUrl())) {
                payload |= 4;
            }

            return payload == 0 ? null : payload;
        }
    }

    /**
     * Mirrors the row for right-to-left. The action column is pinned to the left edge when the
     * layout is right-to-left and to the right edge otherwise. The info panel keeps 64 dp clear on
     * the side facing the action column and 16 dp on the other side, so its text never runs under
     * the buttons.
     */
    private void applyRtlLayout(DetailsBindingBase binding) {
        int layoutDirection =
            isRtl(
                binding.getRoot()) ?
            View.LAYOUT_DIRECTION_RTL :
            View.LAYOUT_DIRECTION_LTR;

        boolean rtl = layoutDirection ==
            View.LAYOUT_DIRECTION_RTL;

        binding.getRoot()
            .setLayoutDirection(layoutDirection);

        binding.infoPanel.setLayoutDirection(layoutDirection);
        binding.contentContainer.setLayoutDirection(layoutDirection);

        applyDirectionRecursive(
            binding.contentContainer,
            layoutDirection);

        // Runs after the recursive pass, because that pass sets the locale text direction on every
        // descendant, and the counters must end up left-to-right.
        resetTextDirection(binding);

        ConstraintLayout.LayoutParams likeParams =
            (ConstraintLayout.LayoutParams)
            binding.actionsColumn.getLayoutParams();

        // Clearing the start and end constraints leaves only the absolute left and right ones.
        // Start and end constraints would otherwise flip with the layout direction and undo the
        // choice made here.
        likeParams.startToStart = -1;
        likeParams.endToEnd = -1;

        likeParams.leftToLeft = rtl ?
            ConstraintLayout.LayoutParams.PARENT_ID :
            ConstraintLayout.LayoutParams.UNSET;

        likeParams.rightToRight = rtl ?
            ConstraintLayout.LayoutParams.UNSET :
            ConstraintLayout.LayoutParams.PARENT_ID;

        binding.actionsColumn.setLayoutParams(
            likeParams);

        int startPadding = dpToPx(64);
        int endPadding = dpToPx(16);

        // Example at density 2: left-to-right gives 32 px on the left and 128 px on the right, and
        // right-to-left swaps them.
        binding.infoPanel.setPadding(
            rtl ? startPadding : endPadding,
            binding.infoPanel.getPaddingTop(),
            rtl ? endPadding : startPadding,
            binding.infoPanel.getPaddingBottom());

        int likePadding = dpToPx(12);

        // The 12 dp goes on the column's outer edge, the side touching the parent, and the inner
        // edge gets none.
        binding.actionsColumn.setPadding(
            rtl ? likePadding : 0,
            binding.actionsColumn.getPaddingTop(),
            rtl ? 0 : likePadding,
            binding.actionsColumn.getPaddingBottom());
    }

    /**
     * Walks the view tree depth-first, giving every view the same layout direction and
     * locale-based text direction. A null view ends that branch.
     */
    private void applyDirectionRecursive(
        View view,
        int direction
    ) {
        if (view == null) return;

        view.setLayoutDirection(direction);
        view.setTextDirection(View.TEXT_DIRECTION_LOCALE);

        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;

            for (int i = 0; i < group.getChildCount(); i++) {
                applyDirectionRecursive(
                    group.getChildAt(i),
                    direction);
            }
        }
    }

    private RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Returns null when no RecyclerView is attached or no holder is laid out at that position.
     */
    private androidx.recyclerview.widget.RecyclerView.ViewHolder findHolder(
        int position
    ) {
        if (recyclerView != null) {
            return recyclerView.findViewHolderForAdapterPosition(position);
        }
        return null;
    }

    /**
     * Only the upper bound is checked. A position beyond the list leaves the holder showing its
     * previous content.
     */
    public void bindHolder(ReelViewHolder holder, int position) {
        if (position < items.size()) {
            holder.bind(items.get(position), position);
        }
    }

    /**
     * Combines all integer payloads with OR, so payloads 1 and 2 give 3, and both the text and
     * counter parts are refreshed. Non-integer payloads are ignored, and a mask of 0 still updates
     * the position and mute icon. A set video bit forces a full bind, because only bind reloads
     * the player.
     */
    public void bindPartial(
        ReelViewHolder holder,
        int position,
        List < Object > payloads
    ) {
        if (position >= items.size()) return;

        Reel reel = items.get(position);

        if (payloads.isEmpty()) {
            holder.bind(reel, position);
            return;
        }

        int mask = 0;
        for (Object payload: payloads) {
            if (payload instanceof Integer) {
                mask |= (Integer) payload;
            }
        }

        if ((mask & 4) != 0) {
            holder.bind(reel, position);
            return;
        }

        holder.partialBind(reel, position, mask);
    }

    @
    Override
    public void onBindViewHolder(
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder,
        int position,
        List payloads
    ) {
        bindPartial((ReelViewHolder) holder, position, payloads);
    }

    /**
     * Holds one row's views and its own ExoPlayer, which is created once in the constructor and
     * reused across binds. Player callbacks, the progress loop and the watch reports all run on
     * the main thread through this holder's handler.
     */
    public class ReelViewHolder
        extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

        private final DetailsBindingBase binding;
        private ExoPlayer player;
        private String currentUrl;

        /**
         * Wall-clock time of the first transition into playing since the last bind or recycle. It
         * is 0 until then.
         */
        private long watchStartTime;

        /**
         * The first flag records that the minimum watch report was sent, and the second that the
         * completion report was sent. Together they keep each report to at most one per bind.
         */
        private boolean watchReported = false;
        private boolean watchEnded = false;
        /**
         * True while the user has hidden the overlay controls. The pause icon and the like overlay
         * stay hidden in that state.
         */
        private boolean userPaused = false;

        /**
         * Adapter position this holder registered its player under, or NO_POSITION once released.
         */
        private int boundPosition = -1;

        /**
         * Bound to the main looper, so the retry and progress tasks can touch views and the player
         * directly.
         */
        private final Handler handler =
            new Handler(Looper.getMainLooper());

        /**
         * The first field holds a pending one-shot retry from scheduleProgress, and the second the
         * repeating progress poll. Both are removed in stopProgressLoop.
         */
        private Runnable hideTask;
        private Runnable progressTask;

        /**
         * True while the progress poll is running. The poll stops rescheduling itself once this
         * becomes false.
         */
        private boolean playing = false;

        private GestureDetector gestureDetector;

        /**
         * The binding must be stored before the init steps, which all read it. The player is
         * created before the listeners are set, because the touch and play handlers use it.
         */
        public ReelViewHolder(DetailsBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;

            applyRtlLayout(binding);
            initPlayer();
            bindListeners();
            applyBottomMargin();
            updateMuteIcon();
        }

        /**
         * Negative counts are shown as 0.
         */
        public void setCommentCount(int count) {
            binding.commentsCountText.setText(
                MediaUtils.formatCount(
                    Math.max(0, count)));
        }

        /**
         * The comment button shows only when the settings store exists, returns settings, and has
         * comments enabled with a value of exactly 1. Any other case hides it.
         */
        private void bindStats(Reel reel) {
            setLikeState(
                reel.isLikedByUser(),
                reel.getLikesCount());

            binding.viewsCountText
                .setText(
                    MediaUtils.formatCount(
                        reel.getViewsCount()));

            setCommentCount(
                reel.getCommentsCount());

            boolean commentsEnabled =
                appSettings != null &&
                appSettings.loadSettings() != null &&
                appSettings.loadSettings()
                .getEnableComments() == 1;

            binding.commentButton.setVisibility(
                commentsEnabled ?
                View.VISIBLE :
                View.GONE);
        }

        /**
         * Hides or shows the overlay controls together and swaps the toggle icon and its
         * accessibility label. When controls are hidden, the pause icon and double-tap animation
         * are cleared. When they are shown again over a paused player, the pause icon comes back.
         */
        private void updatePlaybackUi() {
            int controlsVisibility =
                userPaused ?
                View.GONE :
                View.VISIBLE;

            binding.actionsColumn
                .setVisibility(controlsVisibility);

            binding.infoPanel
                .setVisibility(controlsVisibility);

            binding.progressBar
                .setVisibility(controlsVisibility);

            binding.muteButton
                .setVisibility(controlsVisibility);

            binding.toggleControlsButton
                .setImageResource(
                    userPaused ?
                    IconIds.ic_show_controls :
                    IconIds.ic_hide_controls);

            binding.toggleControlsButton
                .setContentDescription(
                    context.getText(
                        userPaused ?
                        StringIds.show_controls :
                        StringIds.hide_controls));

            if (userPaused) {
                setPauseVisible(false);
                hideDoubleTapAll();
            } else if (player != null && !player.isPlaying()) {
                setPauseVisible(true);
            }
        }

        /**
         * Cancels any running heart animation first. Its listener would otherwise hide the icon or
         * repaint it after the new state is set.
         */
        public void setLikeState(
            boolean isLiked,
            int likeCount
        ) {
            hideHeartAll();

            setHeartIcon(isLiked);

            binding.likesCountText
                .setText(
                    MediaUtils.formatCount(
                        likeCount));
        }

        private void bindReel(Reel reel) {
            bindStats(reel);
            updateMuteIcon();
        }

        private void updateMuteIcon() {
            binding.muteButton
                .setImageResource(
                    muted ?
                    IconIds.ic_volume_off :
                    IconIds.ic_volume_on);
        }

        /**
         * Media types "serie" and "anime" get the series label. Any other value, including null,
         * gets the movie label.
         */
        private void bindActionLabel(Reel reel) {
            binding.watchButton
                .setText(
                    "serie".equals(reel.getMediaType()) ||
                    "anime".equals(reel.getMediaType()) ?
                    context.getText(
                        StringIds.watch_series) :
                    context.getText(
                        StringIds.watch_movie));
        }

        /**
         * Scales the like icon container up to 1.3 times around its centre for 150 ms and then
         * back once, about 300 ms in all. It optionally plays the heart animation too.
         */
        private void playHeartAnimation(
            boolean showHearts
        ) {
            ScaleAnimation scale =
                new ScaleAnimation(
                    1f,
                    1.3f,
                    1f,
                    1.3f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f);

            scale.setDuration(150);
            scale.setRepeatCount(1);

            scale.setRepeatMode(
                Animation.REVERSE);

            binding.likeIconContainer
                .startAnimation(scale);

            if (showHearts) {
                showDoubleTapHeart();
            }
        }

        /**
         * Resets the watch flags and progress before registering the new position, and only then
         * loads the video. The progress and watch state from the previous reel therefore cannot
         * leak into reports for this one.
         */
        public void bind(Reel reel, int position) {
            applyRtlLayout(binding);

            userPaused = false;
            updatePlaybackUi();

            resetPlayback();
            bindPosition(position);
            bindMedia(reel);

            // This is a no-op when the URL matches the one already loaded and the player still has
            // a media item, so rebinding the same reel does not restart playback.
            loadVideo(reel.getVideoUrl());

            bindReel(reel);
            bindActionLabel(reel);

            binding.watchButton
                .setOnClickListener(
                    v -> onMedia());
        }

        /**
         * Never touches the player or video. Bit 1 refreshes the texts, avatar and watch button,
         * and bit 2 refreshes the counters.
         */
        public void partialBind(
            Reel reel,
            int position,
            int payload
        ) {
            applyRtlLayout(binding);
            bindPosition(position);

            if ((payload & 1) != 0) {
                bindMedia(reel);
                bindActionLabel(reel);

                binding.watchButton
                    .setOnClickListener(
                        v -> onMedia());
            }

            if ((payload & 2) != 0) {
                bindStats(reel);
            }

            updateMuteIcon();
        }

        /**
         * Binding to the same position re-adds the player entry, which may have been cleared by
         * releaseAll or taken by another holder. A new position first frees the old slot and then
         * registers there.
         */
        private void bindPosition(int position) {
            if (boundPosition == position) {
                players.put(position, player);
                return;
            }

            releasePlayerFromSlot();
            boundPosition = position;

            if (player != null && position != RecyclerView.NO_POSITION) {
                players.put(position, player);
            }
        }

        /**
         * Sets the texts and stats and loads the avatar from the reel's poster path as a circle.
         * The placeholder icon is used while loading, on error and for a null path. bindStats runs
         * here as well, so a text-only partial bind also refreshes the counters.
         */
        private void bindMedia(Reel reel) {
            binding.titleText
                .setText(
                    userTitle(reel));

            binding.subtitleText
                .setText(
                    reel.getSubtitle());

            binding.descriptionText
                .setText(
                    reel.getDescription() != null ?
                    reel.getDescription() :
                    "");

            bindStats(reel);

            String title =
                posterUrl(reel);

            com.bumptech.glide.Glide
                .with(context)
                .load(title)
                .placeholder(
                    IconIds.ic_placeholder)
                .error(
                    IconIds.ic_placeholder)
                .fallback(
                    IconIds.ic_placeholder)
                .circleCrop()
                .into(
                    binding.avatarImage);

            binding.avatarImage
                .resetGradientColors();

            binding.avatarImage
                .startAnimation();
        }

        /**
         * Ready means actually playing, in the READY state, with a known positive duration. The
         * progress loop needs all of these to compute a percentage.
         */
        private boolean isPlaybackReady() {
            return player != null &&
                player.isPlaying() &&
                player.getPlaybackState() == Player.STATE_READY &&
                player.getDuration() > 0;
        }

        /**
         * Removes the map entry only when it still points to this holder's player. A holder now
         * bound to that position keeps its own registration.
         */
        private void releasePlayerFromSlot() {
            if (boundPosition != RecyclerView.NO_POSITION &&
                players.get(boundPosition) == player) {
                players.remove(boundPosition);
            }
            boundPosition = RecyclerView.NO_POSITION;
        }

        /**
         * Uses 16 KB buffer segments, a 2.5 s minimum and 8 s maximum buffer, 0.5 s buffered
         * before playback starts and 1 s after a rebuffer. The target buffer is 4 MB, with the
         * time thresholds taking priority over the size target.
         */
        private ExoPlayer createPlayer() {
            DefaultLoadControl loadControl =
                new DefaultLoadControl.Builder()
                .setAllocator(
                    new DefaultAllocator(true, 16 * 1024))
                .setBufferDurationsMs(2500, 8000, 500, 1000)
                .setTargetBufferBytes(
                    4 * 1024 * 1024)
                .setPrioritizeTimeOverSizeThresholds(true)
                .build();

            return new ExoPlayer.Builder(context)
                .setLoadControl(loadControl)
                .build();
        }

        /**
         * Converts milliseconds to whole seconds, rounded and at least 1. For example, 2400 ms
         * gives 2, and 300 ms rounds to 0 and is raised to 1.
         */
        private void reportWatch(
            long currentMs,
            boolean completed
        ) {
            if (listener == null || boundPosition == RecyclerView.NO_POSITION ||
                boundPosition >= items.size()) return;

            Reel reel = items.get(boundPosition);

            int seconds = (int)
                Math.max(
                    1L,
                    Math.round((float) currentMs / 1000f));

            listener.onProgress(reel.getId(), seconds, completed);
        }

        private int dpToPx(int dp) {
            float density =
                context.getResources()
                .getDisplayMetrics().density;

            return (int)(dp * density);
        }

        /**
         * Starts the poll immediately when playback is ready. Otherwise it replaces any pending
         * retry with a single check 150 ms later. If that check also fails, nothing is retried
         * here, and the ready-state and is-playing callbacks call this again.
         */
        private void scheduleProgress() {
            if (isPlaybackReady()) {
                startProgressLoop();
                return;
            }

            if (hideTask != null) {
                handler.removeCallbacks(
                    hideTask);
            }

            hideTask = () -> {
                hideTask = null;

                if (isPlaybackReady()) startProgressLoop();
            };

            handler.postDelayed(hideTask, 150);
        }

        private void hideDoubleTapProgress() {
            binding.doubleTapAnimation
                .setVisibility(View.GONE);

            binding.doubleTapAnimation
                .setProgress(0f);
        }

        private void hideHeartProgress() {
            binding.likeAnimation
                .setVisibility(View.GONE);

            binding.likeAnimation
                .setProgress(0f);

            binding.likeIcon
                .setVisibility(View.VISIBLE);
        }

        /**
         * Feeds the player's last position into the watch tracking, so a threshold crossed since
         * the last poll is still reported.
         */
        private void syncProgress() {
            if (player == null) return;

            trackProgress(
                player.getCurrentPosition(),
                player.getDuration());
        }

        /**
         * Only a holder that has a player goes through scheduleProgress, which checks the playback
         * state itself.
         */
        public void onPageHidden() {
            if (player != null) {
                scheduleProgress();
            }
        }

        private String posterUrl(Reel reel) {
            return reel.getPosterPath();
        }

        /**
         * Uses the activity's bottom navigation height plus 1 dp once it has been laid out.
         * Otherwise it falls back to 81 dp.
         */
        private int bottomInset() {
            if (context instanceof Activity) {
                View nav =
                    ((Activity) context)
                    .findViewById(
                        ViewIds.bottom_navigation);

                if (nav != null && nav.getHeight() > 0) {
                    return nav.getHeight() + dpToPx(1);
                }
            }

            return dpToPx(81);
        }

        /**
         * A reel counts as finished at 95% of its duration, so 30000 ms gives 28500. An unknown
         * duration yields Long.MAX_VALUE, so no position can count as finished.
         */
        private long thresholdFor(long duration) {
            return duration <= 0 ?
                Long.MAX_VALUE :
                (long)(duration * 0.95f);
        }

        /**
         * A null or blank title shows a fixed fallback label.
         */
        private String userTitle(Reel reel) {
            if (reel.getTitle() == null ||
                reel.getTitle().trim().isEmpty()) {
                return "Unknown User";
            }

            return reel.getTitle();
        }

        /**
         * The minimum watch time is 20% of the duration, clamped to 2–5 s. For example, 8000 ms
         * gives 1600 raised to 2000, 15000 gives 3000, and 60000 gives 12000 capped at 5000. An
         * unknown duration uses 2000.
         */
        private long delayFor(long duration) {
            if (duration <= 0) return 2000L;

            return Math.min(
                5000L,
                Math.max(
                    2000L,
                    (long)(duration * 0.2f)));
        }

        /**
         * Like every click handler here, it reads the position at click time, so the handler stays
         * correct after moves and rebinds.
         */
        private void onProfile() {
            int pos = getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION || pos >= items.size()) return;

            Reel reel = items.get(pos);
            listener.onProfileClick(reel, pos);
        }

        /**
         * Double-tap handler. Without a session it forwards the current state and does nothing
         * else. With a session it shows the overlay animation, and only when the reel is not yet
         * liked does it play the hearts and notify the listener. A double tap therefore never
         * unlikes.
         */
        private void onLikeButton() {
            int pos = getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION || pos >= items.size()) return;

            Reel reel = items.get(pos);

            if (!hasSession()) {
                listener.onLikeToggled(reel.getId(), reel.isLikedByUser(), pos);
                return;
            }

            showLikeAnimation();

            if (!reel.isLikedByUser()) {
                playHeartAnimation(true);
                listener.onLikeToggled(reel.getId(), false, pos);
            }
        }

        /**
         * Tap on the like button. Without a session it forwards the current state and returns.
         * Otherwise it plays the scale animation with hearts only when the reel is going from
         * unliked to liked, then forwards the current state.
         */
        private void onLikeTap() {
            int pos = getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION || pos >= items.size()) return;

            Reel reel = items.get(pos);

            if (!hasSession()) {
                listener.onLikeToggled(reel.getId(), reel.isLikedByUser(), pos);
                return;
            }

            playHeartAnimation(!reel.isLikedByUser());
            listener.onLikeToggled(reel.getId(), reel.isLikedByUser(), pos);
        }

        /**
         * Shows a short toast with the displayed title. No listener is involved.
         */
        private void onAvatar() {
            int pos = getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION || pos >= items.size()) return;

            Reel reel = items.get(pos);
            Toast.makeText(context, "Profile: " + userTitle(reel), Toast.LENGTH_SHORT).show();
        }

        private void onShare() {
            int pos = getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION || pos >= items.size()) return;

            Reel reel = items.get(pos);
            listener.onMediaClick(reel.getId(), reel.getTitle());
        }

        /**
         * Opens the linked title when the reel has a positive media id and a non-blank media type.
         * Otherwise it falls back to opening the reel by its own id.
         */
        private void onMedia() {
            int pos = getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION || pos >= items.size()) return;

            Reel reel = items.get(pos);
            String mediaType = reel.getMediaType();

            if (reel.getMediaId() > 0 && mediaType != null && !mediaType.trim().isEmpty()) {
                listener.onTitleClick(reel.getMediaId(), mediaType);
            } else {
                listener.onReelClick(reel.getId());
            }
        }

        /**
         * A session needs the manager, its auth info and a non-blank access token. Any missing
         * part counts as signed out.
         */
        private boolean hasSession() {
            return sessionManager != null && sessionManager.getAuthInfo() != null && sessionManager.getAuthInfo().getAccessToken() != null && !sessionManager.getAuthInfo()
                .getAccessToken()
                .trim()
                .isEmpty();
        }

        // Reports a view once the minimum watch time is reached, and again when the reel is nearly finished
        private void trackProgress(
            long position,
            long duration
        ) {
            // Nothing is reported without a listener or a valid bound position.
            if (listener == null || boundPosition == RecyclerView.NO_POSITION || boundPosition >= items.size()) return;

            // Negative positions or durations are treated as 0.
            long pos = Math.max(0L, position);
            long dur = Math.max(0L, duration);

            // With a 30000 ms duration, the first report fires at 5000 ms and above, and
            // completion fires at 28500 ms and above.
            boolean finished =
                dur > 0 &&
                pos >= thresholdFor(dur);

            // The first report fires once the minimum watch time is reached. It carries the
            // finished flag, so a short clip first sampled past 95% is reported as complete in a
            // single call and never reported again.
            if (!watchReported && pos >= delayFor(dur)) {
                reportWatch(pos, finished);

                watchReported = true;
                watchEnded = finished;

                return;
            }

            // The completion report uses the larger of position and duration. A 30000 ms reel
            // sampled at 28600 ms is therefore reported as 30 seconds.
            if (watchReported && !watchEnded && finished) {
                reportWatch(
                    Math.max(pos, dur),
                    true);

                watchEnded = true;
            }
        }

        /**
         * Takes the final progress sample while the player still holds its position, then stops
         * polling and frees the map slot. After that it resets the watch flags and views. The
         * player is stopped and emptied but not released, so the next bind reuses it. Clearing the
         * URL forces that bind to reload.
         */
        public void onRecycle() {
            syncProgress();
            stopProgressLoop();
            releasePlayerFromSlot();

            watchStartTime = 0L;
            watchReported = false;
            watchEnded = false;
            currentUrl = null;

            if (binding.avatarImage != null) {
                binding.avatarImage.stopAnimation();
            }

            binding.loadingIndicator.hide();
            binding.loadingIndicator.setVisibility(View.GONE);
            setPauseVisible(true);
            binding.progressBar.setProgress(0);
            binding.likeIconContainer.clearAnimation();

            hideHeartAll();
            hideDoubleTapAll();

            if (player != null) {
                player.setPlayWhenReady(false);
                player.stop();
                player.clearMediaItems();
            }
        }

        /**
         * Called when playback ends. It skips reels already reported complete. When the duration
         * is unknown it uses the current position, and if that is also 0 nothing is sent.
         */
        private void reportEnd() {
            if (watchEnded) return;

            long duration =
                player != null ?
                player.getDuration() :
                0L;

            if (duration <= 0 && player != null) {
                duration = player.getCurrentPosition();
            }

            if (duration > 0) {
                reportWatch(duration, true);
                watchReported = true;
                watchEnded = true;
            }
        }

        /**
         * Removing the listeners before cancelling keeps an old listener's cancel callback from
         * running on the next animation. It also stops listeners from piling up, since each play
         * adds one.
         */
        private void hideDoubleTapAll() {
            binding.doubleTapAnimation.removeAllAnimatorListeners();
            binding.doubleTapAnimation.cancelAnimation();
            hideDoubleTapProgress();
        }

        /**
         * Same order as for the double-tap animation. Afterwards the static like icon is visible
         * again.
         */
        private void hideHeartAll() {
            binding.likeAnimation.removeAllAnimatorListeners();
            binding.likeAnimation.cancelAnimation();
            hideHeartProgress();
        }

        /**
         * Clears the watch state for a fresh bind and stops any progress poll left over from the
         * previous reel.
         */
        private void resetPlayback() {
            watchStartTime = 0L;
            watchReported = false;
            watchEnded = false;

            resetProgress();
        }

        private void resetProgress() {
            binding.progressBar.setProgress(0);
            stopProgressLoop();
        }

        /**
         * The pause icon stays hidden whenever the controls are hidden, whatever the requested
         * state.
         */
        private void setPauseVisible(boolean show) {
            binding.playPauseIcon.setVisibility(
                show && !userPaused ?
                View.VISIBLE :
                View.GONE);
        }

        /**
         * The progress bar is lifted by the caller's margin when it is positive, and by the
         * measured navigation inset otherwise.
         */
        private void applyBottomMargin() {
            ViewGroup.MarginLayoutParams lp =
                (ViewGroup.MarginLayoutParams)
                binding.progressBar.getLayoutParams();

            lp.bottomMargin =
                bottomMargin > 0 ?
                bottomMargin :
                bottomInset();

            binding.progressBar
                .setLayoutParams(lp);
        }

        /**
         * The icon is forced visible because the heart animation may have left it invisible.
         */
        private void setHeartIcon(boolean liked) {
            DetailsBindingBase b = binding;

            b.likeIcon.setVisibility(View.VISIBLE);

            if (liked) {
                b.likeIcon.setImageResource(
                    IconIds.ic_heart_filled);

                b.likeIcon.setColorFilter(
                    context.getResources()
                    .getColor(
                        ColorIds.liked_heart));
            } else {
                b.likeIcon.setImageResource(
                    IconIds.ic_heart_outline);

                b.likeIcon.setColorFilter(
                    context.getResources()
                    .getColor(android.R.color.white));
            }
        }

        /**
         * Runs once per holder. Every handler looks up the current position or state when it
         * fires, so nothing needs to be rebound on each bind.
         */
        private void bindListeners() {
            binding.playPauseIcon
                .setOnClickListener(
                    v -> togglePlay());

            // A single tap is confirmed only after the double-tap timeout passes, so a double tap
            // likes without also toggling playback.
            gestureDetector =
                new GestureDetector(
                    context,
                    new GestureDetector.SimpleOnGestureListener() {
                        @
                        Override
                        public boolean onDoubleTap(MotionEvent e) {
                            onLikeButton();
                            return true;
                        }

                        @
                        Override
                        public boolean onSingleTapConfirmed(MotionEvent e) {
                            togglePlay();
                            return true;
                        }
                    });

            // The listener consumes every touch on the player view, leaving the gesture detector
            // as the only handler of taps there.
            binding.playerView
                .setOnTouchListener(
                    (v, event) -> {
                        gestureDetector.onTouchEvent(event);
                        return true;
                    });

            binding.likeButton
                .setOnClickListener(
                    v -> onLikeTap());

            binding.likeIconContainer
                .setOnClickListener(
                    v -> onLikeTap());

            binding.watchButton
                .setOnClickListener(
                    v -> onMedia());

            binding.shareButton
                .setOnClickListener(
                    v -> onShare());

            binding.commentButton
                .setOnClickListener(
                    v -> onProfile());

            binding.avatarImage
                .setOnClickListener(
                    v -> onAvatar());

            // Mute is adapter-wide. This row's icon updates at once, and other rows update on
            // their next bind or partial bind.
            binding.muteButton.setOnClickListener(
                v -> {
                    ReelFeedAdapter.this.toggleMute();
                    updateMuteIcon();
                });

            // Shows or hides the overlay controls without changing playback.
            binding.toggleControlsButton.setOnClickListener(
                v -> {
                    userPaused = !userPaused;
                    updatePlaybackUi();
                });
        }

        /**
         * Stops and clears the player before loading, so an old video never keeps playing under a
         * new reel. A blank or null URL leaves the player empty with the loading indicator hidden.
         */
        private void loadVideo(String url) {
            if (player == null) return;

            if (TextUtils.equals(currentUrl, url) &&
                player.getCurrentMediaItem() != null) {
                return;
            }

            currentUrl = url;

            player.stop();
            player.clearMediaItems();

            if (url == null || url.trim().isEmpty()) {
                binding.loadingIndicator.hide();
                binding.loadingIndicator.setVisibility(View.GONE);
                return;
            }

            // Failures are logged, and the player stays empty.
            try {
                player.setMediaItem(
                    MediaItem.fromUri(
                        Uri.parse(url)));

                player.prepare();
            } catch (Exception e) {
                Log.e(
                    "ReelVideo",
                    "Error setting up video: " + e.getMessage());
            }
        }

        /**
         * Adds the new player to activePlayers so releaseAll can release it even after the holder
         * loses its position. The built-in controller is disabled because taps are handled by the
         * gesture detector.
         */
        private void initPlayer() {
            if (player != null) {
                binding.playerView
                    .setPlayer(player);
                return;
            }

            player = createPlayer();

            activePlayers
                .add(player);

            binding.playerView
                .setPlayer(player);

            binding.playerView
                .setUseController(false);

            binding.playerView
                .setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);

            player.addListener(
                new Player.Listener() {
                    @
                    Override
                    public void onPlaybackStateChanged(int state) {
                        // Keeps the loading indicator, pause icon and progress poll in step with
                        // the player's state.
                        switch (state) {
                            // buffering
                            case Player.STATE_BUFFERING:
                                binding.loadingIndicator
                                    .setVisibility(View.VISIBLE);

                                binding.loadingIndicator.show();
                                setPauseVisible(false);
                                break;

                            // ready
                            case Player.STATE_READY:
                                binding.loadingIndicator
                                    .setVisibility(View.GONE);

                                binding.loadingIndicator.hide();

                                if (!player.isPlaying()) {
                                    setPauseVisible(true);
                                }

                                // Progress starts only for the page playAt targeted, or for the
                                // first page before any playAt call. Off-screen holders that
                                // finish preparing therefore do not report watch time.
                                if (boundPosition == playingPosition ||

                                    (boundPosition == 0 &&
                                        playingPosition == -1)) {
                                    scheduleProgress();
                                }
                                break;

                            // idle
                            case Player.STATE_IDLE:
                                binding.loadingIndicator
                                    .setVisibility(View.GONE);

                                binding.loadingIndicator.hide();
                                setPauseVisible(true);
                                stopProgressLoop();
                                break;

                            // ended
                            case Player.STATE_ENDED:
                                // Sends the completion report once, then rewinds and plays again
                                // from the start with the progress bar reset.
                                setPauseVisible(true);
                                stopProgressLoop();
                                reportEnd();

                                binding.progressBar.setProgress(0);

                                player.seekTo(0);
                                player.setPlayWhenReady(true);
                                break;
                        }
                    }

                    @
                    Override
                    public void onIsPlayingChanged(boolean isPlaying) {
                        // Starts polling only if no poll is already running, and marks the first
                        // moment playback began.
                        if (isPlaying) {
                            setPauseVisible(false);

                            if (!playing) scheduleProgress();

                            if (watchStartTime == 0L) {
                                watchStartTime = System.currentTimeMillis();
                            }
                        } else {
                            setPauseVisible(true);
                            stopProgressLoop();
                        }
                    }

                    @
                    Override
                    public void onVideoSizeChanged(VideoSize size) {
                        // Takes the aspect ratio from the video's own size and ignores sizes that
                        // are not yet known.
                        if (size.width > 0 && size.height > 0) {
                            binding.playerView
                                .setAspectRatio(
                                    (float) size.width / size.height);
                        }
                    }

                    @
                    Override
                    public void onSurfaceSizeChanged(int width, int height) {
                        // Reapplies the video's aspect ratio after a surface resize, once both the
                        // surface and the video size are known.
                        if (player == null ||
                            width <= 0 || height <= 0) return;

                        VideoSize size =
                            player.getVideoSize();

                        if (size.width > 0 && size.height > 0) {
                            binding.playerView
                                .setAspectRatio(
                                    (float) size.width /
                                    size.height);
                        }
                    }
                });

            // repeat the current item
            player.setRepeatMode(
                1);

            player.setVolume(
                muted ? 0f : 1f);
        }

        /**
         * Skipped while controls are hidden. It cancels any running overlay, shows the overlay on
         * top of the row and hides it again when the animation ends or is cancelled.
         */
        private void showLikeAnimation() {
            if (userPaused) return;

            hideDoubleTapAll();

            binding.doubleTapAnimation.setVisibility(
                View.VISIBLE);

            binding.doubleTapAnimation.setProgress(0f);
            binding.doubleTapAnimation.bringToFront();

            binding.doubleTapAnimation.addAnimatorListener(
                new Animator.AnimatorListener() {
                    @
                    Override
                    public void onAnimationStart(Animator animation) {
                        binding.doubleTapAnimation.setScaleX(1f);
                        binding.doubleTapAnimation.setScaleY(1f);
                    }

                    @
                    Override
                    public void onAnimationEnd(Animator animation) {
                        hideDoubleTapProgress();
                    }

                    @
                    Override
                    public void onAnimationCancel(Animator animation) {
                        hideDoubleTapProgress();
                    }

                    @
                    Override
                    public void onAnimationRepeat(Animator animation) {}
                });

            binding.doubleTapAnimation.playAnimation();
        }

        /**
         * hideHeartAll runs after setHeartIcon and leaves the filled icon visible. The listener
         * then hides the icon while the animation plays and restores it filled when the animation
         * ends.
         */
        private void showDoubleTapHeart() {
            setHeartIcon(true);
            hideHeartAll();

            binding.likeAnimation.setVisibility(
                View.VISIBLE);

            binding.likeAnimation.setProgress(0f);

            binding.likeAnimation.addAnimatorListener(
                new Animator.AnimatorListener() {
                    @
                    Override
                    public void onAnimationStart(Animator animation) {
                        binding.likeIcon
                            .setVisibility(View.INVISIBLE);

                        binding.likeAnimation.bringToFront();
                    }

                    @
                    Override
                    public void onAnimationEnd(Animator animation) {
                        hideHeartProgress();
                        setHeartIcon(true);
                    }

                    @
                    Override
                    public void onAnimationCancel(Animator animation) {
                        hideHeartProgress();
                    }

                    @
                    Override
                    public void onAnimationRepeat(Animator animation) {}
                });

            binding.likeAnimation.playAnimation();
        }

        /**
         * Restarts the poll from a clean state and only runs while playback is ready. Every 250 ms
         * it updates the bar and the watch tracking. For example, 12000 ms of 48000 ms gives 25%,
         * clamped to 0–100. The poll stops itself once the player pauses.
         */
        private void startProgressLoop() {
            stopProgressLoop();

            if (!isPlaybackReady()) return;

            playing = true;

            progressTask =
                new Runnable() {
                    @
                    Override
                    public void run() {
                        if (player == null ||
                            !playing ||
                            !player.isPlaying()) {
                            stopProgressLoop();
                            return;
                        }

                        long position =
                            player.getCurrentPosition();

                        long duration =
                            player.getDuration();

                        if (duration > 0 && position >= 0) {
                            int progress =
                                (int)(
                                    position * 100L / duration);

                            progress =
                                Math.max(
                                    0,
                                    Math.min(progress, 100));

                            binding.progressBar
                                .setProgress(progress);
                        }

                        trackProgress(
                            position,
                            duration);

                        if (playing) {
                            handler.postDelayed(
                                this,
                                250);
                        }
                    }
                };

            handler.post(progressTask);
        }

        /**
         * Cancels both the pending retry and the poll. Clearing the running flag also stops a poll
         * that is already executing from posting itself again.
         */
        public void stopProgressLoop() {
            playing = false;

            if (hideTask != null) {
                handler.removeCallbacks(
                    hideTask);
                hideTask = null;
            }

            if (progressTask != null) {
                handler.removeCallbacks(
                    progressTask);
                progressTask = null;
            }
        }

        /**
         * Uses isPlaying rather than playWhenReady. A tap while the player is buffering therefore
         * requests play.
         */
        private void togglePlay() {
            if (player == null) return;

            player.setPlayWhenReady(
                !player.isPlaying());
        }
    }
}
