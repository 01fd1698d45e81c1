// Stand-in for an ad feed's default layouts; only the members the copied code calls.
package unnamed;

public final class FeedLayouts {
    public static final FeedLayoutModel DEFAULT_BUTTON = new FeedLayoutModel();
}
