package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.util.Range;
import android.util.Rational;

import androidx.camera.core.CameraControl$OperationCanceledException;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Deferred;

public final class ExposureCompensationController implements ExposureControl {
    public final CameraMetadataProvider cameraInfo;
    public final CaptureListenerRegistry cameraControl;
    public final boolean compensationSupported;
    public final Range exposureRange;
    public final Rational compensationStep;
    public CompletableResult pendingResult;
    public CaptureRequests.Listener pendingCallback;
    public final CameraThreads executor;

    public ExposureCompensationController(CameraMetadataProvider cameraMetadataProvider, CameraThreads cameraThreads, CaptureListenerRegistry captureListenerRegistry) {
        cameraMetadataProvider.getClass();
        cameraThreads.getClass();
        captureListenerRegistry.getClass();
        this.cameraInfo = cameraMetadataProvider;
        this.executor = cameraThreads;
        this.cameraControl = captureListenerRegistry;
        Object rangeValue = cameraMetadataProvider.getMetadata().getOrDefault(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE, ExposureRanges.defaultRange());
        rangeValue.getClass();
        Range range = (Range) rangeValue;
        this.exposureRange = range;
        boolean z = true;
        Integer upper = (Integer) getRange().getUpper();
        Integer lower = (Integer) getRange().getLower();
        if ((upper != null && upper.intValue() == 0) || (lower != null && lower.intValue() == 0)) {
            z = false;
        }
        this.compensationSupported = z;
        if (!isSupported()) {
            Rational rational = Rational.ZERO;
            rational.getClass();
            this.compensationStep = rational;
            return;
        }
        Object stepValue = cameraMetadataProvider.getMetadata().get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP);
        stepValue.getClass();
        this.compensationStep = (Rational) stepValue;
    }

    @Override
    public Range getRange() {
        return this.exposureRange;
    }

    @Override
    public void cancel(Throwable th) {
        th.getClass();
        CompletableResult previous = this.pendingResult;
        if (previous != null) {
            previous.completeExceptionally(th);
        }
    }

    @Override
    public Rational getStep() {
        return this.compensationStep;
    }

    @Override
    public Deferred setExposureIndex(final int i, RequestControl requestControl, boolean z) {
        requestControl.getClass();
        final CompletableResult result = CompletableResults.newResult(null, 1, null);
        CompletableResult previous = this.pendingResult;
        if (previous != null) {
            if (z) {
                previous.completeExceptionally(new CameraControl$OperationCanceledException("Cancelled by another setExposureCompensationIndex()"));
            } else {
                Deferreds.propagateTo(result, previous);
            }
        }
        this.pendingResult = result;
        CaptureRequests.Listener callback = this.pendingCallback;
        if (callback != null) {
            this.cameraControl.removeListener(callback);
            this.pendingCallback = null;
        }
        RequestControl.submitParameters(requestControl, MapsKt.mapOf(TuplesKt.to(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, Integer.valueOf(i))), null, null, 6, null);
        final ExposureCaptureCallback exposureCaptureCallback = new ExposureCaptureCallback(i, result);
        this.cameraControl.addListener(exposureCaptureCallback, this.executor.getExecutor());
        result.invokeOnCompletion((Function1<Throwable, Unit>) new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return ExposureCompensationController.removeCallback$lambda$3(ExposureCompensationController.this, exposureCaptureCallback, (Throwable) obj);
            }
        });
        this.pendingCallback = exposureCaptureCallback;
        return result;
    }

    @Override
    public boolean isSupported() {
        return this.compensationSupported;
    }

    public static final Unit removeCallback$lambda$3(ExposureCompensationController exposureCompensationController, ExposureCaptureCallback exposureCaptureCallback, Throwable th) {
        exposureCompensationController.cameraControl.removeListener(exposureCaptureCallback);
        return Unit.INSTANCE;
    }
}
