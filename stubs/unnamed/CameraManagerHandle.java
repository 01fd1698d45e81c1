// Stand-in for the camera manager handle the copied CameraX camera system returns (camera internal); no member is called.
package unnamed;

public interface CameraManagerHandle {
}
