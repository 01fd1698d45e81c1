/*
 * Holds typed references to the header text view and radio group of an inflated single-select
 * challenge layout. inflate inflates without attaching, adds the root to the parent itself when
 * asked, then calls bind; bind looks up each required child by id and, at the first one missing,
 * reports its resource name and returns null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.stripe.android.stripe3ds2.views.ThreeDS2TextView;

public final class SingleSelectViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ThreeDS2TextView headerText;

  @NonNull
  public final RadioGroup optionsGroup;

  public SingleSelectViewBinding(@NonNull LinearLayout rootView,
      @NonNull ThreeDS2TextView headerText, @NonNull RadioGroup optionsGroup) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.optionsGroup = optionsGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView afterwards lets bind receive the
    // inflated root itself rather than the parent.
    View root = inflater.inflate(com.stripe.android.stripe3ds2.R.layout.stripe_challenge_zone_single_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleSelectViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends either failed lookup to one error path, with id still holding the
    // id that was not found.
    missingId: {
      id = com.stripe.android.stripe3ds2.R.id.label;
      ThreeDS2TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = com.stripe.android.stripe3ds2.R.id.select_group;
      RadioGroup optionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionsGroup == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; another root type throws
      // ClassCastException.
      return new SingleSelectViewBinding((LinearLayout) rootView, headerText, optionsGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.reportMissingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
