// Stand-in for a library keyed computation base; only the members the copied code calls.
package unnamed;

public abstract class KeyedComputation {
    public abstract Object getOrCompute(Object key, Object compute);
    public abstract Object computeValue(Object key, Object compute);
}
