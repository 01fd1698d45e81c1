// Stand-in for a segment-URL type (media3 DASH internal, DASH not served) with no members called.
package unnamed;

public class SegmentUri {}
