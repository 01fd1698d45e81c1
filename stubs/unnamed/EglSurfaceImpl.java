// Stand-in for the AutoValue implementation of EglSurfaceInfo (CameraX internal).
package unnamed;

import android.opengl.EGLSurface;

/**
 * Unlike AutoValue's generated class, there is no equals or hashCode here, so two instances with
 * equal fields are not equal objects.
 */
final class EglSurfaceImpl extends EglSurfaceInfo {
    private final EGLSurface surface; private final int width, height;
    EglSurfaceImpl(EGLSurface surface, int width, int height) { this.surface = surface; this.width = width; this.height = height; }
    @Override public EGLSurface getSurface() { return surface; }
    @Override public int getWidth() { return width; }
    @Override public int getHeight() { return height; }
}
