/*
 * Applies exposure-compensation indices to a camera and returns a deferred that completes once
 * capture results confirm the new index. The constructor reads the supported range and step from
 * camera metadata. applyAsync submits the parameter, registers an ExposureCaptureCallback on the
 * sequential executor, and keeps the callback and its deferred as the one pending request. Each
 * call replaces the pending pair, and stopRunningTask fails the pending deferred.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.util.Range;
import android.util.Rational;

import androidx.camera.camera2.adapter.CoroutineAdaptersKt;
import androidx.camera.camera2.compat.EvCompCompat;
import androidx.camera.camera2.compat.EvCompCompatKt;
import androidx.camera.camera2.impl.CameraProperties;
import androidx.camera.camera2.impl.UseCaseCameraRequestControl;
import androidx.camera.camera2.impl.UseCaseThreads;
import androidx.camera.core.CameraControl;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.Deferred;

public final class ExposureCompensationController implements EvCompCompat {
    public final CameraProperties cameraInfo;
    public final CaptureListenerRegistry cameraControl;
    public final boolean compensationSupported;
    public final Range exposureRange;
    public final Rational compensationStep;
    /**
     * Holds the deferred from the latest applyAsync call; it is not cleared on completion, so
     * stopRunningTask may target a result that has already finished.
     */
    public CompletableDeferred pendingResult;
    public CaptureRequests.Listener pendingCallback;
    public final UseCaseThreads executor;

    public ExposureCompensationController(CameraProperties cameraMetadataProvider, UseCaseThreads cameraThreads, CaptureListenerRegistry captureListenerRegistry) {
        cameraMetadataProvider.getClass();
        cameraThreads.getClass();
        captureListenerRegistry.getClass();
        this.cameraInfo = cameraMetadataProvider;
        this.executor = cameraThreads;
        this.cameraControl = captureListenerRegistry;
        // A camera without the range key falls back to the empty range from EvCompCompatKt.
        Object rangeValue = cameraMetadataProvider.getMetadata().getOrDefault(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE, EvCompCompatKt.getEMPTY_RANGE());
        rangeValue.getClass();
        Range range = (Range) rangeValue;
        this.exposureRange = range;
        boolean z = true;
        Integer upper = (Integer) getRange().getUpper();
        Integer lower = (Integer) getRange().getLower();
        // A zero bound marks compensation as unsupported: a range of -12..12 keeps it, while 0..0
        // or 0..4 disables it.
        if ((upper != null && upper.intValue() == 0) || (lower != null && lower.intValue() == 0)) {
            z = false;
        }
        this.compensationSupported = z;
        // Unsupported cameras get a zero step, and the step key is never read.
        if (!getSupported()) {
            Rational rational = Rational.ZERO;
            rational.getClass();
            this.compensationStep = rational;
            return;
        }
        Object stepValue = cameraMetadataProvider.getMetadata().get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP);
        // On supported cameras the step key must be present; a missing value fails this null
        // check.
        stepValue.getClass();
        this.compensationStep = (Rational) stepValue;
    }

    @Override
    public Range getRange() {
        return this.exposureRange;
    }

    @Override
    public void stopRunningTask(Throwable th) {
        th.getClass();
        CompletableDeferred previous = this.pendingResult;
        if (previous != null) {
            previous.completeExceptionally(th);
        }
    }

    @Override
    public Rational getStep() {
        return this.compensationStep;
    }

    @Override
    public Deferred applyAsync(final int i, UseCaseCameraRequestControl requestControl, boolean z) {
        requestControl.getClass();
        final CompletableDeferred result = CompletableResults.newResult(null, 1, null);
        CompletableDeferred previous = this.pendingResult;
        if (previous != null) {
            if (z) {
                previous.completeExceptionally(new CameraControl.OperationCanceledException("Cancelled by another setExposureCompensationIndex()"));
            } else {
                CoroutineAdaptersKt.propagateTo(result, previous);
            }
        }
        this.pendingResult = result;
        // Keeps one listener registered: the previous request's callback is removed before the new
        // one is added.
        CaptureRequests.Listener callback = this.pendingCallback;
        if (callback != null) {
            this.cameraControl.removeListener(callback);
            this.pendingCallback = null;
        }
        RequestControl.submitParameters(requestControl, MapsKt.mapOf(TuplesKt.to(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, Integer.valueOf(i))), null, null, 6, null);
        final ExposureCaptureCallback exposureCaptureCallback = new ExposureCaptureCallback(i, result);
        this.cameraControl.addListener(exposureCaptureCallback, this.executor.getSequentialExecutor());
        // However the result finishes (confirmed, cancelled, or failed through stopRunningTask),
        // this removes its own callback.
        result.invokeOnCompletion((Function1<Throwable, Unit>) new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return ExposureCompensationController.removeCallback$lambda$3(ExposureCompensationController.this, exposureCaptureCallback, (Throwable) obj);
            }
        });
        // Stored so that the next call can remove this callback even if its result has not
        // completed yet.
        this.pendingCallback = exposureCaptureCallback;
        return result;
    }

    @Override
    public boolean getSupported() {
        return this.compensationSupported;
    }

    public static final Unit removeCallback$lambda$3(ExposureCompensationController exposureCompensationController, ExposureCaptureCallback exposureCaptureCallback, Throwable th) {
        exposureCompensationController.cameraControl.removeListener(exposureCaptureCallback);
        return Unit.INSTANCE;
    }
}
