/*
 * Reads the remaining license and playback durations from a DRM session's key-status map.
 */
package unnamed;

import android.util.Pair;

import androidx.media3.exoplayer.drm.DrmSession;

import java.util.Map;

public abstract class DrmKeyStatusUtil {

    /**
     * A missing map, missing key or non-numeric value gives one above Long.MIN_VALUE instead of
     * throwing, because parseLong rejects null with NumberFormatException.
     */
    public static long parseKeyStatusLong(Map map, String key) {
        try {
            java.lang.String value = map != null ? (java.lang.String) map.get(key) : null;
            return java.lang.Long.parseLong(value);
        } catch (NumberFormatException e) {
            return -9223372036854775807L;
        }
    }

    /**
     * Returns null when the session reports no status; otherwise license remaining comes first in
     * the pair, then playback remaining.
     */
    public static Pair getRemainingDurations(DrmSession drmSession) {
        Map status = drmSession.queryKeyStatus();
        if (status == null) return null;
        return new Pair(Long.valueOf(parseKeyStatusLong(status, "LicenseDurationRemaining")), Long.valueOf(parseKeyStatusLong(status, "PlaybackDurationRemaining")));
    }
}
