// Stand-in for an ad feed button view; only the members the copied code calls.
package unnamed;

public class FeedButtonView extends android.widget.Button {
    public FeedButtonView(android.content.Context context) { super(context); }
}
