/*
 * Supplies a ZslControl that does nothing: configuration calls and setters discard their input,
 * every query reports false, and dequeueImageFromBuffer returns null, so the flags read back false
 * whatever was set.
 */
package unnamed;

import androidx.camera.camera2.adapter.ZslControl;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.SessionConfig;

public final class EmptyCameraCallback implements ZslControl {
    @Override
    public void clearZslConfig() {

    }

    @Override
    public void addZslConfig(SessionConfig.Builder optionsBuilder) {

    }

    @Override
    public boolean isZslDisabledByUserCaseConfig() {
        return false;
    }

    @Override
    public void setZslDisabledByUserCaseConfig(boolean useCase) {

    }

    @Override
    public ImageProxy dequeueImageFromBuffer() {
        // Callers always get null here and must handle having no buffered image.
        return null;
    }

    @Override
    public boolean isZslDisabledByFlashMode() {
        return false;
    }

    @Override
    public void setZslDisabledByFlashMode(boolean useCase) {

    }

    @Override
    public boolean isZslSurface(DeferrableSurface deferrableSurface, SessionConfig streamSpec) {
        return false;
    }
}
