/*
 * Single-method contract to start scheduling work for a context, string id and integer code. It
 * takes an optional JSON payload, a timestamp and persistent and urgent flags, and returns a
 * boolean result.
 */
package unnamed;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public interface WorkEnqueuer {
   boolean beginEnqueueingWork(@NotNull Context context, @NotNull String id, int code, @Nullable JSONObject payload, long timestamp, boolean persistent, boolean urgent);
}
