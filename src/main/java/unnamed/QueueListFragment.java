/*
 * Shows a ListView built in code whose rows mirror QueueDataProvider's copy of the receiver queue,
 * reloaded on every resume. Tapping a row asks the current session's RemoteMediaClient to jump to
 * that item's id. items and the adapter's titles are built in the same order, so a row position
 * indexes straight into items.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.ArrayList;
import java.util.List;

/** The receiver's queue as a list; a tap plays that item. */
public class QueueListFragment extends Fragment {
    private ListView listView;
    private List<MediaQueueItem> items = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(inflater.getContext());
        listView.setOnItemClickListener((parent, view, position, id) -> {
            RemoteMediaClient client = remoteMediaClient();
            // Skips the tap when there is no connected session or the position is past the current
            // items.
            if (client != null && position < items.size()) {
                client.queueJumpToItem(items.get(position).getItemId(), null);
            }
        });
        return listView;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    // Reloads the titles from the receiver's queue.
    public void refresh() {
        // Returns early before onCreateView has run or once the fragment has no context.
        if (listView == null || getContext() == null) {
            return;
        }
        items = QueueDataProvider.get(getContext()).items();
        List<String> titles = new ArrayList<>();
        for (MediaQueueItem item : items) {
            MediaInfo info = item.getMedia();
            MediaMetadata metadata = info != null ? info.getMetadata() : null;
            String title = metadata != null ? metadata.getString(MediaMetadata.KEY_TITLE) : null;
            // Rows fall back to the item id when the media has no title; e.g. item 14 without
            // metadata shows 14.
            titles.add(title != null ? title : String.valueOf(item.getItemId()));
        }
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, titles));
    }

    private RemoteMediaClient remoteMediaClient() {
        try {
            // requireContext throws when the fragment is detached; the catch turns that, like any
            // Cast lookup failure, into no client.
            CastSession session = CastContext.getSharedInstance(requireContext()).getSessionManager().getCurrentCastSession();
            return session != null && session.isConnected() ? session.getRemoteMediaClient() : null;
        } catch (Exception e) {
            return null;
        }
    }
}
