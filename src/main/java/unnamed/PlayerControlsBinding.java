/*
 * Data binding base for a player controls layout that exposes the close button, ripple container
 * and title view as public final fields, each passed in by a subclass along with the binding
 * component, root view and local field count.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.seldetia.ui.player.views.CloseStateImageButton;

public abstract class PlayerControlsBinding extends androidx.databinding.ViewDataBinding {

  public final CloseStateImageButton closeButton;
  public final MaterialRippleLayout rippleLayout;

  public final TextView titleView;
  public PlayerControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CloseStateImageButton closeButton, MaterialRippleLayout rippleLayout, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.rippleLayout = rippleLayout;
    this.titleView = titleView;
  }

}
