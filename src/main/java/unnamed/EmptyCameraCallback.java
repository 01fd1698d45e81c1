package unnamed;

import androidx.camera.core.impl.DeferrableSurface;

/**
 * Every operation does nothing. takeImage returns null, attachSurface returns false, and both
 * disabled flags always read false.
 */
public final class EmptyCameraCallback implements CaptureControl {
    @Override
    public void clear() {

    }

    @Override
    public void addToSessionConfig(androidx.camera.core.impl.w.b optionsBuilder) {

    }

    @Override
    public boolean isUseCaseDisabled() {
        return false;
    }

    @Override
    public void setUseCaseDisabled(boolean useCase) {

    }

    @Override
    public androidx.camera.core.d takeImage() {
        return null;
    }

    @Override
    public boolean isFlashDisabled() {
        return false;
    }

    @Override
    public void setFlashDisabled(boolean useCase) {

    }

    @Override
    public boolean attachSurface(DeferrableSurface deferrableSurface, androidx.camera.core.impl.w streamSpec) {
        return false;
    }
}
