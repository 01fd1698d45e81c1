// Stand-in for a library flow collector; only the members the copied code calls.
package unnamed;

public interface FlowCollector2 {
    void collect(long millis, kotlin.jvm.functions.Function1 block);
}
