/*
 * Abstract holder that pairs an EGLSurface with its width and height; create returns an
 * EglSurfaceImpl.
 */
package unnamed;

import android.opengl.EGLSurface;

public abstract class EglSurfaceInfo {
  public static EglSurfaceInfo create(EGLSurface surface,
      int width, int height) {
    return new EglSurfaceImpl(surface, width, height);
  }

  public abstract EGLSurface getSurface();

  public abstract int getWidth();

  public abstract int getHeight();
}
