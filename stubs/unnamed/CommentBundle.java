// Stand-in for a timed cue bundle (media3 text internal), written from its callers.
package unnamed;

import com.google.common.collect.ImmutableList;
import java.util.List;

public final class CommentBundle {
    public final ImmutableList cues; public final long startTime, endTime;
    public CommentBundle(List cues, long startTime, long durationMs) { this.cues = ImmutableList.copyOf(cues); this.startTime = startTime; this.endTime = durationMs == -9223372036854775807L ? durationMs : startTime + durationMs; }
}
