// Stand-in for the platform service class an AndroidX system-service wrapper looks up (API level not in the served android.jar); getSystemService answers null for it.
package unnamed;

public final class PowerSaveMode {}
