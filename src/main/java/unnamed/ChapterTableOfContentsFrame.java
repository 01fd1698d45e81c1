/*
 * ID3 frame describing one table-of-contents element: its id, ordered and top-level flags, child
 * element ids, and nested frames. Equality compares every field, with arrays compared by content.
 * The hash uses only the flags and the element id. That stays consistent with equals, because
 * equal frames always share those three values.
 */
package unnamed;

import androidx.media3.extractor.metadata.id3.Id3Frame;

import java.util.Arrays;
import java.util.Objects;

/**
 * A table of contents frame with the "CTOC" id.
 */
public final class ChapterTableOfContentsFrame extends Id3Frame {

    public final String elementId;
    public final boolean isOrdered;
    public final boolean isTopLevel;
    public final String[] childElementIds;
    public final Id3Frame[] subFrames;

    public ChapterTableOfContentsFrame(String elementId, boolean isOrdered, boolean isTopLevel, String[] childElementIds, Id3Frame[] subFrames) {
        super("CTOC");
        this.elementId = elementId;
        this.isOrdered = isOrdered;
        this.isTopLevel = isTopLevel;
        // Both arrays are kept as passed, not copied, so later changes by the caller show through
        // this frame.
        this.childElementIds = childElementIds;
        this.subFrames = subFrames;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        ChapterTableOfContentsFrame that = (ChapterTableOfContentsFrame) other;
        return isOrdered == that.isOrdered
                && isTopLevel == that.isTopLevel
                && Objects.equals(elementId, that.elementId)
                && Arrays.equals(childElementIds, that.childElementIds)
                && Arrays.equals(subFrames, that.subFrames);
    }

    @Override
    public int hashCode() {
        // The arrays are left out of the hash, so frames that differ only in children or
        // sub-frames land in the same bucket.
        int result = 17;
        result = 31 * result + (isOrdered ? 1 : 0);
        result = 31 * result + (isTopLevel ? 1 : 0);
        result = 31 * result + (elementId != null ? elementId.hashCode() : 0);
        return result;
    }
}
