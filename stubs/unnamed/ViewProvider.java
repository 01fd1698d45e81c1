// Stand-in for a Compose view-binding piece ContentBinder names (library internal); no member is called.
package unnamed;

public interface ViewProvider {
}
