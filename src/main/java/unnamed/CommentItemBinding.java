/*
 * Holds one inflated item_comment view and the eleven child views a comment row shows, each found
 * once by its ViewIds5 id in the constructor, so the adapter can set author, text, time and both
 * reaction counters without further tree searches.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/** View binding of item_comment: one comment of CommentAdapter (author, text, time, reactions, menu). */
public final class CommentItemBinding {
    public final View root;
    public final ImageView avatarView;
    public final TextView userName;
    public final TextView commentText;
    public final TextView timeText;
    /**
     * menuButton, likeButton and dislikeButton are typed as plain View, so the layout may use any
     * view class for them without a cast failing here.
     */
    public final View menuButton;
    public final View likeButton;
    public final ImageView likeIcon;
    public final TextView likesCountText;
    public final View dislikeButton;
    public final ImageView dislikeIcon;
    public final TextView dislikesCountText;

    public CommentItemBinding(View root) {
        this.root = root;
        avatarView = root.findViewById(ViewIds5.avatarView);
        userName = root.findViewById(ViewIds5.userName);
        commentText = root.findViewById(ViewIds5.commentText);
        timeText = root.findViewById(ViewIds5.timeText);
        menuButton = root.findViewById(ViewIds5.menuButton);
        // Each reaction is a clickable container plus its own icon and count text, so like and
        // dislike state can be drawn separately.
        likeButton = root.findViewById(ViewIds5.likeButton);
        likeIcon = root.findViewById(ViewIds5.likeIcon);
        likesCountText = root.findViewById(ViewIds5.likesCountText);
        dislikeButton = root.findViewById(ViewIds5.dislikeButton);
        dislikeIcon = root.findViewById(ViewIds5.dislikeIcon);
        dislikesCountText = root.findViewById(ViewIds5.dislikesCountText);
    }

    public static CommentItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new CommentItemBinding(inflater.inflate(LayoutIds.itemComment, parent, attach));
    }

    public View getRoot() {
        return root;
    }
}
