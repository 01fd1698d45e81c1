/*
 * Returns the CameraQuirk that CameraQuirk.Companion.Companion.get gives for the argument, and
 * throws NullPointerException if that lookup returns null.
 */
package unnamed;

import androidx.camera.camera2.compat.quirk.a;

public abstract class Camera2QuirkProvider implements javax.inject.Provider {
    public static CameraQuirk provideCameraQuirk(a camera2CameraInfo) {
        return (CameraQuirk) dagger.internal.Preconditions.checkNotNull(CameraQuirk.Companion.Companion.get(camera2CameraInfo));
    }
}
