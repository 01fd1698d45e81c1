// Stand-in for media3's mp4 DefaultSampleValues (package-private in androidx.media3.extractor.mp4) under the obfuscated
// name TrackFragment2 holds: a fragment's default sample description index, duration, size and flags.
package unnamed;

public final class oo5 {
    public final int sampleDescriptionIndex;
    public final int duration;
    public final int size;
    public final int flags;

    public oo5(int sampleDescriptionIndex, int duration, int size, int flags) {
        this.sampleDescriptionIndex = sampleDescriptionIndex;
        this.duration = duration;
        this.size = size;
        this.flags = flags;
    }
}
