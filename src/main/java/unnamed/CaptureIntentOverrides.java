/*
 * Chooses extra capture-request settings for a camera request template from device quirks. The
 * constructor reads the quirk list once into two flags, and buildOverrides checks them on each
 * call, returning either a one-entry map that sets the capture intent or an empty map.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.compat.quirk.CaptureIntentPreviewQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;
import androidx.camera.camera2.pipe.RequestTemplate;
import androidx.camera.core.impl.Quirks;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class CaptureIntentOverrides implements CaptureOptionsProvider {
    public final boolean previewIntentEnabled;
    public final boolean videoSnapshotFallbackEnabled;

    public CaptureIntentOverrides(Quirks componentList) {
        this.previewIntentEnabled = CaptureIntentPreviewQuirk.Companion.workaroundByCaptureIntentPreview(componentList);
        this.videoSnapshotFallbackEnabled = componentList.contains(ImageCaptureFailedForVideoSnapshotQuirk.class);
    }

    @Override
    public Map buildOverrides(RequestTemplate requestTemplate) {
        // Template value 3 with the preview flag set gets intent 1. This check runs before the
        // value 4 check, and a null template falls through to the empty map.
        if (requestTemplate != null && requestTemplate.getValue() == 3 && this.previewIntentEnabled) {
            return MapsKt.mapOf(TuplesKt.to(CaptureRequest.CONTROL_CAPTURE_INTENT, 1));
        }
        if (requestTemplate != null && requestTemplate.getValue() == 4 && this.videoSnapshotFallbackEnabled) {
            return MapsKt.mapOf(TuplesKt.to(CaptureRequest.CONTROL_CAPTURE_INTENT, 2));
        }
        return MapsKt.emptyMap();
    }
}
