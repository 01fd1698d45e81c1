package unnamed;

public abstract class SegmentIndexes {

    public static final BasicSegmentIndex createSegmentIndex(MediaRepresentation representation, RangeInfo rangeInfo) {

        // Uses RangedSegmentIndex when rangeInfo holds a present range and BasicSegmentIndex
        // otherwise. The ranged type must extend BasicSegmentIndex to match the return type.
        return rangeInfo.getRange().isPresent() ? new RangedSegmentIndex(representation, rangeInfo) : new BasicSegmentIndex(representation);
    }
}
