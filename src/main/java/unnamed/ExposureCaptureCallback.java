/*
 * Capture listener that completes a deferred with the target exposure-compensation index once a
 * total capture result shows that index applied. It only completes the deferred; removing the
 * listener is left to whoever registered it.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;

import androidx.camera.camera2.pipe.FrameInfo;
import androidx.camera.camera2.pipe.RequestMetadata;

import kotlinx.coroutines.CompletableDeferred;

public final class ExposureCaptureCallback implements CaptureRequests.Listener {
    public final CompletableDeferred result;
    public final int targetIndex;

    public ExposureCaptureCallback(int i, CompletableDeferred completableResult) {
        this.targetIndex = i;
        this.result = completableResult;
    }

    @Override
    public void onTotalCaptureResult(RequestMetadata requestMetadata, long j, FrameInfo frameInfo) {
        requestMetadata.getClass();
        frameInfo.getClass();
        Object aeState = frameInfo.getMetadata().get(CaptureResult.CONTROL_AE_STATE);
        Object compensation = frameInfo.getMetadata().get(CaptureResult.CONTROL_AE_EXPOSURE_COMPENSATION);
        // A frame without an AE state can still complete the result if its compensation alone
        // matches the target; a frame without a compensation value never does.
        if (aeState == null || compensation == null) {
            if (compensation == null || ((Integer) compensation).intValue() != this.targetIndex) {
                return;
            }
        } else {
            int state = ((Integer) aeState).intValue();
            // Only accept the result once auto-exposure has settled (converged, locked or flash required).
            if (state != 2 && state != 3 && state != 4 || ((Integer) compensation).intValue() != this.targetIndex) {
                return;
            }
        }
        // Later matching frames call complete again, but a CompletableDeferred keeps only the
        // first value.
        this.result.complete(Integer.valueOf(this.targetIndex));
    }
}
