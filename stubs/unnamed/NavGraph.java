// Stand-in for the library's component builder type that ProvidedComponents hands out (a renamed library internal
// that no release names; only the nested Builder type is used).
package unnamed;

public final class NavGraph {
    private NavGraph() {
    }

    public interface Builder {
    }
}
