package unnamed;

import androidx.media3.common.TrackGroup;

import androidx.media3.common.Format;

/**
 * Exposes a track group and the tracks selected from it, looked up by selection index, by format,
 * or by index in the group.
 */
public interface TrackSelection {
    public TrackGroup getTrackGroup();

    public int length();

    public Format getFormat(int index);

    public int indexOf(int index);

    public int indexOf(Format format);

    public int getIndexInTrackGroup(int index);
}
