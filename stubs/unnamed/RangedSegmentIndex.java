// Stand-in for a ranged segment index of a segmented-streaming library (not served), written from SegmentIndexes: a representation's index over a byte range.
package unnamed;

public class RangedSegmentIndex extends BasicSegmentIndex {
    public final RangeInfo rangeInfo;

    public RangedSegmentIndex(MediaRepresentation representation, RangeInfo rangeInfo) {
        super(representation);
        this.rangeInfo = rangeInfo;
    }
}
