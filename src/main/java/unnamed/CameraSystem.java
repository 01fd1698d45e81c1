package unnamed;

import android.content.Context;

import androidx.camera.core.InitializationException;

import java.util.List;
import java.util.Set;

public interface CameraSystem extends CameraSystemBase {
    void shutdown();

    CameraHandle getCameraById(String id);

    Set getCameraIds();

    Object getBackingObject();

    ConfigProvider getConfigProvider();

    CameraManagerHandle getCameraManager();

    public interface Factory {
        /**
         * Builds the camera system and may fail with InitializationException, for example when
         * setup exceeds the timeout given.
         */
        CameraSystem create(Context context, ThreadSettings threadSettings, CameraSelection cameraSelection, long timeout, SystemConfig systemConfig, StreamSettings streamSettings) throws InitializationException;
    }

    public interface CameraFilter {
        /**
         * Narrows the candidate camera list, and may also fail with InitializationException.
         */
        List filterCameras(List cameras) throws InitializationException;
    }
}
