/*
 * Decoder input buffer with an extra public, mutable timeUs long field.
 */
package unnamed;

import androidx.media3.decoder.DecoderInputBuffer;

public class TimedInputBuffer extends DecoderInputBuffer {
    public long timeUs;

    public TimedInputBuffer() {
        super(1);
    }
}
