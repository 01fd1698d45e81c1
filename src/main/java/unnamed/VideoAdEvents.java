/*
 * Declares the calls a video ad player makes to report playback: lifecycle events, progress,
 * volume, mute and player-state changes, and the start of a session with its context, settings,
 * time offset and verifications.
 */
package unnamed;

import android.view.View;

import com.iab.omid.library.chartboost.adsession.media.PlayerState;

import java.util.List;

public interface VideoAdEvents {
    void complete();

    void finish();

    void pause();

    void registerView(View view);

    void resume();

    void sendEvent(AdEvent event);

    void setMuted(boolean muted);

    void setProgress(float currentTime, float duration);

    void setVolume(float volume);

    void skip();

    void start();

    void startSession(AdSessionContext2 context, AdMediaSettings settings, Integer timeOffsetSeconds, List verifications);

    void onPlayerStateChanged(PlayerState state);
}
