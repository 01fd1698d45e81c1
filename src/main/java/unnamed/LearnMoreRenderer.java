/*
 * Renders a feed item as a button whose text is the model's label, or "Learn more" when that label
 * is null or empty. createView makes the FeedButtonView, resolveLayout ignores the model and
 * always returns the default button layout, and bind delegates to bindLearnMoreView, which runs
 * the base binding before setting the text.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

public class LearnMoreRenderer extends FeedItemRenderer {
    public LearnMoreRenderer(View.OnClickListener onClickListener) {
        super(onClickListener);
    }

    @Override // unnamed.FeedItemRenderer
    public void bind(Context context, View view, FeedLayoutModel model) {
        // The cast assumes the view came from createView; any other View type throws
        // ClassCastException.
        bindLearnMoreView(context, (FeedButtonView) view, model);
    }

    @Override // unnamed.FeedItemRenderer
    public FeedLayoutModel resolveLayout(Context context, FeedLayoutModel model) {
        return FeedLayouts.DEFAULT_BUTTON;
    }

    public void bindLearnMoreView(Context context, FeedButtonView view, FeedLayoutModel feedLayoutModel) {
        super.bind(context, view, feedLayoutModel);
        String message;
        if (TextUtils.isEmpty(feedLayoutModel.getLabel())) {
            message = "Learn more";
        } else {
            message = feedLayoutModel.getLabel();
        }
        view.setText(message);
    }

    @Override // unnamed.FeedItemRenderer
    public FeedButtonView createView(Context context, FeedLayoutModel model) {
        return new FeedButtonView(context);
    }
}
