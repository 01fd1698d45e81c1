package unnamed

import androidx.camera.core.internal.a
import androidx.camera.core.internal.CameraUseCaseAdapter

object CameraUseCaseBinder {
    /**
     * Creates a [CameraUseCaseAdapter] for the camera of [cameraItem], applies the settings of
     * [useCaseBundle] to it and adds the bundle's use cases.
     *
     * @throws IllegalStateException if [cameraUseCaseAdapterProvider] has not been set.
     */
    @JvmStatic
    @Throws(CameraUseCaseAdapter.CameraException::class)
    fun bindUseCases(cameraItem: CameraItem, useCaseBundle: UseCaseBundle, useCaseIsAvailable: Boolean, cameraConfigSelector: CameraConfigSelector?): a {
        // Fails with a clear message instead of an uninitialized lateinit access.
        if (!::cameraUseCaseAdapterProvider.isInitialized) {
            error("mCameraUseCaseAdapterProvider must be initialized first!")
        }

        // A new adapter is built on every call. A null selector becomes the default for this
        // bundle and camera.
        return cameraUseCaseAdapterProvider.create(cameraItem.cameraId)
            .apply {
                j0(useCaseBundle.sessionType())
                f0(useCaseBundle.frameRate())
                i0(useCaseBundle.zoomRatio())
                h0(useCaseBundle.effects())
            }
            .l0(
                useCaseBundle.useCases(),
                cameraConfigSelector ?: CameraConfigSelector.defaultFor(useCaseBundle, cameraItem),
                useCaseIsAvailable
            )
    }

    @JvmStatic
    internal lateinit var cameraUseCaseAdapterProvider: CameraUseCaseAdapterProvider
}
