// Stand-in for a platform type of the system-service lookups ContextBridge overrides (API level not in the served android.jar); no member is called.
package unnamed;

public interface EngineProtocolVersion {
}
