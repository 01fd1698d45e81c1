/*
 * Returns a PlayerStateWrapper's delegate CaptureSource, and null for any other FrameInfo,
 * including null.
 */
package unnamed;

public abstract class ContentConverter {
    public static CaptureSource convert(FrameInfo state) {
        return (state instanceof PlayerStateWrapper player) ? player.getDelegate() : null;
    }
}
