package unnamed;

import com.google.gson.annotations.SerializedName;

/** Body of a reel view record: seconds watched, whether it played to the end, the feed session. */
public class ReelViewRequest {
    @SerializedName("duration")
    public final int duration;
    @SerializedName("completed")
    public final boolean completed;
    @SerializedName("session")
    public final String session;

    public ReelViewRequest(int duration, boolean completed, String session) {
        this.duration = duration;
        this.completed = completed;
        this.session = session;
    }
}
