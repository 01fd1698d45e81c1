package unnamed;

import com.google.gson.annotations.SerializedName;

/** The server's answer to a reel view or like: the reel's new counters. */
public class ReelActionResponse {
    @SerializedName("views_count")
    private int viewsCount;

    @SerializedName("likes_count")
    private int likesCount;

    @SerializedName("is_liked")
    private boolean liked;

    public int getViewsCount() {
        return viewsCount;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public boolean isLiked() {
        return liked;
    }
}
