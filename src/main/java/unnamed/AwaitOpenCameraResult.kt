/*
 * Holds a possibly null camera device wrapper and a possibly null camera state together.
 */
package unnamed

data class AwaitOpenCameraResult(
   val cameraDeviceWrapper: CameraDeviceWrapper?,
   val androidCameraState: AndroidCameraState?,
)
