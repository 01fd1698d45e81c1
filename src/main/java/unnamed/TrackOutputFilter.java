package unnamed;

import androidx.media3.common.Format;
import androidx.media3.extractor.text.SubtitleParser;

import android.util.SparseArray;

/**
 * Passes everything to output, but each track of type 3 is wrapped in a FilteringTrackOutput that
 * is cached by id.
 */
public final class TrackOutputFilter implements TrackOutput {
    public boolean sawOtherTracks;
    public final TrackOutput output;
    public final SubtitleParser.Factory trackBuilder;
    public final SparseArray<FilteringTrackOutput> trackOutputs;

    public TrackOutputFilter(TrackOutput trackOutput, SubtitleParser.Factory trackBuilder) {
        this.output = trackOutput;
        this.trackBuilder = trackBuilder;
        this.trackOutputs = new SparseArray<>();
    }

    @Override
    public void endTracks() {
        this.output.endTracks();
        // The wrappers are finished with true only if some track of a type other than 3 or 5 was
        // requested.
        if (this.sawOtherTracks) {
            for (int i = 0; i < this.trackOutputs.size(); i++) {
                this.trackOutputs.valueAt(i).finish(true);
            }
        }
    }

    @Override
    public void format(Format format) {
        this.output.format(format);
    }

    @Override
    public TrackOutput2 track(int i, int i2) {
        // Types 3 and 5 do not count as other tracks.
        if (i2 != 3 && i2 != 5) {
            this.sawOtherTracks = true;
        }
        if (i2 != 3) {
            return this.output.track(i, i2);
        }
        // The same id returns the same wrapper. Other types are forwarded to output on every call
        // and not cached.
        FilteringTrackOutput filteringTrackOutput = this.trackOutputs.get(i);
        if (filteringTrackOutput != null) {
            return filteringTrackOutput;
        }
        FilteringTrackOutput filteringTrackOutput2 = new FilteringTrackOutput(this.output.track(i, i2), this.trackBuilder);
        this.trackOutputs.put(i, filteringTrackOutput2);
        return filteringTrackOutput2;
    }
}
