/*
 * Builds Cast queue item arrays and adds one MediaInfo to a remote queue. showQueuePopup2 checks
 * for a connected cast session with a RemoteMediaClient and shows a dialog of queue options.
 * Depending on the option and the local queue state, it reloads the whole queue, inserts the item,
 * or appends it. The array helpers copy local queue items with their item IDs cleared before those
 * items go into a queueLoad call.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.seldetia.ui.player.cast.ExpandedControlsActivity;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.List;
import java.util.Locale;

public abstract class CastUtils {
    /**
     * Drops the millisecond remainder and omits the hour field when it is zero: 3725000 ms gives
     * 1:02:05 and 65000 ms gives 1:05. Locale.ROOT keeps the output independent of the device
     * locale.
     */
    public static String formatDuration(int durationMs) {
        int sec = (durationMs / 1000);
        int hours = (sec / 3600);
        int remainder = (sec % 3600);
        int minutes = (remainder / 60);
        int seconds = (remainder % 60);
        return (
            (hours > 0)
                ? String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes,
                seconds)
                : String.format(Locale.ROOT, "%d:%02d", minutes, seconds));
    }

    /**
     * Returns null, not an empty array, for a null or empty list; otherwise it copies each item in
     * order with its item ID cleared.
     */
    public static MediaQueueItem[] toQueueItemArray(List<MediaQueueItem> items) {
        if (items == null || items.isEmpty()) {
            return null;
        }
        MediaQueueItem[] result = new MediaQueueItem[items.size()];
        for (int i = 0; i < items.size(); i++) {
            result[i] = copyWithoutItemId(items.get(i));
        }
        return result;
    }

    /**
     * Unlike toQueueItemArray, a null or empty list yields a one-element array instead of null.
     * newItem itself goes last with its item ID left as is.
     */
    public static MediaQueueItem[] appendToQueueItems(
        List<MediaQueueItem> items, MediaQueueItem newItem) {
        if (items == null || items.isEmpty()) {
            return new MediaQueueItem[]{ newItem };
        }
        MediaQueueItem[] result = new MediaQueueItem[items.size() + 1];
        for (int i = 0; i < items.size(); i++) {
            result[i] = copyWithoutItemId(items.get(i));
        }
        result[items.size()] = newItem;
        return result;
    }

    public static MediaQueueItem copyWithoutItemId(MediaQueueItem item) {
        return new MediaQueueItem.Builder(item).clearItemId().build();
    }

    //Chromecast
    public static void showQueuePopup2(final Context context, View v, final MediaInfo info) {
        // Without a connected session or a RemoteMediaClient, the method logs and returns before
        // any dialog is shown.
        CastSession session =
            CastContext.getSharedInstance(context).getSessionManager()
                .getCurrentCastSession();

        if (session == null || !session.isConnected()) {
            AppLogger.tag("Utils").log(
                "showQueuePopup(): not connected to a cast device");
            return;
        }
        final RemoteMediaClient remoteMediaClient = session.getRemoteMediaClient();
        if (remoteMediaClient == null) {
            AppLogger.tag("Utils").log("showQueuePopup(): null RemoteMediaClient");
            return;
        }
        QueueDataProvider queueDataProvider = QueueDataProvider.get(context);

        // The dialog gets the detached flag and the size of the local queue. The callback fetches
        // the provider again, so the branches below see the queue state at the moment an option is
        // picked.
        PlaybackDialogs.showServerOptionsDialog(context, queueDataProvider.isDetached(), queueDataProvider.size(), option -> {
            QueueDataProvider queueDataProvider1 = QueueDataProvider.get(context);

            // The new item is built from info with autoplay on and a preload time of 20, and it is
            // the only element of items.
            final MediaQueueItem newItem = new MediaQueueItem.Builder(info)
                    .setAutoplay(true)
                    .setPreloadTime(20)
                    .build();

            String message = null;
            final MediaQueueItem[] items = {newItem};

            // A detached, non-empty queue is replaced for playNow or addToQueue. The local items
            // plus the new one are loaded starting at index size, which is the new item's slot:
            // with 3 existing items, playback starts at index 3. Any other option loads nothing
            // here.
            if (queueDataProvider1.isDetached() && queueDataProvider1.size() > 0) {
                if (option == MenuIds.playNow
                        || option == MenuIds.addToQueue) {
                    remoteMediaClient.queueLoad(
                            appendToQueueItems(queueDataProvider1.items(), newItem),
                            queueDataProvider1.size(),
                            MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
                }
            } else if (queueDataProvider1.size() == 0) {
                // the queue is empty but not null
                remoteMediaClient.queueLoad(
                        items,
                        0,
                        MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
            } else {
                MediaQueueItem mediaQueueItem;
                // In this branch the queue is live and non-empty. idx holds the current item's ID,
                // and positionOf turns it into a position.
                int idx = queueDataProvider1.currentItemId();
                if (option == MenuIds.playNow) {
                    remoteMediaClient.queueInsertAndPlayItem(newItem, idx, null);
                } else {
                    if (option == MenuIds.playNext) {
                        int nextIdx =
                                queueDataProvider1.positionOf(idx);
                        // When the current item is last, appending places the new item next.
                        // Otherwise the item is inserted before the item one position further on:
                        // with the current item at position 1 of 4, it goes before position 2.
                        if (nextIdx == queueDataProvider1.size() - 1) {
                            // it is already the last item
                            remoteMediaClient.queueAppendItem(newItem, null);
                        } else {
                            mediaQueueItem = queueDataProvider1.itemAt(nextIdx + 1);
                            remoteMediaClient.queueInsertItems(items, mediaQueueItem.getItemId(),
                                    null);
                        }
                        message = context.getString(StringIds.queuedNextMessage);
                    } else if (option == MenuIds.addToQueue) {
                        remoteMediaClient.queueAppendItem(newItem, null);
                        message = context.getString(StringIds.queuedLastMessage);
                    }
                }
            }

            // Only playNow opens the expanded controls, whatever the branch. A toast appears only
            // after the playNext or addToQueue path of a live queue has set a message.
            if (option == MenuIds.playNow) {
                context.startActivity(new Intent(context, ExpandedControlsActivity.class));
            }
            if (!TextUtils.isEmpty(message)) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT)
                        .show();
            }
        });
    }
}
