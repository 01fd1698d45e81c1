package unnamed;

import android.view.View;

/**
 * The data-binding compiler's click callback: forwards a click to its binding with the source id
 * that tells the binding which view was clicked.
 */
public final class _OnClickListener implements View.OnClickListener {
    public final Listener listener;
    public final int sourceId;

    public _OnClickListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onItemClick(sourceId, view);
    }

    public interface Listener {
        void onItemClick(int sourceId, View view);
    }
}
