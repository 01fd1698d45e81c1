/*
 * Declares one method that builds an ExoPlayer for a given Context.
 */
package unnamed;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

public interface ExoPlayerFactory {
    ExoPlayer createPlayer(Context context);
}
