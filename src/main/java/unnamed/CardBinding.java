/*
 * Data-binding class for a card layout with an image and three text views. It declares no binding
 * variables, so its only state is a dirty flag: invalidateAll sets it and asks for a rebind, and
 * executeBindings clears it.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public class CardBinding extends CardBindingBase {

public static final ViewDataBinding.IncludedLayouts sIncludes = null;
/**
 * Maps each view id to its slot in the bindings array; slot 0 is the root card.
 */
public static final SparseIntArray sViewsWithIds = new SparseIntArray();
static {
sViewsWithIds.put(ViewIds5.cardImage, 1);
sViewsWithIds.put(ViewIds5.cardTitle, 2);
sViewsWithIds.put(ViewIds5.cardSubtitle, 3);
sViewsWithIds.put(ViewIds5.cardDetail, 4);
}

public CardBinding(DataBindingComponent bindingComponent, View root) {
// 5 is the slot count: the root plus the four mapped ids.
this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
}
public CardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
// The slots are passed by the id mapping, not in numeric order: slot 4 is the detail text, 3 the
// subtitle, 2 the title.
super(bindingComponent, root, 0
, (CardView) bindings[0]
, (ImageView) bindings[1]
, (TextView) bindings[4]
, (TextView) bindings[3]
, (TextView) bindings[2]
);
cardView.setTag(null);
setRootTag(root);
invalidateAll();
}

@Override
public void invalidateAll() {
synchronized(this) {
mDirtyFlags = 0x1L;
}
requestRebind();
}

@Override
public boolean hasPendingBindings() {
synchronized(this) {
if (mDirtyFlags != 0) {
return true;
}
}
return false;
}

@Override
public boolean setVariable(int variableId, Object variable)  {
boolean variableSet = true;
    // Reports true for any id even though nothing is stored.
    return variableSet;
}

@Override
public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
return false;
}

@Override
public void executeBindings() {
synchronized(this) {
mDirtyFlags = 0;
}
}
/**
 * The all-ones start value counts as dirty until the constructor's invalidateAll narrows it to
 * 0x1.
 */
public long mDirtyFlags = 0xffffffffffffffffL;
}
