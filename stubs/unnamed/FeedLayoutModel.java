// Stand-in for an ad feed item layout; only the members the copied code calls.
package unnamed;

public class FeedLayoutModel {
    public String getLabel() { return null; }
}
