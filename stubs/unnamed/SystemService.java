// Stand-in for the platform system-service base ContextBridge extends (API level not in the served android.jar): the
// two lookups it overrides.
package unnamed;

public abstract class SystemService {
    protected SystemService(Object marker) {
    }

    public abstract EngineHandle forEngine(EngineIdentifier engineIdentifier);

    public abstract CustomTabs forProtocolVersion(EngineProtocolVersion engineProtocolVersion);
}
