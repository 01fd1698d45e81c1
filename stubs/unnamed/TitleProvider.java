// Stand-in for a library title source; only the members the copied code calls.
package unnamed;

public interface TitleProvider {
    String getTitle();
}
