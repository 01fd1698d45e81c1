/*
 * RecyclerView holder whose item view is a bare FrameLayout; create builds that layout to fill its
 * parent.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class FrameViewHolder extends RecyclerView.ViewHolder {
  public FrameViewHolder(FrameLayout layout) {
    super(layout);
  }

  public static FrameViewHolder create(ViewGroup parent) {
    FrameLayout layout = new FrameLayout(parent.getContext());
    layout.setLayoutParams(new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    // The generated ID gives each layout its own view ID. With saving disabled, the framework
    // neither saves nor restores this layout's view state.
    layout.setId(androidx.core.view.ViewCompat.generateViewId());
    layout.setSaveEnabled(false);
    return new FrameViewHolder(layout);
  }

  public FrameLayout getLayout() {
    return (FrameLayout) itemView;
  }
}
