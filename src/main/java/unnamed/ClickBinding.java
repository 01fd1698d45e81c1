/*
 * View click listener that forwards each click to a callback along with a position fixed at
 * construction, so one callback can tell bound items apart.
 */
package unnamed;

import android.view.View;

public final class ClickBinding implements View.OnClickListener {

    public final ClickBinding.ItemClickListener callback;
    public final int position;

    public ClickBinding(ClickBinding.ItemClickListener callback, int position) {
        this.callback = callback;
        // The position is final, so rebinding to another item needs a new instance.
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }


    /**
     * Receives clicks together with the position bound to the listener.
     */
    public interface ItemClickListener {

        void onItemClick(int position, View v);
    }
}
