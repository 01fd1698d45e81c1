/*
 * A SystemService subclass whose constructor hands the context to SystemServiceKey.reject and then
 * throws, and whose protocol-version lookup only runs a check before returning null.
 */
package unnamed;

import android.content.Context;

public final class ContextBridge extends SystemService {

    public ContextBridge(Context context) {
        super(null);
        // Construction always fails.
        if (true) {
            // getClass() throws NullPointerException on a null context before reject is reached.
            context.getClass();
            SystemServiceKey.reject(context);
            throw null;
        }
    }

    @Override
    public EngineHandle forEngine(EngineIdentifier engineIdentifier) {
        throw null;
    }

    @Override
    public CustomTabs forProtocolVersion(EngineProtocolVersion engineProtocolVersion) {
        engineProtocolVersion.getClass();
        ProtocolVersionChecker.INSTANCE.check(engineProtocolVersion);
        return null;
    }
}
