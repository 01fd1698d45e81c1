// Stand-in for net.cachapa.expandablelayout.ExpandableLayout (ExpandableLayout library, not served):
// the collapsible container of the add-download screen; the code only casts to it.
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {

    public ExpandableLayout(Context context) {
        super(context);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
