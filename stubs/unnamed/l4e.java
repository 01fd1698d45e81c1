// Stand-in for media3's MediaSourceInfoHolder (package-private in androidx.media3.exoplayer) under the obfuscated name
// ConcatenatedTimeline casts its child infos to: a child's uid and timeline.
package unnamed;

import androidx.media3.common.Timeline;

public interface l4e {
    Object getUid();

    Timeline getTimeline();
}
