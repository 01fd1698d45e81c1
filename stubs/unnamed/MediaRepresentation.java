// Stand-in for a media representation type of a segmented-streaming library (not served), written from SegmentIndexes; no members are called.
package unnamed;

public class MediaRepresentation {
}
