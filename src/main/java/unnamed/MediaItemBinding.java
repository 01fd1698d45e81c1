/*
 * Binds a media item layout. It pulls 26 views from the inflated layout and hands them to the base
 * binding, accepts one view-model variable, and tracks pending work in dirtyFlags. executeBindings
 * only clears the flags and writes nothing to any view, and setViewModel stores the model without
 * marking anything dirty.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import com.seldetia.util.GridItemImageView;

public class MediaItemBinding extends ItemBindingBase {

	/**
	 * Included layouts; this layout has none.
	 */
	public static final ViewDataBinding.IncludedLayouts bindingComponent = null;

	/**
	 * Maps view IDs to their index in the bindings array.
	 */
	public static final SparseIntArray viewIndexById = new SparseIntArray();
	static { viewIndexById.put(ViewIds5.z8, 1); viewIndexById.put(ViewIds5.T6, 2); viewIndexById.put(ViewIds5.R6, 3); viewIndexById.put(ViewIds5.Q6, 4); viewIndexById.put(ViewIds5.c5, 5); viewIndexById.put(ViewIds5.Uf, 6); viewIndexById.put(ViewIds5.P6, 7); viewIndexById.put(ViewIds5.xa, 8); viewIndexById.put(ViewIds5.Oj, 9); viewIndexById.put(ViewIds5.H1, 10); viewIndexById.put(ViewIds5.S6, 11); viewIndexById.put(ViewIds5.w1, 12); viewIndexById.put(ViewIds5.y1, 13); viewIndexById.put(ViewIds5.Ga, 14); viewIndexById.put(ViewIds5.Dd, 15); viewIndexById.put(ViewIds5.U6, 16); viewIndexById.put(ViewIds5.Tj, 17); viewIndexById.put(ViewIds5.rh, 18); viewIndexById.put(ViewIds5.va, 19); viewIndexById.put(ViewIds5.Ea, 20); viewIndexById.put(ViewIds5.h, 21); viewIndexById.put(ViewIds5.g, 22); viewIndexById.put(ViewIds5.h9, 23); viewIndexById.put(ViewIds5.a0, 24); viewIndexById.put(ViewIds5.b0, 25);
    }

	/**
	 * -1 sets every bit, so hasPendingBindings reports true from construction until
	 * executeBindings runs.
	 */
	public long dirtyFlags = -1L;

	public MediaItemBinding(DataBindingComponent bindingComponent, View view) {
		// The 26 slots are the 25 ids in viewIndexById (slots 1 to 25) plus slot 0, which holds
		// the root view.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 26, MediaItemBinding.bindingComponent, MediaItemBinding.viewIndexById));
	}

	/**
	 * Hands the mapped views to the base binding.
	 *
	 * @param bindingComponent The data binding component.
	 * @param view The view.
	 */
	public MediaItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// Each slot is cast to a fixed view type, so a layout whose view at that id has a
		// different class throws ClassCastException here.
		super(bindingComponent, view, 0, ((TextView) bindings[22]), ((LinearLayout) bindings[21]), ((ImageView) bindings[24]), ((TextView) bindings[25]), ((Button) bindings[10]), ((ImageView) bindings[12]), ((ImageView) bindings[13]), ((RelativeLayout) bindings[5]), ((PlayerView) bindings[2]), ((LinearLayout) bindings[7]), ((View) bindings[4]), ((GridItemImageView) bindings[3]), ((LinearLayout) bindings[11]), ((LinearLayout) bindings[16]), ((GridItemImageView) bindings[1]), ((LinearLayout) bindings[23]), ((TextView) bindings[19]), ((GridItemImageView) bindings[8]), ((TextView) bindings[20]), ((TextView) bindings[14]), ((TextView) bindings[15]), ((FrameLayout) bindings[0]), ((TextView) bindings[6]), ((TextView) bindings[18]), ((TextView) bindings[9]), ((TextView) bindings[17])
);
		this.w.setTag(null);
		// setRootTag links this binding to the root view so it can be found from that view later.
		this.setRootTag(view);
		// Sets the flags and requests a rebind, so the first binding pass is scheduled as soon as
		// the object is built.
		this.invalidateAll();
    }

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
        // Only variable id 2 is accepted. Any other id returns false, so the caller learns the
        // variable is unknown to this layout.
        if (2 == variableId) {

		 this.setViewModel((ItemViewModel) variable);

        }
        else
        {
			variableSet = false;
        }

		return variableSet;
	}

	public void setViewModel(ItemViewModel viewModel){

		this.B = viewModel;

	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Always returns false because the binding observes no fields.
		return false;
	}

	@Override
	public void executeBindings() {

		// Every read and write of dirtyFlags happens under this lock, so the clear here cannot
		// interleave with invalidateAll.
		synchronized (this) {

			dirtyFlags = 0;

		}

    }

	@Override
	public boolean hasPendingBindings() {

		synchronized (this) {

			return dirtyFlags != 0;

		}

    }

	@Override
	public void invalidateAll() {

		synchronized (this) {

			dirtyFlags = 2;

		}

		requestRebind();

	}

}
