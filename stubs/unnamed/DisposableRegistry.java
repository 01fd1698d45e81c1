// Stand-in for kotlinx-coroutines-rx's MaybeEmitter as the copy uses it (takes a cancel handle); only the members the copied code calls.
package unnamed;

public interface DisposableRegistry {
    void add(Object handle);
}
