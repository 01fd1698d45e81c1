package com.seldetia.host;

import android.media.AudioTrack;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * The tests' host stand-in for a device's audio output: Robolectric's AudioTrack counts every written frame as
 * played at once, so a player runs through a whole stream in no time; here, as on a device, a playing track plays
 * its frames at its sample rate (by the host's clock), never more than were written.
 */
@Implements(AudioTrack.class)
public class ShadowAudioTrack extends org.robolectric.shadows.ShadowAudioTrack {
    @RealObject private AudioTrack track;
    private double played;
    private long last;

    @Override
    @Implementation
    protected void play() {
        last = SystemClock.elapsedRealtime();
        super.play();
    }

    @Override
    @Implementation
    protected int getPlaybackHeadPosition() {
        long now = SystemClock.elapsedRealtime();
        if (track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) played += (now - last) * track.getSampleRate() / 1000.0;
        last = now;
        played = Math.min(played, super.getPlaybackHeadPosition());
        return (int) played;
    }
}
