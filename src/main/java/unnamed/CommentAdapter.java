/*
 * Shows comments in a RecyclerView and lets the user react to any comment and delete their own.
 * Whole-list updates go through setComments, which diffs old against new using commentKey for
 * identity and a set of fields for content; prependComment builds on it, while removeComment edits
 * the list in place. Reaction and delete requests subscribe on the io scheduler and deliver on the
 * main thread, each guarded by a per-id pending set so repeat taps during a request are ignored.
 * Request subscriptions are collected in one CompositeDisposable that dispose() tears down, and
 * size changes go to an optional listener.
 */
package unnamed;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.data.model.auth.Profile;
import com.seldetia.data.model.auth.UserAuthInfo;
import com.seldetia.data.model.comments.Comment;
import com.seldetia.data.model.comments.CommentReactionResponse;
import com.seldetia.data.model.media.StatusFav;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {

    public final Context context;
    public final UserSessionStore sessionManager;
    public final ApiService commentRepository;

    /**
     * Backing list read by getItemCount, getItemId and binding; it is replaced wholesale by
     * setComments and edited in place by removeComment.
     */
    public final List<Comment> comments = new ArrayList<>();
    /**
     * Holds every reaction and delete subscription so dispose() can cancel them together.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Optional; notifyCountChanged skips the call while it is null.
     */
    public ItemCountListener itemCountListener;

    /**
     * Ids of comments with a delete request in flight; an id is added before the request and
     * removed on error or completion.
     */
    public final Set<Integer> pendingDeleteIds = new HashSet<>();
    /**
     * Ids of comments with a reaction request in flight, used the same way as pendingDeleteIds.
     */
    public final Set<Integer> pendingReactionIds = new HashSet<>();

    public CommentAdapter(
            Context context,
            UserSessionStore sessionManager,
            ApiService commentRepository
    ) {
        this.context = context;
        this.sessionManager = sessionManager;
        this.commentRepository = commentRepository;
        // Stable ids come from getItemId, which hashes commentKey, so a comment with an id keeps
        // its item id across list updates.
        setHasStableIds(true);
    }

    public interface ItemCountListener {
        void onItemCountChanged(int count);
    }

    public void setItemCountListener(@Nullable ItemCountListener listener) {
        this.itemCountListener = listener;
    }

    /**
     * A null list is treated as empty, so clearing the adapter is setComments(null).
     */
    public void setComments(@Nullable List<Comment> newComments) {
        // The old list is copied before the diff because comments is cleared and refilled below,
        // and the diff must compare against the previous contents.
        List<Comment> oldList = new ArrayList<>(comments);
        List<Comment> safeNewList =
                newComments == null
                        ? Collections.emptyList()
                        : new ArrayList<>(newComments);

        // The diff runs before comments is mutated, and its updates are dispatched only after the
        // new contents are in place, so the notifications match what getItemCount and binding then
        // see.
        DiffUtil.DiffResult diffResult =
                DiffUtil.calculateDiff(new CommentDiffCallback(oldList, safeNewList));

        comments.clear();
        comments.addAll(safeNewList);

        diffResult.dispatchUpdatesTo(this);
        notifyCountChanged();
    }

    /**
     * Puts the comment at the top and drops any earlier entry with the same non-null id, so a
     * re-posted comment is not shown twice; a comment with a null id is added without removing
     * anything.
     */
    public void prependComment(@Nullable Comment comment) {
        if (comment == null) {
            return;
        }

        List<Comment> next = new ArrayList<>(comments);

        Integer id = comment.getId();

        if (id != null) {
            // Walks backwards so removing an element does not shift the indexes still to be
            // checked; every match is removed, not just the first.
            for (int i = next.size() - 1; i >= 0; i--) {
                if (Objects.equals(next.get(i).getId(), id)) {
                    next.remove(i);
                }
            }
        }

        next.add(0, comment);

        // Goes through setComments so the change is diffed and the count listener is told.
        setComments(next);
    }

    /**
     * Cancels all pending reaction and delete subscriptions; after this the CompositeDisposable
     * disposes anything added to it straight away.
     */
    public void dispose() {
        disposables.dispose();
    }

    @Override
    @NonNull
    public CommentViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent,
            int viewType
    ) {
        CommentItemBinding binding =
                CommentItemBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false
                );

        return new CommentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(
            @NonNull CommentViewHolder holder,
            int position
    ) {
        bindComment(holder, position);
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    /**
     * Example: a comment with id 42 has key "id:42" and its item id is that string's hashCode;
     * comments without an id get a position-based key instead.
     */
    @Override
    public long getItemId(int position) {
        Comment comment = comments.get(position);
        return commentKey(comment, position).hashCode();
    }

    public void bindComment(
            @NonNull CommentViewHolder holder,
            int position
    ) {
        Comment comment = comments.get(position);
        holder.bind(comment);
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {

        public final CommentItemBinding binding;

        public CommentViewHolder(@NonNull CommentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Empty user name falls back to "User", while empty comment and time text become empty
         * strings.
         */
        public void bind(@Nullable Comment comment) {
            if (comment == null) {
                return;
            }

            binding.userName.setText(
                    !TextUtils.isEmpty(comment.getUserName())
                            ? comment.getUserName()
                            : "User"
            );

            binding.commentText.setText(
                    !TextUtils.isEmpty(comment.getComment())
                            ? comment.getComment()
                            : ""
            );

            binding.timeText.setText(
                    !TextUtils.isEmpty(comment.getTime())
                            ? comment.getTime()
                            : ""
            );

            loadAvatar(comment.getUser_image());
            bindOwnerActions(comment);
            bindReactions(comment);
        }

        /**
         * The same placeholder is used while loading, on error and for a null url.
         */
        public final void loadAvatar(@Nullable String url) {
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .centerCrop()
                    .placeholder(IconIds.avatarPlaceholder)
                    .error(IconIds.avatarPlaceholder)
                    .fallback(IconIds.avatarPlaceholder)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(binding.avatarView);
        }

        /**
         * The menu button shows only for the user's own comment; the click listener is set either
         * way.
         */
        public final void bindOwnerActions(Comment comment) {
            boolean ownComment = isOwnComment(comment);

            binding.menuButton.setVisibility(
                    ownComment ? View.VISIBLE : View.GONE
            );

            binding.menuButton.setOnClickListener(v ->
                    showMenu(v, comment)
            );
        }

        /**
         * Counts are shown as given, and each button is styled active when myReaction matches its
         * type ignoring case; only one of liked and disliked can be true.
         */
        public final void bindReactions(Comment comment) {
            binding.likesCountText.setText(
                    String.valueOf(comment.getLikesCount())
            );

            binding.dislikesCountText.setText(
                    String.valueOf(comment.getDislikesCount())
            );

            boolean liked =
                    "like".equalsIgnoreCase(comment.getMyReaction());

            boolean disliked =
                    "dislike".equalsIgnoreCase(comment.getMyReaction());

            styleReactionButton(
                    binding.likeButton,
                    binding.likeIcon,
                    binding.likesCountText,
                    liked
            );

            styleReactionButton(
                    binding.dislikeButton,
                    binding.dislikeIcon,
                    binding.dislikesCountText,
                    disliked
            );

            // A comment without an id cannot be reacted to, since sendReaction needs the id as a
            // key.
            binding.likeButton.setEnabled(comment.getId() != null);
            binding.dislikeButton.setEnabled(comment.getId() != null);

            binding.likeButton.setOnClickListener(v ->
                    sendReaction(comment, "like")
            );

            binding.dislikeButton.setOnClickListener(v ->
                    sendReaction(comment, "dislike")
            );
        }

        /**
         * One resolved color tints both the icon, when it is an ImageView, and the count text,
         * while the background switches between the active and inactive drawables.
         */
        public final void styleReactionButton(
                View button,
                View icon,
                TextView countText,
                boolean active
        ) {
            int color =
                    ContextCompat.getColor(
                            context,
                            active
                                    ? ColorIds.reactionActive
                                    : ColorIds.reactionInactive
                    );

            button.setBackgroundResource(
                    active
                            ? IconIds.reactionBackgroundActive
                            : IconIds.reactionBackgroundInactive
            );

            if (icon instanceof ImageView) {
                ((ImageView) icon).setColorFilter(color);
            }

            countText.setTextColor(color);
        }

        public final void showMenu(
                View anchor,
                Comment comment
        ) {
            PopupMenu popupMenu =
                    new PopupMenu(anchor.getContext(), anchor);

            popupMenu.inflate(MenuIds.comment);

            // Delete is shown only for the user's own comment; any other menu item is left
            // unhandled by returning false.
            popupMenu.getMenu()
                    .findItem(ViewIds.deleteItem)
                    .setVisible(isOwnComment(comment));

            popupMenu.setOnMenuItemClickListener(item -> {
                if (item.getItemId() == ViewIds.deleteItem) {
                    requestDelete(comment);
                    return true;
                }

                return false;
            });

            popupMenu.show();
        }
    }

    /**
     * A comment counts as the user's own when its positive user id equals either a positive auth
     * id or a positive profile user id. Example: auth is null, profile user_id is 7 and the
     * comment's userId is 7, so the result is true; a comment userId of 0 or null is never owned.
     */
    public final boolean isOwnComment(@Nullable Comment comment) {
        if (comment == null
                || comment.getUserId() == null
                || comment.getUserId() <= 0) {
            return false;
        }

        UserAuthInfo auth = sessionManager.getUserAuthInfo();
        Profile profile = sessionManager.getProfile();

        Integer authId =
                auth != null
                        ? auth.getId()
                        : null;

        Integer profileId =
                profile != null
                        ? profile.getUser_id()
                        : null;

        Integer commentUserId = comment.getUserId();

        return (authId != null && authId > 0 && authId.equals(commentUserId))
                || (profileId != null && profileId > 0 && profileId.equals(commentUserId));
    }

    /**
     * Sends a like or dislike, or removes the current reaction when the same type is sent again. A
     * null comment, a null id or an id already pending returns without a request.
     */
    public final void sendReaction(
            @Nullable Comment comment,
            @NonNull String reaction
    ) {
        Integer commentId =
                comment != null
                        ? comment.getId()
                        : null;

        if (commentId == null || pendingReactionIds.contains(commentId)) {
            return;
        }

        // Marked pending before subscribing so a second tap on either button for the same comment
        // is ignored until this request ends.
        pendingReactionIds.add(commentId);

        // Sending the reaction the user already has removes it
        boolean removeReaction =
                reaction.equalsIgnoreCase(comment.getMyReaction());

        Observable<CommentReactionResponse> request =
                removeReaction
                        ? commentRepository.removeCommentReaction(commentId)
                        : commentRepository.reactToComment(commentId, reaction);

        // The network call runs on the io scheduler and the callbacks run on the main thread,
        // where the list and views may be touched.
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Observer<CommentReactionResponse>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                disposables.add(d);
                            }

                            @Override
                            public void onNext(
                                    CommentReactionResponse response
                            ) {
                                // The server response, not the tapped value, decides the new
                                // reaction and counts.
                                applyReactionResponse(
                                        commentId,
                                        response
                                );
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Clearing pending on error lets the user try again.
                                pendingReactionIds.remove(commentId);

                                Toast.makeText(
                                        context,
                                        StringIds.reactionFailed,
                                        Toast.LENGTH_SHORT
                                ).show();
                            }

                            @Override
                            public void onComplete() {
                                // Pending is cleared on completion, after onNext has applied the
                                // response.
                                pendingReactionIds.remove(commentId);
                            }
                        }
                );
    }

    /**
     * Finds the comment by id at the time the response arrives, since the list may have changed
     * during the request, and does nothing if it is gone.
     */
    public final void applyReactionResponse(
            @Nullable Integer commentId,
            @NonNull CommentReactionResponse response
    ) {
        int position = indexOfId(commentId);

        if (position == -1) {
            return;
        }

        Comment comment = comments.get(position);

        // The comment object is updated in place, and myReaction is set even when counts are
        // missing.
        comment.setMyReaction(response.getMyReaction());

        if (response.getCounts() != null) {
            comment.setLikesCount(
                    response.getCounts().getLikesCount()
            );

            comment.setDislikesCount(
                    response.getCounts().getDislikesCount()
            );
        }

        // Only this row is redrawn; the list itself is not diffed again.
        notifyItemChanged(position);
    }

    /**
     * Deletes a comment on the server and then removes it from the list, ignoring null ids and ids
     * with a delete already pending.
     */
    public final void requestDelete(@Nullable Comment comment) {
        Integer commentId =
                comment != null
                        ? comment.getId()
                        : null;

        if (commentId == null
                || pendingDeleteIds.contains(commentId)) {
            return;
        }

        pendingDeleteIds.add(commentId);

        // The API takes the id as a string, so 42 is sent as "42".
        commentRepository.deleteComment(
                String.valueOf(commentId)
        )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
                new Observer<StatusFav>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(StatusFav result) {
                        Toast.makeText(
                                context,
                                StringIds.commentDeleted,
                                Toast.LENGTH_SHORT
                        ).show();

                        // Removal looks up the id again, so it still works if setComments replaced
                        // the list with new objects during the request.
                        removeComment(comment);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clearing pending on error lets the user try the delete again.
                        pendingDeleteIds.remove(commentId);

                        Toast.makeText(
                                context,
                                StringIds.commentDeleteFailed,
                                Toast.LENGTH_SHORT
                        ).show();
                    }

                    @Override
                    public void onComplete() {
                        pendingDeleteIds.remove(commentId);
                    }
                }
        );
    }

    /**
     * Removes the first entry with the comment's id and notifies only that position and the count;
     * a missing id or no match does nothing.
     */
    public final void removeComment(Comment comment) {
        int index =
                indexOfId(comment.getId());

        if (index == -1) {
            return;
        }

        comments.remove(index);
        notifyItemRemoved(index);
        notifyCountChanged();
    }

    /**
     * Linear search by id returning the first match, or -1 for a null id or no match.
     */
    public final int indexOfId(@Nullable Integer id) {
        if (id == null) {
            return -1;
        }

        for (int i = 0; i < comments.size(); i++) {
            if (Objects.equals(comments.get(i).getId(), id)) {
                return i;
            }
        }

        return -1;
    }

    public final void notifyCountChanged() {
        if (itemCountListener != null) {
            itemCountListener.onItemCountChanged(getItemCount());
        }
    }

    /**
     * Identity key used by the diff and by getItemId: "empty:<position>" for null, "id:<id>" when
     * the id is set, otherwise a fallback built from position, user id, creation time and text.
     */
    public static String commentKey(
            @Nullable Comment comment,
            int position
    ) {
        if (comment == null) {
            return "empty:" + position;
        }

        if (comment.getId() != null) {
            return "id:" + comment.getId();
        }

        // Because the fallback includes the position, a comment without an id that moves to
        // another index counts as a different item.
        return "fallback:"
                + position
                + ":"
                + comment.getUserId()
                + ":"
                + comment.getCreatedAt()
                + ":"
                + comment.getComment();
    }

    /**
     * Compares two snapshots: items match by commentKey, and contents match only when every shown
     * field, the counts and myReaction are equal.
     */
    public static class CommentDiffCallback
            extends DiffUtil.Callback {

        public final List<Comment> oldList;
        public final List<Comment> newList;

        public CommentDiffCallback(
                List<Comment> oldList,
                List<Comment> newList
        ) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        /**
         * Positions are passed to commentKey so that null comments and comments without an id get
         * keys tied to their index.
         */
        @Override
        public boolean areItemsTheSame(
                int oldItemPosition,
                int newItemPosition
        ) {
            return Objects.equals(
                    commentKey(oldList.get(oldItemPosition), oldItemPosition),
                    commentKey(newList.get(newItemPosition), newItemPosition)
            );
        }

        @Override
        public boolean areContentsTheSame(
                int oldItemPosition,
                int newItemPosition
        ) {
            Comment oldItem =
                    oldList.get(oldItemPosition);

            Comment newItem =
                    newList.get(newItemPosition);

            // Counts are compared as numbers, and all other fields with Objects.equals so nulls on
            // both sides count as equal.
            return Objects.equals(oldItem.getComment(), newItem.getComment())
                    && Objects.equals(oldItem.getUserName(), newItem.getUserName())
                    && Objects.equals(oldItem.getUser_image(), newItem.getUser_image())
                    && Objects.equals(oldItem.getTime(), newItem.getTime())
                    && Objects.equals(oldItem.getCreatedAt(), newItem.getCreatedAt())
                    && Objects.equals(oldItem.getUserId(), newItem.getUserId())
                    && oldItem.getLikesCount() == newItem.getLikesCount()
                    && oldItem.getDislikesCount() == newItem.getDislikesCount()
                    && Objects.equals(oldItem.getMyReaction(), newItem.getMyReaction());
        }
    }
}
