// Stand-in for Glide's Request, not in the first commit; also the sizing request the copied image-size code reads
// (scale mode and requested width/height). Only the members the copied code calls.
package unnamed;

public interface ImageRequest {
    ScaleMode getScaleMode();

    /** Requested width, or null to use the available width. */
    Integer getWidth();

    /** Requested height, or null to use the available height. */
    Integer getHeight();

    enum ScaleMode {
        FILL,
        ASPECT,
        FIXED
    }
}
