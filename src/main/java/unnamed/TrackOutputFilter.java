package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.extractor.text.SubtitleParser;

import android.util.SparseArray;

/**
 * Passes everything to output, but each text track is wrapped in a FilteringTrackOutput that
 * is cached by id.
 */
public final class TrackOutputFilter implements TrackOutput {
    public boolean sawOtherTracks;
    public final TrackOutput output;
    public final SubtitleParser.Factory subtitleParserFactory;
    public final SparseArray<FilteringTrackOutput> trackOutputs;

    public TrackOutputFilter(TrackOutput trackOutput, SubtitleParser.Factory subtitleParserFactory) {
        this.output = trackOutput;
        this.subtitleParserFactory = subtitleParserFactory;
        this.trackOutputs = new SparseArray<>();
    }

    @Override
    public void endTracks() {
        this.output.endTracks();
        // The wrappers are finished with true only if some track of a type other than text or
        // metadata was requested.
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
    public TrackOutput2 track(int id, int type) {
        // Text and metadata tracks do not count as other tracks.
        if (type != C.TRACK_TYPE_TEXT && type != C.TRACK_TYPE_METADATA) {
            this.sawOtherTracks = true;
        }
        if (type != C.TRACK_TYPE_TEXT) {
            return this.output.track(id, type);
        }
        // The same id returns the same wrapper. Other types are forwarded to output on every call
        // and not cached.
        FilteringTrackOutput filteringTrackOutput = this.trackOutputs.get(id);
        if (filteringTrackOutput != null) {
            return filteringTrackOutput;
        }
        FilteringTrackOutput newOutput = new FilteringTrackOutput(this.output.track(id, type), this.subtitleParserFactory);
        this.trackOutputs.put(id, newOutput);
        return newOutput;
    }
}
