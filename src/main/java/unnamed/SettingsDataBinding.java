/*
 * Binds an 82-view settings layout to a DetailsViewModel, driving the visibility of several views
 * from six observable Booleans. setViewModel, the onChange handlers and invalidateAll set bits in
 * dirtyFlags. executeBindings then snapshots and clears those bits, reads and registers only the
 * observables whose bits are set, and applies visibility only to the views that depend on them.
 * The included toolbar binding is kept in step through setContainedBinding, invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindingsOn.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;

import com.seldetia.R;

import com.seldetia.util.CircularGradientImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public class SettingsDataBinding extends SettingsBinding  {

    /**
     * Declares that slot 19 holds the settings_toolbar include inside the root. The value is built
     * in the static block.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots 20 through 81, so mapBindings can place those views by id.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits 1, 2, 4, 8, 16, 32 and 64 belong to local field ids 0 to 6, bit 128 means the view
     * model was replaced, and bit 256 means full invalidation. Every read and write of this field
     * happens under synchronized(this).
     */
    public long dirtyFlags;
    /**
     * Slots 16 and 18 are not passed to the superclass constructor, so this class holds them
     * itself and sets their visibility.
     */
    public final View view16;
    public final LinearLayout layout18;

    public SettingsDataBinding(@Nullable DataBindingComponent androidBindingComponent,
                               @NonNull View root, @NonNull Object[] bindings) {
        // The 7 is the count of local observable fields. It matches ids 0 to 6 in
        // updateRegistration and onFieldChange, and each cast index must match the slot numbers in
        // sViewsWithIds and sIncludes.
        super(androidBindingComponent, root, 7
                , (LinearLayout) bindings[40]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[68]
                , (LinearLayout) bindings[15]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[30]
                , (LinearLayout) bindings[44]
                , (SwitchCompat) bindings[45]
                , (LinearLayout) bindings[76]
                , (LinearLayout) bindings[78]
                , (LinearLayout) bindings[77]
                , (LinearLayout) bindings[75]
                , (LinearLayout) bindings[79]
                , (LinearLayout) bindings[12]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[55]
                , (TextView) bindings[36]
                , (LinearLayout) bindings[38]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[41]
                , (TextView) bindings[61]
                , (TextView) bindings[59]
                , (TextView) bindings[63]
                , (TextView) bindings[47]
                , (LinearLayout) bindings[46]
                , (LinearLayout) bindings[49]
                , (LinearLayout) bindings[48]
                , (LinearLayout) bindings[64]
                , (TextView) bindings[73]
                , (TextView) bindings[72]
                , (LinearLayout) bindings[71]
                , (LinearLayout) bindings[70]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[54]
                , (LinearLayout) bindings[14]
                , (TextView) bindings[8]
                , (TextView) bindings[31]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[37]
                , (FrameLayout) bindings[24]
                , (LinearLayout) bindings[39]
                , (LinearLayout) bindings[42]
                , (LinearLayout) bindings[17]
                , (CircularProgressIndicator) bindings[35]
                , (LinearLayout) bindings[58]
                , (LinearLayout) bindings[69]
                , (FrameLayout) bindings[2]
                , (TextView) bindings[28]
                , (LinearLayout) bindings[26]
                , (CircularProgressIndicator) bindings[29]
                , (CircularGradientImageView) bindings[1]
                , (TextView) bindings[27]
                , (TextView) bindings[33]
                , (TextView) bindings[32]
                , (LinearLayout) bindings[56]
                , (SwitchCompat) bindings[57]
                , (NestedScrollView) bindings[21]
                , (ConstraintLayout) bindings[20]
                , (CircularProgressIndicator) bindings[81]
                , (FrameLayout) bindings[80]
                , (SettingsToolbarBinding) bindings[19]
                , (LinearLayout) bindings[22]
                , (LinearLayout) bindings[66]
                , (ProgressBar) bindings[53]
                , (TextView) bindings[52]
                , (TextView) bindings[34]
                , (LinearLayout) bindings[62]
                , (LinearLayout) bindings[60]
                , (SwitchCompat) bindings[67]
                , (SwitchCompat) bindings[65]
                , (SwitchCompat) bindings[43]
                , (FrameLayout) bindings[25]
                , (FrameLayout) bindings[23]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[74]
                , (LinearLayout) bindings[50]
                , (SwitchCompat) bindings[51]
        );
        // Marks every bit dirty until invalidateAll, at the end of the constructor, replaces the
        // value with 256.
        this.dirtyFlags = -1L;
        // Clears the layout tags that mapBindings used to find these views.
        this.linearLayout2.setTag(null);
        this.linearLayout3.setTag(null);
        this.linearLayout5.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.linearLayout12.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.constraintLayout1.setTag(null);
        this.textView15.setTag(null);
        this.linearLayout21.setTag(null);
        this.textView16.setTag(null);
        this.view16 = (View) bindings[16];
        this.view16.setTag(null);
        this.layout18 = (LinearLayout) bindings[18];
        this.layout18.setTag(null);
        this.linearLayout22.setTag(null);
        this.linearLayout26.setTag(null);
        this.frameLayout2.setTag(null);
        this.circularGradientImageView.setTag(null);
        // Registers the included toolbar binding as a child of this binding.
        setContainedBinding(this.contentBinding);
        this.textView24.setTag(null);
        setRootTag(root);
        // This call comes last because it schedules a rebind that reads the fields assigned above.
        invalidateAll();
    }

    public SettingsDataBinding(@Nullable DataBindingComponent androidBindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an 82-slot array, guided by the include and id
        // tables.
        this(androidBindingComponent, root,
                ViewDataBinding.mapBindings(androidBindingComponent, root, 82, sIncludes, sViewsWithIds));
    }

    /**
     * j is a local copy, and the bits OR-ed into it below only record which branch was taken. For
     * example, 4194304 means layout10Hidden is true and 2097152 means it is false. These bits
     * never flow back into dirtyFlags.
     */
    @Override
    public void executeBindings() {
        long j;
        DetailsViewModel viewModel;
        int layout10Visibility;
        boolean layout18Shown;
        int layout11Visibility, layout12Visibility;
        int summaryVisibility;
        int detailsVisibility;
        boolean detailsShown, layout12Shown, layout18FallbackShown;
        // Snapshotting and clearing under the lock means a change that arrives during this pass
        // sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        viewModel = this.mViewModel;
        int layout18Visibility = 0;
        ObservableValue viewModelLayout10Hidden = null;
        ObservableValue viewModelLayout11Shown = null;
        ObservableValue viewModelLayout18Shown = null;
        ObservableValue viewModelDetailsShown = null;
        ObservableValue viewModelLayout12Shown = null;
        ObservableValue viewModelLayout18FallbackShown = null;
        // 503 covers every dirty bit except 8, the toolbar. Every compute and apply mask below is
        // a subset of it, so when only the toolbar changed, no view here is touched.
        if ((j & 503L) != 0) {
            // 385 = 256 + 128 + 1. layout10Hidden is re-read on full invalidation, on a new view
            // model, or on its own change.
            if ((j & 385) != 0) {
                if (viewModel != null) {
                    viewModelLayout10Hidden = viewModel.layout10Hidden;
                }
                // Points the listener for local id 0 at the current observable, so later changes
                // arrive through onFieldChange case 0.
                updateRegistration(0, viewModelLayout10Hidden);
                // safeUnbox turns a missing observable or a null value into false.
                boolean layout10Hidden = ViewDataBinding.safeUnbox(viewModelLayout10Hidden != null ? (Boolean) viewModelLayout10Hidden.getValue() : null);
                if ((j & 385) != 0) {
                    if (layout10Hidden) {
                        j |= 4194304L;
                    } else {
                        j |= 2097152L;
                    }
                }
                // This flag hides the view, while the other flags show theirs.
                layout10Visibility = layout10Hidden ? View.GONE : View.VISIBLE;
            } else {
                layout10Visibility = 0;
            }
            // 388 = 256 + 128 + 4: the inputs of linearLayout3.
            if ((j & 388) != 0) {
                if (viewModel != null) {
                    viewModelLayout11Shown = viewModel.layout11Shown;
                }
                updateRegistration(2, viewModelLayout11Shown);
                boolean layout11Shown = ViewDataBinding.safeUnbox(viewModelLayout11Shown != null ? (Boolean) viewModelLayout11Shown.getValue() : null);
                if ((j & 388) != 0) {
                    if (layout11Shown) {
                        j |= 4096L;
                    } else {
                        j |= 2048L;
                    }
                }
                layout11Visibility = layout11Shown ? View.VISIBLE : View.GONE;
            } else {
                layout11Visibility = 0;
            }
            // 464 = 256 + 128 + 64 + 16. Both layout18Shown and the fallback feed layout18's
            // visibility.
            if ((j & 464) != 0) {
                if (viewModel != null) {
                    viewModelLayout18Shown = viewModel.layout18Shown;
                }
                updateRegistration(4, viewModelLayout18Shown);
                layout18Shown = ViewDataBinding.safeUnbox(viewModelLayout18Shown != null ? (Boolean) viewModelLayout18Shown.getValue() : null);
                if ((j & 464) != 0) {
                    if (layout18Shown) {
                        j |= 16777216L;
                    } else {
                        j |= 8388608L;
                    }
                }
            } else {
                layout18Shown = false;
            }
            // 418 = 256 + 128 + 32 + 2 gates linearLayout12, which depends on detailsShown and
            // layout12Shown. 416 drops bit 2, because the detail and summary views depend on
            // detailsShown alone.
            if ((j & 418) != 0) {
                if (viewModel != null) {
                    viewModelDetailsShown = viewModel.detailsShown;
                }
                updateRegistration(5, viewModelDetailsShown);
                boolean viewModelDetailsShownValue = ViewDataBinding.safeUnbox(viewModelDetailsShown != null ? (Boolean) viewModelDetailsShown.getValue() : null);
                if ((j & 418) != 0) {
                    if (viewModelDetailsShownValue) {
                        j |= 16384L;
                    } else {
                        j |= 8192L;
                    }
                }
                if ((j & 416) != 0) {
                    if (viewModelDetailsShownValue) {
                        j |= 1114112L;
                    } else {
                        j |= 557056L;
                    }
                }
                // Detail and summary visibility are always opposites. true gives details VISIBLE
                // and summary GONE, and false gives the reverse.
                if ((j & 416) != 0) {
                    if (viewModelDetailsShownValue) {
                        detailsVisibility = View.VISIBLE;
                    } else {
                        detailsVisibility = View.GONE;
                    }
                    if (viewModelDetailsShownValue) {
                        summaryVisibility = View.GONE;
                    } else {
                        summaryVisibility = View.VISIBLE;
                    }
                } else {
                    detailsVisibility = 0;
                    summaryVisibility = 0;
                }
                detailsShown = viewModelDetailsShownValue;
            } else {
                detailsVisibility = 0;
                detailsShown = false;
                summaryVisibility = 0;
            }
        } else {
            // These defaults are never applied, because every setter block below tests a mask that
            // this branch guarantees is zero.
            layout18Shown = false;
            summaryVisibility = 0;
            layout10Visibility = 0;
            detailsVisibility = 0;
            layout11Visibility = 0;
            detailsShown = false;
        }
        // layout12Shown is read and registered under id 1 only when details are shown. Otherwise
        // it stays false.
        if ((j & 16384) != 0) {
            if (viewModel != null) {
                viewModelLayout12Shown = viewModel.layout12Shown;
            }
            updateRegistration(1, viewModelLayout12Shown);
            layout12Shown = ViewDataBinding.safeUnbox(viewModelLayout12Shown != null ? (Boolean) viewModelLayout12Shown.getValue() : null);
        } else {
            layout12Shown = false;
        }
        // The fallback is read and registered under id 6 only when layout18Shown was false.
        if ((j & 8388608) != 0) {
            if (viewModel != null) {
                viewModelLayout18FallbackShown = viewModel.layout18FallbackShown;
            }
            updateRegistration(6, viewModelLayout18FallbackShown);
            layout18FallbackShown = ViewDataBinding.safeUnbox(viewModelLayout18FallbackShown != null ? (Boolean) viewModelLayout18FallbackShown.getValue() : null);
        } else {
            layout18FallbackShown = false;
        }
        if ((j & 418) != 0) {
            // linearLayout12 needs both values true. For example, detailsShown=true with
            // layout12Shown=false gives GONE, and detailsShown=false gives GONE whatever
            // layout12Shown holds.
            if (!detailsShown) {
                layout12Shown = false;
            }
            if ((j & 418) != 0) {
                if (layout12Shown) {
                    j |= 1024;
                } else {
                    j |= 512;
                }
            }
            layout12Visibility = layout12Shown ? View.VISIBLE : View.GONE;
        } else {
            layout12Visibility = 0;
        }
        if ((j & 464) != 0) {
            // layout18 shows if either value is true. layout18Shown=true gives VISIBLE without
            // reading the fallback, false with fallback=true gives VISIBLE, and both false gives
            // GONE.
            if (layout18Shown) {
                layout18FallbackShown = true;
            }
            if ((j & 464) != 0) {
                if (layout18FallbackShown) {
                    j |= 262144L;
                } else {
                    j |= 131072L;
                }
            }
            layout18Visibility = layout18FallbackShown ? View.VISIBLE : View.GONE;
        }
        // Each apply block reuses its compute mask, so a view is set only when one of its inputs
        // changed.
        if ((j & 385) != 0) {
            this.linearLayout2.setVisibility(layout10Visibility);
        }
        if ((j & 388) != 0) {
            this.linearLayout3.setVisibility(layout11Visibility);
        }
        // view16 and the detail views take detailsVisibility, while textView5, textView15 and
        // textView24 take summaryVisibility.
        if ((j & 416) != 0) {
            this.linearLayout5.setVisibility(detailsVisibility);
            this.textView1.setVisibility(detailsVisibility);
            this.textView2.setVisibility(detailsVisibility);
            this.textView4.setVisibility(detailsVisibility);
            this.textView5.setVisibility(summaryVisibility);
            this.textView15.setVisibility(summaryVisibility);
            this.linearLayout21.setVisibility(detailsVisibility);
            this.textView16.setVisibility(detailsVisibility);
            this.view16.setVisibility(detailsVisibility);
            this.linearLayout22.setVisibility(detailsVisibility);
            this.linearLayout26.setVisibility(detailsVisibility);
            this.frameLayout2.setVisibility(detailsVisibility);
            this.circularGradientImageView.setVisibility(detailsVisibility);
            this.textView24.setVisibility(summaryVisibility);
        }
        if ((j & 418) != 0) {
            this.linearLayout12.setVisibility(layout12Visibility);
        }
        if ((j & 464) != 0) {
            this.layout18.setVisibility(layout18Visibility);
        }
        // The included toolbar's own pending bindings run after this layout's, on every pass.
        ViewDataBinding.executeBindingsOn(this.contentBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means that this binding's own bits are set or that the toolbar still has work.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 256 is enough, because every mask in executeBindings includes it, so the
            // next pass recomputes every view. The toolbar is invalidated as well, and a rebind is
            // scheduled.
            this.dirtyFlags = 256;
        }
        this.contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable DetailsViewModel Value) {
        // Bit 128 is in every mask, so all six observables are re-read and re-registered from the
        // new model. Property 2 is the viewModel variable id that setVariable checks.
        this.mViewModel = Value;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Each onChange handler marks a bit only for fieldId 0, the whole-value change. Returning true
     * lets the framework schedule a rebind. Bit 64 reaches layout18 through the 464 mask.
     */
    public final boolean onChangeLayout18FallbackShown(ObservableValue observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int id, @Nullable Object Value) {
        // Only variable id 2 belongs to this layout. Any other id returns false so the caller
        // knows it was not consumed.
        if (2 == id) {
            setViewModel((DetailsViewModel) Value);
            return true;
        }
        return false;
    }

    public final boolean onChangeDetailsShown(ObservableValue observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 32 is in both 416 and 418, so the detail views, the summary views and
                // linearLayout12 are all recomputed.
                this.dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeLayout12Shown(ObservableValue observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 2 is only in 418, so only linearLayout12 is recomputed.
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeLayout11Shown(ObservableValue observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 4 is only in 388, so only linearLayout3 is recomputed.
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSettingsToolbar(SettingsToolbarBinding toolbar, int fieldId) {
        if ((fieldId == 0)) {
            synchronized (this) {
                // No mask in executeBindings tests bit 8. Its only effect is to make
                // hasPendingBindings true, so a pass runs and reaches executeBindingsOn for the
                // toolbar.
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeLayout10Hidden(ObservableValue observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 1 is only in 385, so only linearLayout2 is recomputed.
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeLayout18Shown(ObservableValue observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 16 is in 464, the layout18 mask.
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases match the local ids given to updateRegistration, and id 3 is the included
        // toolbar. Unknown ids report no change.
        switch (localFieldId) {
            case 0:
                return onChangeLayout10Hidden((ObservableValue) object, fieldId);
            case 1:
                return onChangeLayout12Shown((ObservableValue) object, fieldId);
            case 2:
                return onChangeLayout11Shown((ObservableValue) object, fieldId);
            case 3:
                return onChangeSettingsToolbar((SettingsToolbarBinding) object, fieldId);
            case 4:
                return onChangeLayout18Shown((ObservableValue) object, fieldId);
            case 5:
                return onChangeDetailsShown((ObservableValue) object, fieldId);
            case 6:
                return onChangeLayout18FallbackShown((ObservableValue) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner makes the toolbar's observers follow the same lifecycle.
        this.contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    static {
        // Describes 82 slots, with root slot 0 including the settings_toolbar layout in slot 19.
        ViewDataBinding.IncludedLayouts iLayouts = new ViewDataBinding.IncludedLayouts(82);
        String[] includesArr = new String[1];
        includesArr[0] = "settings_toolbar";
        int[] idsArr = new int[1];
        idsArr[0] = 19;
        iLayouts.setIncludes(0, includesArr, idsArr, new int[]{R.layout.settings_toolbar});
        sIncludes = iLayouts;
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        // Slots 20 to 81 are found by resource id. These numbers must match the indices cast in
        // the constructor.
        viewsWithIds.put(R.id.content_layout, 20);
        sViewsWithIds.put(R.id.scroll_view, 21);
        sViewsWithIds.put(R.id.layout_22, 22);
        sViewsWithIds.put(R.id.frame_23, 23);
        sViewsWithIds.put(R.id.frame_24, 24);
        sViewsWithIds.put(R.id.frame_25, 25);
        sViewsWithIds.put(R.id.layout_26, 26);
        sViewsWithIds.put(R.id.label_27, 27);
        sViewsWithIds.put(R.id.label_28, 28);
        sViewsWithIds.put(R.id.loader_29, 29);
        sViewsWithIds.put(R.id.label_30, 30);
        sViewsWithIds.put(R.id.label_31, 31);
        sViewsWithIds.put(R.id.label_32, 32);
        sViewsWithIds.put(R.id.label_33, 33);
        sViewsWithIds.put(R.id.label_34, 34);
        sViewsWithIds.put(R.id.loader_35, 35);
        sViewsWithIds.put(R.id.label_36, 36);
        sViewsWithIds.put(R.id.layout_37, 37);
        sViewsWithIds.put(R.id.layout_38, 38);
        sViewsWithIds.put(R.id.layout_39, 39);
        sViewsWithIds.put(R.id.layout_40, 40);
        sViewsWithIds.put(R.id.label_41, 41);
        sViewsWithIds.put(R.id.layout_42, 42);
        sViewsWithIds.put(R.id.toggle_43, 43);
        sViewsWithIds.put(R.id.layout_44, 44);
        sViewsWithIds.put(R.id.toggle_45, 45);
        sViewsWithIds.put(R.id.layout_46, 46);
        sViewsWithIds.put(R.id.label_47, 47);
        sViewsWithIds.put(R.id.layout_48, 48);
        sViewsWithIds.put(R.id.layout_49, 49);
        sViewsWithIds.put(R.id.layout_50, 50);
        sViewsWithIds.put(R.id.toggle_51, 51);
        sViewsWithIds.put(R.id.label_52, 52);
        sViewsWithIds.put(R.id.progress_bar, 53);
        sViewsWithIds.put(R.id.layout_54, 54);
        sViewsWithIds.put(R.id.label_55, 55);
        sViewsWithIds.put(R.id.layout_56, 56);
        sViewsWithIds.put(R.id.toggle_57, 57);
        sViewsWithIds.put(R.id.layout_58, 58);
        sViewsWithIds.put(R.id.label_59, 59);
        sViewsWithIds.put(R.id.layout_60, 60);
        sViewsWithIds.put(R.id.label_61, 61);
        sViewsWithIds.put(R.id.layout_62, 62);
        sViewsWithIds.put(R.id.label_63, 63);
        sViewsWithIds.put(R.id.layout_64, 64);
        sViewsWithIds.put(R.id.toggle_65, 65);
        sViewsWithIds.put(R.id.layout_66, 66);
        sViewsWithIds.put(R.id.toggle_67, 67);
        sViewsWithIds.put(R.id.layout_68, 68);
        sViewsWithIds.put(R.id.layout_69, 69);
        sViewsWithIds.put(R.id.layout_70, 70);
        sViewsWithIds.put(R.id.layout_71, 71);
        sViewsWithIds.put(R.id.label_72, 72);
        sViewsWithIds.put(R.id.label_73, 73);
        sViewsWithIds.put(R.id.layout_74, 74);
        sViewsWithIds.put(R.id.layout_75, 75);
        sViewsWithIds.put(R.id.layout_76, 76);
        sViewsWithIds.put(R.id.layout_77, 77);
        sViewsWithIds.put(R.id.layout_78, 78);
        sViewsWithIds.put(R.id.layout_79, 79);
        sViewsWithIds.put(R.id.frame_80, 80);
        sViewsWithIds.put(R.id.loader_81, 81);
    }

}
