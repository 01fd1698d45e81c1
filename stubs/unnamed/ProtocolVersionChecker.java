// Stand-in for the protocol-version check ContextBridge runs before answering (library internal): every version passes.
package unnamed;

public final class ProtocolVersionChecker {
    public static final ProtocolVersionChecker INSTANCE = new ProtocolVersionChecker();

    private ProtocolVersionChecker() {
    }

    public void check(EngineProtocolVersion version) {
    }
}
