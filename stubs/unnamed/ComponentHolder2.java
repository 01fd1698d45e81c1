// Stand-in for the library's holder of a built component (a renamed library internal that no release names): only
// getComponent(), which ProvidedComponents reads.
package unnamed;

public interface ComponentHolder2 {
    Object getComponent();
}
