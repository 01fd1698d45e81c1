// Stand-in for camera-camera2's UseCaseCameraRequestControl.submitParameters with its Kotlin default arguments (the
// $default form is synthetic, so Java can't call it): bits 2 and 4 of mask leave the type and the option priority at
// the served defaults.
package unnamed

import android.hardware.camera2.CaptureRequest
import androidx.camera.camera2.impl.UseCaseCameraRequestControl
import androidx.camera.core.impl.Config
import kotlinx.coroutines.Deferred

object RequestControl {
    @JvmStatic
    fun submitParameters(
        control: UseCaseCameraRequestControl,
        parameters: Map<CaptureRequest.Key<*>, Any>,
        type: UseCaseCameraRequestControl.Type?,
        priority: Config.OptionPriority?,
        mask: Int,
        marker: Any?,
    ): Deferred<Unit> =
        if ((mask and 6) == 6) control.submitParameters(parameters) else control.submitParameters(parameters, type!!, priority!!)
}
