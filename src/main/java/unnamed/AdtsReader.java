/*
 * Splits an MPEG audio stream into samples with a three-state machine that consume drives. State 0
 * scans for frame sync, state 1 gathers the 4-byte header into headerScratch, and state 2 copies
 * the rest of the frame to the track output. The first valid header sets the frame duration and
 * publishes the track Format. Each completed frame is sent with the current timestamp, which then
 * advances by one frame duration. createTracks must run before consume, and packetStarted must
 * supply a time before a frame completes; seek returns to sync search.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.extractor.MpegAudioUtil;

import com.google.common.base.Preconditions;

public final class AdtsReader implements StreamPayloadReader {
    public final String containerMimeType;
    /**
     * Set only from the first valid header, so later frames are assumed to have the same duration.
     */
    public long frameDurationUs;
    public int frameSize;
    public final MpegAudioUtil.Header headerScratchInfo;
    public final String language;
    /**
     * Shared by both phases: in state 1 it counts header bytes (0 to 4), and in state 2 it counts
     * frame bytes including the 4 header bytes.
     */
    public int sampleBytesWritten;
    public TrackOutput2 sampleRouter;
    public final int roleFlags;
    public long sampleTimeUs;
    /**
     * 0 searches for sync, 1 reads the header, and 2 reads the frame body.
     */
    public int state = 0;
    public String trackFormatId;
    public final androidx.media3.common.util.ParsableByteArray headerScratch = new androidx.media3.common.util.ParsableByteArray(4);
    /**
     * Kept across calls, so a sync pair split between two buffers is still found.
     */
    public boolean lastByteWasFF;
    public boolean foundFirstFrame;

    public AdtsReader(String language, int roleFlags, String containerMimeType) {
        // the first header byte is always the 0xFF sync byte
        headerScratch.getData()[0] = -1;
        this.headerScratchInfo = new MpegAudioUtil.Header();
        // Long.MIN_VALUE + 1 marks that no time is known yet; readFrame's checkState needs a real
        // time before it emits a sample.
        this.sampleTimeUs = -9223372036854775807L;
        this.language = language;
        this.roleFlags = roleFlags;
        this.containerMimeType = containerMimeType;
    }

    public final void parseSync(androidx.media3.common.util.ParsableByteArray buffer) {
        byte[] data = buffer.getData();
        int position = buffer.getPosition();
        int limit = buffer.limit();
        for (; position < limit; position++) {
            byte current = data[position];
            boolean byteIsFF = (current & 0xff) == 255;
            // Sync is a 0xFF byte followed by a byte whose top three bits are all set. For
            // example, FF FB gives 0xFB & 0xE0 = 0xE0, so it matches.
            boolean found = this.lastByteWasFF && (current & 0xe0) == 224;
            this.lastByteWasFF = byteIsFF;
            if (found) {
                // Both sync bytes now sit in headerScratch, so the count starts at 2 and state 1
                // reads only the last two header bytes.
                buffer.setPosition(position + 1);
                this.lastByteWasFF = false;
                this.headerScratch.getData()[1] = data[position];
                this.sampleBytesWritten = 2;
                this.state = 1;
                return;
            }
        }
        // With no sync found, the whole buffer is skipped, and lastByteWasFF still holds the state
        // of its last byte.
        buffer.setPosition(limit);
    }

    @Override
    public void consume(androidx.media3.common.util.ParsableByteArray data) {
        Preconditions.checkNotNull(this.sampleRouter);
        // Each step consumes bytes or moves the position, and the state may change within one
        // buffer, so a single buffer can hold several frames.
        while (data.bytesLeft() > 0) {
            int i = this.state;
            if (i == 0) {
                parseSync(data);
            } else if (i == 1) {
                readHeader(data);
            } else {
                // An unknown state goes to StateChecks.fail and stops consuming this buffer.
                if (i != 2) {
                    StateChecks.fail();
                    return;
                }
                readFrame(data);
            }
        }
    }

    @Override
    public void createTracks(TrackOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator) {
        // generateNewId must come before getFormatId and getTrackId, which read the id it makes.
        idGenerator.generateNewId();
        this.trackFormatId = idGenerator.getFormatId();
        // Track type 1 is audio in media3's track type constants.
        this.sampleRouter = extractorOutput.track(idGenerator.getTrackId(), 1);
    }

    @Override
    public void packetStarted(long timeUs, int flags) {
        this.sampleTimeUs = timeUs;
    }

    @Override
    public void seek() {
        this.state = 0;
        this.sampleBytesWritten = 0;
        this.lastByteWasFF = false;
        this.sampleTimeUs = -9223372036854775807L;
    }

    @Override
    public void setSeekable(boolean isSeekable) {
    }

    public final void readFrame(androidx.media3.common.util.ParsableByteArray buffer) {
        // frameSize includes the 4 header bytes already appended, so for example a 417-byte frame
        // reads 413 more bytes here, possibly over several calls.
        int bytesToRead = Math.min(buffer.bytesLeft(), this.frameSize - this.sampleBytesWritten);
        this.sampleRouter.appendSample(buffer, bytesToRead);
        int i = this.sampleBytesWritten + bytesToRead;
        this.sampleBytesWritten = i;
        if (i < this.frameSize) {
            return;
        }
        Preconditions.checkState(this.sampleTimeUs != -9223372036854775807L);
        // Each frame is sent as a key frame (flag 1) of frameSize bytes with offset 0.
        this.sampleRouter.sendSampleMetadata(this.sampleTimeUs, 1, this.frameSize, 0, null);
        // The next frame's time is derived instead of waiting for a new packet time, for example
        // +26122 µs per frame at 1152 samples and 44100 Hz.
        this.sampleTimeUs += this.frameDurationUs;
        this.sampleBytesWritten = 0;
        this.state = 0;
    }

    public final void readHeader(androidx.media3.common.util.ParsableByteArray buffer) {
        // The header may also arrive split over several buffers.
        int bytesToRead = Math.min(buffer.bytesLeft(), 4 - this.sampleBytesWritten);
        buffer.readBytes(this.headerScratch.getData(), this.sampleBytesWritten, bytesToRead);
        int i = this.sampleBytesWritten + bytesToRead;
        this.sampleBytesWritten = i;
        if (i < 4) {
            return;
        }
        this.headerScratch.setPosition(0);
        if (!this.headerScratchInfo.setForHeaderData(this.headerScratch.readInt())) {
            // On an invalid header the count restarts at zero and the reader returns to state 0.
            this.sampleBytesWritten = 0;
            this.state = 0;
            return;
        }
        MpegAudioUtil.Header header = this.headerScratchInfo;
        this.frameSize = header.frameSize;
        if (!this.foundFirstFrame) {
            // Integer division truncates: 1152 * 1000000 / 44100 = 26122 µs.
            this.frameDurationUs = (header.samplesPerFrame * 1000000L) / header.sampleRate;
            Format format = new Format.Builder().setId(this.trackFormatId).setContainerMimeType(this.containerMimeType).setSampleMimeType(this.headerScratchInfo.mimeType).setMaxInputSize(4096).setChannelCount(this.headerScratchInfo.channels).setSampleRate(this.headerScratchInfo.sampleRate).setLanguage(this.language).setRoleFlags(this.roleFlags).build();
            this.sampleRouter.setFormat(format);
            this.foundFirstFrame = true;
        }
        // Rewinding lets the full 4-byte header, sync bytes included, begin the sample, and
        // sampleBytesWritten stays at 4 for readFrame.
        this.headerScratch.setPosition(0);
        this.sampleRouter.appendSample(this.headerScratch, 4);
        this.state = 2;
    }

    /**
     * Uses no language and role flags 0.
     */
    public AdtsReader(String containerMimeType) {
        this(null, 0, containerMimeType);
    }
}
