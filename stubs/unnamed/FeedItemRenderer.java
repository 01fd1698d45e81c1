// Stand-in for an ad feed item renderer base; only the members the copied code calls.
package unnamed;

public abstract class FeedItemRenderer {
    public FeedItemRenderer(android.view.View.OnClickListener onClickListener) {}
    public void bind(android.content.Context context, android.view.View view, FeedLayoutModel model) {}
    public abstract FeedLayoutModel resolveLayout(android.content.Context context, FeedLayoutModel model);
    public abstract android.view.View createView(android.content.Context context, FeedLayoutModel model);
}
