package com.seldetia.host;

import android.media.AudioTrack;
import android.os.SystemClock;

import java.nio.ByteBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * The tests' host stand-in for a device's audio output: Robolectric's AudioTrack counts every written frame as
 * played at once, so a player runs through a whole stream in no time; here, as on a device, a playing track plays
 * its frames at its sample rate (by the host's clock), never more than were written. Robolectric's also takes every
 * write whole, so a player hands it all it has loaded, and a flush (a late audio session id does one) throws that away
 * with nothing left to read; here, as on a device, a write that does not block takes only what the buffer has room for.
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

    @Override
    @Implementation
    protected int native_write_byte(byte[] audioData, int offsetInBytes, int sizeInBytes, int format, boolean isBlocking) {
        return super.native_write_byte(audioData, offsetInBytes, isBlocking ? sizeInBytes : room(sizeInBytes), format, isBlocking);
    }

    @Override
    @Implementation
    protected int native_write_native_bytes(ByteBuffer audioData, int positionInBytes, int sizeInBytes, int format, boolean isBlocking) {
        return super.native_write_native_bytes(audioData, positionInBytes, isBlocking ? sizeInBytes : room(sizeInBytes), format, isBlocking);
    }

    /** How much of a write of the given size fits in the buffer beside the frames written and not yet played, in whole frames. */
    private int room(int sizeInBytes) {
        int frame = track.getFormat().getFrameSizeInBytes();
        int free = track.getBufferSizeInFrames() - (super.getPlaybackHeadPosition() - getPlaybackHeadPosition());
        return Math.max(0, Math.min(sizeInBytes / frame, free)) * frame;
    }
}
