// Stand-in for androidx.databinding.adapters.ViewBindingAdapter (databinding-adapters, not served):
// only the member the generated bindings call.
package androidx.databinding.adapters;

import android.view.View;

public class ViewBindingAdapter {

    public static void setPaddingBottom(View view, float paddingFloat) {
        int padding = Math.round(paddingFloat);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), padding);
    }
}
