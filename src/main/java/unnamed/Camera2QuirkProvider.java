package unnamed;

import androidx.camera.camera2.compat.quirk.a;

public abstract class Camera2QuirkProvider implements Provider2 {
    /**
     * Returns the looked-up quirk after passing it through checkNotNull.
     */
    public static CameraQuirk provideCameraQuirk(a camera2CameraInfo) {
        return (CameraQuirk) Preconditions3.checkNotNull(CameraQuirk.Companion.Companion.get(camera2CameraInfo));
    }
}
