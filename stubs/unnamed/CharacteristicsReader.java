// Stand-in for the CameraX camera-characteristics reader (library internal), written from its callers.
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

public interface CharacteristicsReader {
    Object getCharacteristic(CameraCharacteristics.Key key);
}
