/*
 * Declares one camera-close operation, plus a static helper that fills in default arguments from a
 * bit mask. Bit 1 nulls the device wrapper, bit 2 nulls the device, bit 16 forces abortCaptures
 * false and bit 32 forces closeDevice false. State and request always pass through. For example,
 * mask 3 closes with both device arguments null.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

public interface CameraSession2 {
    void closeCamera(CameraDeviceWrapper cameraDeviceWrapper, CameraDevice cameraDevice, AndroidCameraState androidCameraState, CameraCloseRequest closeRequest, boolean abortCaptures, boolean closeDevice);

    static void closeCamera$default(CameraSession2 cameraSession2, CameraDeviceWrapper cameraDeviceWrapper, CameraDevice cameraDevice, AndroidCameraState androidCameraState, CameraCloseRequest closeRequest, boolean abortCaptures, boolean closeDevice, int mask, Object superMarker) {
        // A non-null marker is passed to Failures.throwUnsupported, and the method returns without
        // calling closeCamera.
        if (superMarker != null) {
            Failures.throwUnsupported("Super calls with default arguments not supported in this target, function: closeCamera");
            return;
        }
        if ((mask & 1) != 0) {
            cameraDeviceWrapper = null;
        }
        if ((mask & 2) != 0) {
            cameraDevice = null;
        }
        cameraSession2.closeCamera(cameraDeviceWrapper, cameraDevice, androidCameraState, closeRequest, (mask & 16) != 0 ? false : abortCaptures, (mask & 32) != 0 ? false : closeDevice);
    }
}
