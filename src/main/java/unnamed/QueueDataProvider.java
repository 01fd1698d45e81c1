/*
 * Keeps a local copy of the connected Cast receiver's queue items and current item id, refreshed
 * from the RemoteMediaClient's MediaStatus. The single instance is reached through get and its
 * aliases, and each of those re-reads the receiver before returning, so callers see the status as
 * of that call. Readers get copies or single items. clear asks the receiver to remove every known
 * item before it resets the local state.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.ArrayList;
import java.util.List;

/**
 * The receiver's queue as last reported by the connected session. The queue is "detached" when
 * the receiver plays something that was not loaded as a queue (no queue items in its status).
 */
public final class QueueDataProvider {
    private static QueueDataProvider instance;

    private final Context appContext;
    private final List<MediaQueueItem> queue = new ArrayList<>();
    private boolean detached = true;
    private int currentItemId = MediaQueueItem.INVALID_ITEM_ID;

    private QueueDataProvider(Context context) {
        // Keeps the application context so the singleton does not hold on to an activity.
        appContext = context.getApplicationContext();
    }

    public static synchronized QueueDataProvider get(Context context) {
        if (instance == null) {
            instance = new QueueDataProvider(context);
        }
        instance.syncWithReceiver();
        return instance;
    }

    public static QueueDataProvider getInstance(Context context) {
        return get(context);
    }

    public static QueueDataProvider forContext(Context context) {
        return get(context);
    }

    // Reads the queue from the current session's media status.
    public synchronized void syncWithReceiver() {
        RemoteMediaClient client = remoteMediaClient();
        MediaStatus status = client != null ? client.getMediaStatus() : null;
        queue.clear();
        // A missing client, a missing status and an empty queue all reset to detached with an
        // invalid current id, so the state never mixes a new empty status with old items.
        if (status == null || status.getQueueItems() == null || status.getQueueItems().isEmpty()) {
            detached = true;
            currentItemId = MediaQueueItem.INVALID_ITEM_ID;
            return;
        }
        queue.addAll(status.getQueueItems());
        detached = false;
        currentItemId = status.getCurrentItemId();
    }

    private RemoteMediaClient remoteMediaClient() {
        try {
            CastSession session = CastContext.getSharedInstance(appContext).getSessionManager().getCurrentCastSession();
            return session != null && session.isConnected() ? session.getRemoteMediaClient() : null;
        } catch (Exception e) {
            return null;
        }
    }

    public boolean isDetached() {
        return detached;
    }

    public boolean isActive() {
        return detached;
    }

    public synchronized int size() {
        return queue.size();
    }

    public int getSize() {
        return size();
    }

    public synchronized List<MediaQueueItem> items() {
        // Returns a copy, so callers can iterate while a later sync clears and refills the list.
        return new ArrayList<>(queue);
    }

    public List<MediaQueueItem> getItems() {
        return items();
    }

    public int currentItemId() {
        return currentItemId;
    }

    public int getCurrentIndex() {
        return currentItemId;
    }

    // Position of the item with the given id, or -1.
    public synchronized int positionOf(int itemId) {
        // Linear scan; for item ids 5, 9 and 12, an id of 9 gives 1 and an id of 7 gives -1.
        for (int i = 0; i < queue.size(); i++) {
            if (queue.get(i).getItemId() == itemId) {
                return i;
            }
        }
        return -1;
    }

    public int nextIndex(int itemId) {
        return positionOf(itemId);
    }

    public synchronized MediaQueueItem itemAt(int position) {
        return position >= 0 && position < queue.size() ? queue.get(position) : null;
    }

    // Empties the receiver's queue and the local copy.
    public synchronized void clear() {
        RemoteMediaClient client = remoteMediaClient();
        if (client != null && !queue.isEmpty()) {
            int[] itemIds = new int[queue.size()];
            for (int i = 0; i < queue.size(); i++) {
                itemIds[i] = queue.get(i).getItemId();
            }
            // Removal is sent with null custom data and its result is not awaited; the local copy
            // is reset right after, whether or not the receiver succeeds.
            client.queueRemoveItems(itemIds, null);
        }
        queue.clear();
        detached = true;
        currentItemId = MediaQueueItem.INVALID_ITEM_ID;
    }
}
