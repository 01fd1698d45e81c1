/*
 * Abstract base that is a ClassResolver, AutoCloseable and an ImageReader image-available
 * listener; getFrames returns the frames as a List.
 */
package unnamed;

import android.media.ImageReader;

import java.util.List;

public abstract class ImageFrameReader implements ClassResolver, AutoCloseable, ImageReader.OnImageAvailableListener {
  public abstract List getFrames();
}
