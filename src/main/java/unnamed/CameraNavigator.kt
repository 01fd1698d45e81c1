/*
 * Turns each camera control call into one navController.navigate call on the shared cameraGraph,
 * with either a fixed event or the caller's event.
 */
package unnamed

class CameraNavigator(private val navController: NavController) : CameraControls {

    /**
     * Assign before any navigate call; reading it while unset throws.
     */
    lateinit var cameraGraph: NavGraph

    override fun navigateToPreview() = navController.navigate(cameraGraph, CameraEvent.Preview)

    override fun navigateToGallery() = navController.navigate(cameraGraph, CameraEvent.Gallery)

    override fun navigateToSettings() = navController.navigate(cameraGraph, CameraEvent.Settings)

    override fun navigate(event: CameraEvent.Navigate) = navController.navigate(cameraGraph, event)

    override fun navigateToHome() = navController.navigate(cameraGraph, CameraEvent.Home)
}
