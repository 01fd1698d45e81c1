package unnamed;

import android.graphics.Bitmap;

public class ImageSaveOptions {
    public int width;
    public int height;
    public Bitmap.CompressFormat compressFormat;
    public int quality;
    public String fileName;
    public String directory;
    public ImageSaveTarget target;

    public ImageSaveOptions(int width, int height, Bitmap.CompressFormat compressFormat, int quality,
                            String fileName, String directory, ImageSaveTarget target) {
        this.width = width;
        this.height = height;
        this.compressFormat = compressFormat;
        this.quality = quality;
        this.fileName = fileName;
        this.directory = directory;
        this.target = target;
    }

    public Bitmap.CompressFormat getCompressFormat() {
        return compressFormat;
    }

    public int getQuality() {
        return quality;
    }

    public ImageSaveTarget getTarget() {
        return target;
    }

    public String getFileName() {
        return fileName;
    }

    public String getDirectory() {
        return directory;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
