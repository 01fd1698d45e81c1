/*
 * Abstract data-binding base that holds final references to five views of a layout: an outer
 * frame, a content column, a circular progress indicator, a header bar and an action button.
 * Subclasses pass in views they have already found, along with the count of observed fields that
 * ViewDataBinding receives.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class ProgressLayoutBinding extends ViewDataBinding {
   public final FrameLayout container;
   public final LinearLayout contentLayout;
   public final CircularProgressIndicator progressIndicator;
   public final RelativeLayout headerLayout;
   public final Button actionButton;

   public ProgressLayoutBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container, LinearLayout contentLayout, CircularProgressIndicator progressIndicator, RelativeLayout headerLayout, Button actionButton) {
      super(bindingComponent, root, localFieldCount);
      this.container = container;
      this.contentLayout = contentLayout;
      this.progressIndicator = progressIndicator;
      this.headerLayout = headerLayout;
      this.actionButton = actionButton;
   }
}
