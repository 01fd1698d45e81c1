/*
 * An abstract holder of size tables. Photo, preview and video each have a maximum Size and an
 * index-keyed map, and thumbnail, output and max sizes each have a map. create builds the
 * SizeMapImpl subclass from all nine values. The lookup helpers box the int index and read the
 * matching map, so a missing key gives whatever that map returns for it.
 */
package unnamed;

import android.util.Size;

import java.util.Map;

public abstract class PreviewSizes {
    public abstract Size getMaxPhotoSize();

    public abstract Map<Integer, Size> getMaxSizes();

    public abstract Size getMaxPreviewSize();

    public abstract Map<Integer, Size> getOutputSizes();

    public abstract Map<Integer, Size> getPhotoSizes();

    public abstract Map<Integer, Size> getPreviewSizes();

    public abstract Map<Integer, Size> getThumbnailSizes();

    public abstract Map<Integer, Size> getVideoSizes();

    public abstract Size getMaxVideoSize();

    /**
     * The argument order interleaves each maximum with its map, and several maps share one type,
     * so passing them in the wrong slot still compiles.
     */
    public static PreviewSizes create(Size maxPhotoSize, Map<Integer, Size> photoSizes, Size maxPreviewSize, Map<Integer, Size> previewSizes, Size maxVideoSize, Map<Integer, Size> videoSizes, Map<Integer, Size> thumbnailSizes, Map<Integer, Size> outputSizes, Map<Integer, Size> maxSizes) {
        return new SizeMapImpl(maxPhotoSize, photoSizes, maxPreviewSize, previewSizes, maxVideoSize, videoSizes, thumbnailSizes, outputSizes, maxSizes);
    }

    /**
     * getPhotoSizeForIndex, getPhotoSizeAt and getPhotoSizeByIndex read the same photo map with
     * the same key, so they return the same result.
     */
    public Size getPhotoSizeForIndex(int i) {
        return (Size) getPhotoSizes().get(Integer.valueOf(i));
    }

    /**
     * The thumbnail, output and max lookups have no maximum-size counterpart of their own and read
     * only their maps.
     */
    public Size getThumbnailSizeAt(int i) {
        return (Size) getThumbnailSizes().get(Integer.valueOf(i));
    }

    public Size getOutputSizeAt(int i) {
        return (Size) getOutputSizes().get(Integer.valueOf(i));
    }

    public Size getMaxSizeAt(int i) {
        return (Size) getMaxSizes().get(Integer.valueOf(i));
    }

    public Size getPhotoSizeAt(int i) {
        return (Size) getPhotoSizes().get(Integer.valueOf(i));
    }

    public Size getPhotoSizeByIndex(int i) {
        return (Size) getPhotoSizes().get(Integer.valueOf(i));
    }
}
