/*
 * Sets up a capture pipeline for a camera use case and exposes its surfaces for building a
 * session. The constructor reads the use case config, picks the output formats, configures
 * CaptureChain.Settings, and attaches the pipeline created from those settings to a
 * CaptureProcessor. buildSessionConfig then adds the settings' surfaces to a builder, and release
 * closes both the chain and the processor. The constructor, release, getMaxImages and setCallback
 * assert the main thread; buildSessionConfig and getImageFormat do not.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Size;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

public class CameraPreviewController {
    public static final SyncLock SYNC_LOCK = new SyncLock();
    public final androidx.camera.core.impl.o mConfig;
    public final CaptureChain mPipeline;
    public final CaptureProcessor mPipelineOut;
    public final CaptureChain.Settings mPipelineSettings;
    public final androidx.camera.core.impl.j mResolvedConfig;

    public CameraPreviewController(androidx.camera.core.impl.o useCaseConfig, Size size, CameraCharacteristics cameraCharacteristics, CaptureOptions captureOptions, boolean highQuality, CaptureFlags captureFlags) {
        ThreadAsserts.assertMainThread();
        this.mConfig = useCaseConfig;
        this.mResolvedConfig = androidx.camera.core.impl.j.a.h(useCaseConfig).g();
        this.mPipeline = new CaptureChain();
        // The executor is taken from the config, with ExecutorFactory.computeExecutor() passed as
        // the argument. A null result fails requireNonNull before the processor is built.
        Executor executor = useCaseConfig.j0(ExecutorFactory.computeExecutor());
        Objects.requireNonNull(executor);
        this.mPipelineOut = new CaptureProcessor(executor, cameraCharacteristics, null);
        List formats = new ArrayList();
        // A nonzero b0() value requests both format 32 and format 256. Otherwise the single format
        // from getImageFormat is used; that method reads mConfig, so it relies on the field being
        // assigned above.
        if (useCaseConfig.b0() != 0) {
            formats.add(32);
            formats.add(256);
        } else {
            formats.add(Integer.valueOf(getImageFormat()));
        }
        int captureFormat = useCaseConfig.E();
        useCaseConfig.i0();
        this.mPipelineSettings = CaptureChain.Settings.configure(size, captureFormat, formats, highQuality, null, captureFlags);
        // The processor is attached only after the settings exist, because the pipeline is created
        // from them.
        this.mPipelineOut.attach(this.mPipeline.createPipeline(this.mPipelineSettings));
    }

    public void release() {
        ThreadAsserts.assertMainThread();
        this.mPipeline.close();
        this.mPipelineOut.close();
    }

    public androidx.camera.core.impl.w.b buildSessionConfig(Size surfaceSize) {
        androidx.camera.core.impl.w.b builder = androidx.camera.core.impl.w.b.p(this.mConfig, surfaceSize);
        builder.h(this.mPipelineSettings.getPreviewSurface());
        // The preview surface is always added. The secondary surface is added only when there is
        // more than one output config and the surface is non-null.
        if (this.mPipelineSettings.getOutputConfigs().size() > 1 && this.mPipelineSettings.getSecondarySurface() != null) {
            builder.h(this.mPipelineSettings.getSecondarySurface());
        }
        if (this.mPipelineSettings.getCallbackConfig() != null) {
            builder.u(this.mPipelineSettings.getCallbackConfig());
        }
        return builder;
    }

    public int getMaxImages() {
        ThreadAsserts.assertMainThread();
        return this.mPipeline.getMaxImages();
    }

    public final int getImageFormat() {
        // A value under o.V takes precedence. Otherwise a p.n value of 4101 or 32 is returned
        // unchanged, and anything else, including no value, gives 256. For example, p.n set to 35
        // with no o.V yields 256.
        Integer bufferFormat = (Integer) this.mConfig.g(androidx.camera.core.impl.o.V, null);
        if (bufferFormat != null) {
            return bufferFormat.intValue();
        }
        Integer inputFormat = (Integer) this.mConfig.g(androidx.camera.core.impl.p.n, null);
        if (inputFormat != null && inputFormat.intValue() == 4101) {
            return 4101;
        }
        if (inputFormat != null && inputFormat.intValue() == 32) {
            return 32;
        }
        return 256;
    }

    public void setCallback(androidx.camera.core.b.a callback) {
        ThreadAsserts.assertMainThread();
        this.mPipeline.setListener(callback);
    }
}
