// Stand-in for the camera2-pipeline class the copied Dagger quirk factories take under the obfuscated name
// androidx.camera.camera2.compat.quirk.a (no class of that name in the served camera-camera2 1.6.1); no member is called.
package androidx.camera.camera2.compat.quirk;

public final class a {
}
