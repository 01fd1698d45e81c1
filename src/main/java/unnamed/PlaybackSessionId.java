/*
 * Pairs a string tag with a holder for the platform LogSessionId, which exists only on API 31 and
 * later. The holder starts at LOG_SESSION_ID_NONE and takes one real id; the getter and setter
 * synchronize on the instance and throw NullPointerException where no holder exists.
 */
package unnamed;

import android.media.metrics.LogSessionId;
import android.os.Build;

import com.google.common.base.Preconditions;

public final class PlaybackSessionId {

  public static final PlaybackSessionId DEFAULT = new PlaybackSessionId("");

  /** A playback session identifier used during a preloading phase. */
  public static final PlaybackSessionId PRELOAD = new PlaybackSessionId("preload");

  public final String tag;
  public final LogSessionIdHolder sessionHolder;

  /** Creates an instance. */
  public PlaybackSessionId(String tag) {
    this.tag = tag;
    sessionHolder = Build.VERSION.SDK_INT >= 31 ? new LogSessionIdHolder() : null;
  }

  public synchronized LogSessionId getSessionId() {
    return Preconditions.checkNotNull(sessionHolder).sessionId;
  }

  public synchronized void setSessionId(LogSessionId sessionId) {
    Preconditions.checkNotNull(sessionHolder).setSessionId(sessionId);
  }

  public static final class LogSessionIdHolder {
    public LogSessionId sessionId;

    public LogSessionIdHolder() {
      sessionId = LogSessionId.LOG_SESSION_ID_NONE;
    }

    public void setSessionId(LogSessionId sessionId) {
      // Once a non-NONE id is stored, any further set throws IllegalStateException.
      Preconditions.checkState(this.sessionId.equals(LogSessionId.LOG_SESSION_ID_NONE));
      this.sessionId = sessionId;
    }
  }
}
