package unnamed;

import android.view.View;

/**
 * The API 29+ magnifier factory of Compose foundation's copy (PlatformMagnifierFactoryApi29Impl): the platform
 * Magnifier built with the given size (packed width and height in pixels), corner radius, elevation, zoom and
 * clipping, or with the platform defaults when useDefaults is set.
 */
public final class MagnifierLegacy implements Magnifier {
    public static final MagnifierLegacy INSTANCE = new MagnifierLegacy();

    private MagnifierLegacy() {
    }

    @Override
    public MagnifierInstance createMagnifier(View view, boolean useDefaults, long size, float cornerRadius, float elevation,
            boolean clippingEnabled, DataSourceFactory dataSourceFactory, float zoom) {
        if (useDefaults) {
            return new MagnifierInstance(new android.widget.Magnifier(view));
        }
        android.widget.Magnifier.Builder builder = new android.widget.Magnifier.Builder(view)
                .setCornerRadius(cornerRadius)
                .setElevation(elevation)
                .setInitialZoom(zoom)
                .setClippingEnabled(clippingEnabled);
        int width = Math.round(Float.intBitsToFloat((int) (size >> 32)));
        int height = Math.round(Float.intBitsToFloat((int) size));
        if (width > 0 && height > 0) {
            builder.setSize(width, height);
        }
        return new MagnifierInstance(builder.build());
    }

    @Override
    public boolean isSupported() {
        return true;
    }
}
