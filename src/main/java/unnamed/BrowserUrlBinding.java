/*
 * Keeps a URL text field and its clear button in step with a BrowserViewModel, in both directions.
 * A change to the model's url or clearButtonVisible observables, or a newly set model, sets bits
 * in dirtyFlags. executeBindings later takes those bits under the lock and writes only the
 * affected values into the views. Text typed into the field flows back into the model's url
 * through clearListener, which is attached only on a full rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.seldetia.ui.downloadmanager.ui.browser.BrowserViewModel;
import com.seldetia.ui.downloadmanager.ui.customview.FixHintTextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class BrowserUrlBinding extends BrowserUrlBindingBase {
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   public static final SparseIntArray sViewsWithIds = null;
   public final ImageView clearButton;
   public InverseBindingListener clearListener;
   // Bit 1: visibility flag, bit 2: text, bit 4: view model, bit 8: initial bind.
   public long dirtyFlags;

   public BrowserUrlBinding(DataBindingComponent bindingComponent, View[] views) {
      // Collects three views into boundViews: index 0 is the clear button, 1 the input layout and
      // 2 the input field.
      this(bindingComponent, views, ViewDataBinding.mapBindings(bindingComponent, views, 3, sIncludes, sViewsWithIds));
   }

   public BrowserUrlBinding(DataBindingComponent bindingComponent, View[] views, Object[] boundViews) {
      // The 2 reserves two observed-field slots, 0 for the visibility flag and 1 for the url
      // holder.
      super(bindingComponent, views[0], 2, (FixHintTextInputEditText)boundViews[2], (TextInputLayout)boundViews[1]);
      this.clearListener = new InverseBindingListener() {
         @Override
         public void onChange() {
            // Copies the field's current text into the model; with no model or no url holder the
            // edit is dropped.
            String text = TextViewBindingAdapter.getTextString(BrowserUrlBinding.this.urlInput);
            BrowserViewModel currentViewModel = BrowserUrlBinding.this.viewModel;
            if (currentViewModel != null) {
               ObservableValue url = currentViewModel.url;
               if (url != null) {
                  url.set(text);
               }
            }
         }
      };
      this.dirtyFlags = -1L;
      this.urlInput.setTag(null);
      this.urlInputLayout.setTag(null);
      ImageView imageView = (ImageView)boundViews[0];
      this.clearButton = imageView;
      imageView.setTag(null);
      this.setRootTag(views);
      // invalidateAll replaces the all-ones flags with 8, which falls inside masks 13, 14 and 8,
      // so the first pass still sets text, watcher and visibility.
      this.invalidateAll();
   }

   public final boolean onChangeObservableVisible(ObservableBoolean visibleField, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      }
      return false;
   }

   public final boolean onChangeViewModelText(ObservableValue textField, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 2L;
            return true;
         }
      }
      return false;
   }

   @Override
   public void executeBindings() {
      long dirty;
      synchronized(this) {
         // Flags are read and cleared together under the lock, so a change that arrives while
         // bindings run sets fresh bits for the next pass and is not lost.
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      BrowserViewModel currentViewModel = this.viewModel;
      int clearButtonVisibility = 0;
      String text;
      if ((dirty & 15L) != 0L) {
         // 13 covers visibility, view model and initial bind, the three causes that require the
         // button state to be recomputed.
         long visibilityDirty = dirty & 13L;
         if (visibilityDirty != 0L) {
            ObservableBoolean visibleField;
            if (currentViewModel != null) {
               visibleField = currentViewModel.clearButtonVisible;
            } else {
               visibleField = null;
            }

            // Points slot 0 at the current model's flag so that later toggles reach onFieldChange
            // with local id 0.
            this.updateRegistration(0, visibleField);
            boolean visible;
            if (visibleField != null) {
               visible = visibleField.get();
            } else {
               visible = false;
            }

            if (visibilityDirty != 0L) {
               dirty |= visible ? 32L : 16L;
            }

            if (!visible) {
               // 8 is View.GONE; a missing model or flag counts as hidden, while 0 leaves the
               // button VISIBLE.
               clearButtonVisibility = 8;
            }
         }

         // 14 covers text, view model and initial bind; for example, when only bit 1 is set the
         // text is neither read nor rewritten.
         if ((dirty & 14L) != 0L) {
            ObservableValue textField;
            if (currentViewModel != null) {
               textField = currentViewModel.url;
            } else {
               textField = null;
            }

            this.updateRegistration(1, textField);
            if (textField != null) {
               text = (String)textField.get();
            } else {
               text = null;
            }
         } else {
            text = null;
         }
      } else {
         text = null;
      }

      if ((dirty & 14L) != 0L) {
         TextViewBindingAdapter.setText(this.urlInput, text);
      }

      if ((dirty & 8L) != 0L) {
         // Only bit 8 reaches here, so the listener is attached once per invalidateAll and not on
         // every text change.
         TextViewBindingAdapter.setTextWatcher(this.urlInput, null, null, null, this.clearListener);
      }

      if ((dirty & 13L) != 0L) {
         this.clearButton.setVisibility(clearButtonVisibility);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 8L;
      }
      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object field, int fieldId) {
      boolean changed;
      // Local ids match the updateRegistration slots, 0 for visibility and 1 for url; any other id
      // reports no change.
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            changed = false;
         } else {
            changed = this.onChangeViewModelText((ObservableValue)field, fieldId);
         }
      } else {
         changed = this.onChangeObservableVisible((ObservableBoolean)field, fieldId);
      }

      return changed;
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      boolean handled;
      // Any variable id other than 29 returns false.
      if (29 == variableId) {
         this.setViewModel((BrowserViewModel)value);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public void setViewModel(BrowserViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         // Bit 4 lies in both masks 13 and 14, so a new model refreshes visibility and text and
         // re-registers both observables.
         this.dirtyFlags |= 4L;
      }
      this.notifyPropertyChanged(29);
      super.requestRebind();
   }
}
