/*
 * Data-binding class for a row layout with one text view. It declares no variables, so binding
 * only tracks a dirty flag: invalidateAll sets it and requests a rebind, and executeBindings
 * clears it.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SimpleRowBinding extends SimpleRowBindingBase {

public static final ViewDataBinding.IncludedLayouts sIncludes = null;
public static final SparseIntArray sViewsWithIds = new SparseIntArray();
static {
// Maps the text view's id to slot 1; slot 0 is the root layout.
sViewsWithIds.put(ViewIds5.rowText, 1);
}

public SimpleRowBinding(DataBindingComponent bindingComponent, View root) {
// 2 is the slot count: the root plus one mapped id.
this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
}
public SimpleRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
super(bindingComponent, root, 0
, (LinearLayout) bindings[0]
, (TextView) bindings[1]
);
rowLayout.setTag(null);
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
 * The all-ones start value counts as dirty until the constructor's invalidateAll sets it to 0x1.
 */
public long mDirtyFlags = 0xffffffffffffffffL;
}
