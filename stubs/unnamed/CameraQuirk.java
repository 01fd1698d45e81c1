// Stand-in for the camera quirk holder the copied Dagger factory Camera2QuirkProvider provides (camera2-pipeline
// internal): its companion's lookup answers an empty holder.
package unnamed;

import androidx.camera.camera2.compat.quirk.a;

public class CameraQuirk {
    public static final class Companion {
        public static final Companion Companion = new Companion();

        public CameraQuirk get(a cameraInfo) {
            return new CameraQuirk();
        }
    }
}
