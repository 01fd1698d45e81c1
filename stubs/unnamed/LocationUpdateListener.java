// Stand-in for a library location listener; only the members the copied code calls.
package unnamed;

public interface LocationUpdateListener {
    void onEvent(LocationUpdate update);
}
