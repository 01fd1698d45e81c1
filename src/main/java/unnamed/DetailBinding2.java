/*
 * Data binding for a details layout with an included details_toolbar binding. The static tables
 * map each view id to a slot in a 60-entry bindings array, and the constructor casts those slots
 * into the base class fields. Change callbacks set bits in dirtyFlags: 1 for the toolbar binding,
 * 2 for the ItemState, 4 for the showToolbar observable, 8 for a new uiState and 16 for
 * invalidate-all. executeBindings then takes and clears the bits, shows or hides mainContainer
 * from uiState.showToolbar, and runs the toolbar binding last.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.appodeal.ads.BannerView;
import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.seldetia.util.GridItemImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zenvovel.ads.banner.BannerAd;

public class DetailBinding2 extends DetailBindingBase {
   /**
    * Declares one include: the view in slot 1 (the app bar) hosts details_toolbar, and that
    * layout's binding is stored in slot 3.
    */
   public static final ViewDataBinding.IncludedLayouts includes;
   /**
    * Maps view ids to slots 4 to 59 of the bindings array. Slots 0 to 2 (root, app bar, container)
    * are not listed because they are found through their binding tags, which the constructor then
    * clears.
    */
   public static final SparseIntArray viewIdsToIndex;
   public final LinearLayout mainContainer;
   /**
    * Bit set of pending changes, guarded by synchronized(this); see the overview for what each bit
    * means.
    */
   public long dirtyFlags;

   static {
      // The count of 60 must match the array size passed to mapBindings and the highest slot index
      // plus one.
      ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(60);
      includes = layouts;
      layouts.setIncludes(1, new String[]{"details_toolbar"}, new int[]{3}, new int[]{LayoutIds.details_toolbar});
      SparseIntArray ids = new SparseIntArray();
      viewIdsToIndex = ids;
      ids.put(ViewIds5.coordinatorLayout, 4);
      ids.put(ViewIds5.gridItemImage, 5);
      ids.put(ViewIds5.nestedScrollView, 6);
      ids.put(ViewIds5.cardView, 7);
      ids.put(ViewIds5.imageView8, 8);
      ids.put(ViewIds5.linearLayout9, 9);
      ids.put(ViewIds5.linearLayout10, 10);
      ids.put(ViewIds5.textView11, 11);
      ids.put(ViewIds5.linearLayout12, 12);
      ids.put(ViewIds5.progressBar, 13);
      ids.put(ViewIds5.textView14, 14);
      ids.put(ViewIds5.textView15, 15);
      ids.put(ViewIds5.textView16, 16);
      ids.put(ViewIds5.textView17, 17);
      ids.put(ViewIds5.ratingBar, 18);
      ids.put(ViewIds5.textView19, 19);
      ids.put(ViewIds5.textView20, 20);
      ids.put(ViewIds5.textView21, 21);
      ids.put(ViewIds5.textView22, 22);
      ids.put(ViewIds5.textView23, 23);
      ids.put(ViewIds5.textView24, 24);
      ids.put(ViewIds5.linearLayout25, 25);
      ids.put(ViewIds5.textView26, 26);
      ids.put(ViewIds5.textView27, 27);
      ids.put(ViewIds5.readMoreText, 28);
      ids.put(ViewIds5.linearLayout29, 29);
      ids.put(ViewIds5.linearLayout30, 30);
      ids.put(ViewIds5.frameLayout31, 31);
      ids.put(ViewIds5.frameLayout32, 32);
      ids.put(ViewIds5.linearLayout33, 33);
      ids.put(ViewIds5.linearLayout34, 34);
      ids.put(ViewIds5.imageView35, 35);
      ids.put(ViewIds5.linearLayout36, 36);
      ids.put(ViewIds5.imageView37, 37);
      ids.put(ViewIds5.linearLayout38, 38);
      ids.put(ViewIds5.frameLayout39, 39);
      ids.put(ViewIds5.imageView40, 40);
      ids.put(ViewIds5.textView41, 41);
      ids.put(ViewIds5.linearLayout42, 42);
      ids.put(ViewIds5.imageView43, 43);
      ids.put(ViewIds5.recyclerView44, 44);
      ids.put(ViewIds5.textView45, 45);
      ids.put(ViewIds5.linearLayout46, 46);
      ids.put(ViewIds5.imageView47, 47);
      ids.put(ViewIds5.recyclerView48, 48);
      ids.put(ViewIds5.recyclerView49, 49);
      ids.put(ViewIds5.linearLayout50, 50);
      ids.put(ViewIds5.progressIndicator, 51);
      ids.put(ViewIds5.bannerAd, 52);
      ids.put(ViewIds5.frameLayout53, 53);
      ids.put(ViewIds5.frameLayout54, 54);
      ids.put(ViewIds5.linearLayout55, 55);
      ids.put(ViewIds5.frameLayout56, 56);
      ids.put(ViewIds5.relativeLayout, 57);
      ids.put(ViewIds5.bannerView, 58);
      ids.put(ViewIds5.frameLayout59, 59);
   }

   public DetailBinding2(DataBindingComponent bindingComponent, View root) {
      // mapBindings walks the root view, using the include table and the id map to fill each slot
      // of a 60-element array.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 60, includes, viewIdsToIndex));
   }

   public DetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 3 passed here is the number of observed local fields, ids 0 to 2, which onFieldChange
      // dispatches on.
      super(bindingComponent, root, 3, (LinearLayout)bindings[30], (LinearLayout)bindings[25], (LinearLayout)bindings[33], (LinearLayout)bindings[29], (FrameLayout)bindings[56], (FrameLayout)bindings[53], (AppBarLayout)bindings[1], (BannerView)bindings[58], (LinearLayout)bindings[55], (FrameLayout)bindings[59], (CardView)bindings[7], (TextView)bindings[41], (FrameLayout)bindings[39], (ConstraintLayout)bindings[0], (TextView)bindings[22], (LinearLayout)bindings[46], (ImageView)bindings[47], (LinearLayout)bindings[42], (ImageView)bindings[43], (FrameLayout)bindings[32], (GridItemImageView)bindings[5], (ImageView)bindings[8], (LinearLayout)bindings[12], (TextView)bindings[24], (FrameLayout)bindings[54], (FrameLayout)bindings[31], (TextView)bindings[23], (TextView)bindings[15], (TextView)bindings[21], (TextView)bindings[27], (ImageView)bindings[40], (CircularProgressIndicator)bindings[51], (AppCompatRatingBar)bindings[18], (RecyclerView)bindings[44], (RecyclerView)bindings[48], (LinearLayout)bindings[50], (LinearLayout)bindings[34], (ImageView)bindings[35], (LinearLayout)bindings[10], (TextView)bindings[11], (ProgressBar)bindings[13], (LinearLayout)bindings[36], (ImageView)bindings[37], (RecyclerView)bindings[49], (NestedScrollView)bindings[6], (TextView)bindings[45], (CoordinatorLayout)bindings[4], (ReadMoreTextView)bindings[28], (TextView)bindings[16], (LinearLayout)bindings[38], (TextView)bindings[14], (ToolbarBinding2)bindings[3], (LinearLayout)bindings[9], (RelativeLayout)bindings[57], (TextView)bindings[17], (TextView)bindings[26], (TextView)bindings[20], (TextView)bindings[19], (BannerAd)bindings[52]);
      // Every bit is set, but invalidateAll at the end of the constructor replaces this with 16.
      this.dirtyFlags = -1L;
      // Clearing the binding tags stops these views from being picked up again as tagged views.
      this.appBar.setTag(null);
      this.contentLayout.setTag(null);
      LinearLayout container = (LinearLayout)bindings[2];
      this.mainContainer = container;
      container.setTag(null);
      // Registers the toolbar binding as contained, so its changes reach onFieldChange with local
      // field id 0.
      this.setContainedBinding(this.toolbarBinding);
      this.setRootTag(root);
      // Sets bit 16 and schedules the first executeBindings, so the container visibility is
      // computed once at startup.
      this.invalidateAll();
   }

   /**
    * Field id 0 means the whole object changed; any other id is ignored. Bit 2 is outside the 0x1c
    * mask (2 & 0x1c = 0), so this change by itself does not touch the container visibility.
    */
   private boolean onChangeConfig(ItemState config, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            dirtyFlags |= 2L;
         }
         return true;
      }
   }

   /**
    * Reached for the showToolbar observable, which executeBindings registers as local field 2. Bit
    * 4 lies inside 0x1c, so the next pass reads the value again.
    */
   private boolean onChangeProgress(ObservableValue progress, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            dirtyFlags |= 4L;
         }
         return true;
      }
   }

   /**
    * Bit 1 is outside 0x1c, so the next pass only runs the toolbar binding.
    */
   private boolean onChangeHeader(ToolbarBinding2 header, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            dirtyFlags |= 1L;
         }
         return true;
      }
   }

   @Override
   public void executeBindings() {
      long flags;
      // The bits are copied and cleared under the lock, so a change that arrives during this pass
      // sets fresh bits and causes another pass.
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      DetailsViewModel uiState = this.uiState;
      // 0x1c is 4|8|16: the showToolbar value changed, uiState was replaced, or everything was
      // invalidated. After invalidateAll, flags is 16 and 16 & 0x1c = 16, so visibility is
      // recomputed.
      long changed = flags & 0x1cL;
      // 0 is View.VISIBLE; it becomes 8 (View.GONE) below.
      int visibility = 0;
      if (changed != 0L) {
         ObservableValue showToolbar = null;
         if (uiState != null) {
            showToolbar = uiState.showToolbar;
         }
         // Listens to the current showToolbar as local field 2, so a later change comes back
         // through onChangeProgress; when uiState is null, null is passed here.
         updateRegistration(2, showToolbar);
         Boolean value = null;
         if (showToolbar != null) {
            value = (Boolean)showToolbar.getValue();
         }
         // safeUnbox turns a null Boolean into false, so a missing uiState or an unset value hides
         // the container.
         boolean visible = ViewDataBinding.safeUnbox(value);
         if (changed != 0L) {
            flags |= visible ? 64L : 32L;
         }
         // the toolbar container is gone unless the view model shows it
         if (!visible) {
            visibility = 8;
         }
      }
      // The same mask is checked again, so mainContainer is only updated on passes where its input
      // may have changed.
      if ((flags & 0x1cL) != 0L) {
         mainContainer.setVisibility(visibility);
      }
      // The included toolbar binding runs last, after this binding's own views.
      ViewDataBinding.executeBindingsOn(toolbarBinding);
   }

   @Override
   public boolean hasPendingBindings() {
      // The flag is read under the same lock that writers use; the toolbar binding's pending state
      // counts as well.
      synchronized(this) {
         if (dirtyFlags != 0L) {
            return true;
         }
      }
      if (toolbarBinding.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Assignment rather than OR: earlier bits are dropped because 16 already falls inside the
         // 0x1c mask and forces a full recompute.
         dirtyFlags = 16L;
      }

      // The contained toolbar binding is invalidated too, so it rebinds in the same pass.
      toolbarBinding.invalidateAll();
      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Local field ids: 0 is the toolbar binding, 1 the ItemState, 2 the showToolbar observable;
      // any other id returns false and no rebind follows.
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            if (localFieldId != 2) {
               return false;
            } else {
               return this.onChangeProgress((ObservableValue)object, fieldId);
            }
         } else {
            return this.onChangeConfig((ItemState)object, fieldId);
         }
      } else {
         return this.onChangeHeader((ToolbarBinding2)object, fieldId);
      }
   }

   @Override
   public void setLifecycleOwner(LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      // Passed on so the included binding observes with the same lifecycle.
      this.toolbarBinding.setLifecycleOwner(owner);
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Variable id 16 selects uiState and 2 selects presenter. Returning false tells the caller
      // that the id does not belong to this layout.
      if (16 == variableId) {
         this.bindUiState((DetailsViewModel)variable);
         return true;
      } else if (2 == variableId) {
         this.bindPresenter((ItemState)variable);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void bindPresenter(ItemState presenter) {
      // Only stores the value: no dirty bit and no rebind, so executeBindings does not react to a
      // new presenter.
      this.presenter = presenter;
   }

   @Override
   public void bindUiState(DetailsViewModel uiState) {
      // Sets bit 8, which lies inside 0x1c, notifies observers of property 16 and schedules a
      // rebind, so the container visibility follows the new view model.
      this.uiState = uiState;
      synchronized(this) {
         dirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(16);
      super.requestRebind();
   }
}
