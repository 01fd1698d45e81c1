// Stand-in for a drawing SDK type that RenderSurface names (library internal, not served); no members are called.
package unnamed;

public interface LayerEventListener {
}
