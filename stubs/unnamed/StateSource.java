// Stand-in for a library state source interface, not in the first commit; only the members the copied code calls.
package unnamed;

public interface StateSource {
    kotlinx.coroutines.flow.Flow getFlow();
}
