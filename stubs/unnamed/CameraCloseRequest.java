// Stand-in for a camera2-pipeline internal (androidx.camera.camera2.pipeline, not served), the type CameraSession2.closeCamera takes; no member is called.
package unnamed;

public class CameraCloseRequest {
}
