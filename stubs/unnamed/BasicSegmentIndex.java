// Stand-in for a segment index of a segmented-streaming library (not served), written from SegmentIndexes: the index of one representation.
package unnamed;

public class BasicSegmentIndex {
    public final MediaRepresentation representation;

    public BasicSegmentIndex(MediaRepresentation representation) { this.representation = representation; }
}
