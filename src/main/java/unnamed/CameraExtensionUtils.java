/*
 * Wraps camera2 calls for extension and regular capture sessions as static methods. They attach a
 * postview output, set a named color space, and ask extension characteristics whether postview or
 * capture-progress reporting exists for a given extension mode. The last method reads the device's
 * settings-override list through a CharacteristicsReader and reports whether it contains mode 1.
 */
package unnamed;

import android.graphics.ColorSpace;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraExtensionCharacteristics;
import android.hardware.camera2.params.ExtensionSessionConfiguration;
import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;

import kotlin.collections.ArraysKt;

public final class CameraExtensionUtils {

    public static final CameraExtensionUtils INSTANCE = new CameraExtensionUtils();

    public static final void setSessionPostviewOutput(
            ExtensionSessionConfiguration config, OutputConfiguration outputConfiguration) {
        config.setPostviewOutputConfiguration(outputConfiguration);
    }

    public static final void setSessionColorSpace(
            SessionConfiguration config, ColorSpace.Named namedColorSpace) {
        config.setColorSpace(namedColorSpace);
    }

    public static final boolean isPostviewSupported(
            CameraExtensionCharacteristics characteristics, int
            extensionMode) {
        return characteristics.isPostviewAvailable(extensionMode);
    }

    public static final boolean isCaptureProgressAvailable(
            CameraExtensionCharacteristics characteristics, int
            extensionMode) {
        return characteristics.isCaptureProcessProgressAvailable(extensionMode);
    }

    public static final boolean supportsSettingsOverrides(
            CharacteristicsReader reader) {
        CameraCharacteristics.Key key = CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES;
        // The characteristic comes back as an array of override modes. A null array is treated as
        // no support, so the call returns false instead of throwing.
        int[] modes = (int[]) reader.getCharacteristic(key);
        // 1 is the zoom settings override mode
        return modes != null && ArraysKt.contains(modes, 1);
    }
}
