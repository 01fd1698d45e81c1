/*
 * Declares callbacks for a single capture request's start, progress, completion and failure, and
 * for a whole capture sequence completing or being aborted, identified by sequence id.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

public interface CameraCaptureCallback {
    void onCaptureCompleted(CaptureRequest captureRequest, TotalCaptureResult totalCaptureResult, long frameNumber);

    void onCaptureFailed(CaptureRequest captureRequest, int reason);

    void onCaptureProgressed(CaptureRequest captureRequest, long timestamp, long frameNumber);

    void onCaptureSequenceAborted(int sequenceId);

    void onCaptureSequenceCompleted(int sequenceId, long frameNumber);

    void onCaptureStarted(CaptureRequest captureRequest, long timestamp);
}
