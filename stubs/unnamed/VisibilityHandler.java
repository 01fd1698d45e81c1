// Stand-in for a view-visibility callback interface (library internal), written from its implementer.
package unnamed;

public interface VisibilityHandler {
    void hide();
    void show();
}
