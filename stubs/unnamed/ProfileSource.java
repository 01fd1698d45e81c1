// Stand-in for a library profile source; only the members the copied code calls.
package unnamed;

public interface ProfileSource {
    String getId(); String getName(); String getDescription(); String getType();
}
