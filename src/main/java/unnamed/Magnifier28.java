package unnamed;

import android.view.View;

/**
 * The API 28 magnifier factory of Compose foundation's copy (PlatformMagnifierFactoryApi28Impl): the platform
 * Magnifier with its default look; sizes and zoom cannot be set on 28.
 */
public final class Magnifier28 implements Magnifier {
    public static final Magnifier28 INSTANCE = new Magnifier28();

    private Magnifier28() {
    }

    @Override
    public MagnifierInstance createMagnifier(View view, boolean useDefaults, long size, float cornerRadius, float elevation,
            boolean clippingEnabled, DataSourceFactory dataSourceFactory, float zoom) {
        return new MagnifierInstance(new android.widget.Magnifier(view));
    }

    @Override
    public boolean isSupported() {
        return false;
    }
}
