// Stand-in for a byte-range holder of a segmented-streaming library (not served), written from SegmentIndexes: an optional range.
package unnamed;

import java.util.Optional;

public class RangeInfo {
    private final Optional<Object> range;

    public RangeInfo(Object range) { this.range = Optional.ofNullable(range); }

    public Optional<Object> getRange() { return range; }
}
