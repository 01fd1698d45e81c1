/*
 * Abstraction over a camera backend that reports camera presence, looks up cameras by id, lists
 * the available ids, and exposes its backing object, coordinator and manager handle until
 * shutdown. A nested factory builds one from context, thread settings, a camera selector, a
 * timeout, CameraX config and a stream-spec calculator, and a nested filter narrows a camera list.
 */
package unnamed;

import android.content.Context;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraXConfig;
import androidx.camera.core.InitializationException;
import androidx.camera.core.concurrent.CameraCoordinator;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.CameraPresenceMonitor;
import androidx.camera.core.impl.CameraThreadConfig;
import androidx.camera.core.internal.StreamSpecsCalculator;

import java.util.List;
import java.util.Set;

public interface CameraSystem extends CameraPresenceMonitor {
    void shutdown();

    CameraInternal getCameraById(String id);

    Set getCameraIds();

    Object getBackingObject();

    CameraCoordinator getConfigProvider();

    CameraManagerHandle getCameraManager();

    /**
     * Construction may fail with InitializationException instead of returning a partly built
     * system.
     */
    public interface Factory {
        CameraSystem create(Context context, CameraThreadConfig threadSettings, CameraSelector cameraSelection, long timeout, CameraXConfig systemConfig, StreamSpecsCalculator streamSettings) throws InitializationException;
    }

    /**
     * Receives the candidate camera list and returns the subset to keep, or throws
     * InitializationException.
     */
    public interface CameraFilter {
        List filterCameras(List cameras) throws InitializationException;
    }
}
