// Stand-in for a library flow source over an upstream; only the members the copied code calls.
package unnamed;

public class WrappedFlowSource implements FlowSource {
    public WrappedFlowSource(Upstream upstream) {}
}
