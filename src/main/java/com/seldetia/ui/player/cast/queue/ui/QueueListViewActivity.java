/*
 * Shows the Cast media queue. A QueueListFragment renders the list, while the activity keeps an
 * empty-state view, an item count and the connected device's name up to date. While resumed, it
 * listens to Cast session changes and, if a session is connected, to the remote media client's
 * status callbacks; onPause removes both. The count comes from the remote media status when a
 * client is held, otherwise from the local QueueDataProvider.
 */
package com.seldetia.ui.player.cast.queue.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.seldetia.ui.player.cast.settings.CastPreference;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.List;

import unnamed.MenuIds;
import unnamed.CastDiscoveryPermissions;
import unnamed.QueueDataProvider;
import unnamed.ResourceIds5;
import unnamed.CastConnectionDialogs;
import unnamed.QueueListFragment;
import unnamed.LayoutIds;
import unnamed.ViewIds5;
import unnamed.Logger7;

public class QueueListViewActivity extends AppCompatActivity {

    public View emptyView;
    public TextView countView;
    public TextView deviceNameView;
    /**
     * Client of the current connected session, or null. It is replaced on session start or resume
     * and cleared on suspend or end, and mediaCallback must be registered on whichever instance is
     * held.
     */
    public RemoteMediaClient remoteMediaClient;
    public final RemoteMediaClient.Callback mediaCallback = new QueueCallback();
    public final SessionManagerListener sessionListener = new SessionListener();
    public CastContext castContext;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return castContext.onDispatchVolumeKeyEventBeforeJellyBean(event)
                || super.dispatchKeyEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.queueListLayout);

        Logger7.debug("onCreate() was called");

        // Added only on a fresh start, because after recreation the fragment manager restores the
        // existing fragment under the same tag and a second copy would appear.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(ViewIds5.queueContainer,
                            new QueueListFragment(), "list view").commit();
        }
        setUpToolbar();
        emptyView = findViewById(ViewIds5.emptyState);
        deviceNameView = findViewById(ViewIds5.deviceNameText);
        countView = findViewById(ViewIds5.countText);
        CastDiscoveryPermissions.requestCastPermissions(this);

        castContext = CastContext.getSharedInstance(this);
        // The starting state uses the local queue size: with 0 items the empty view shows and the
        // count reads 0; with 3 items the empty view is hidden.
        int queueItemCount = QueueDataProvider.getInstance(getApplicationContext()).getSize();
        emptyView.setVisibility(queueItemCount > 0 ? View.GONE : View.VISIBLE);
        updateLabels(queueItemCount);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(MenuIds.queueMenu, menu);

        CastButtonFactory.setUpMediaRouteButton(this, menu, ViewIds5.castButton);

        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == ViewIds5.settingsItem) {
            Intent i = new Intent(this, CastPreference.class);
            startActivity(i);
        } else if (id == ViewIds5.clearQueueItem) {
            QueueDataProvider.getInstance(getApplicationContext()).clear();
            emptyView.setVisibility(View.VISIBLE);
            updateLabels(0);
        } else if (id == android.R.id.home) {
            finish();
        }

        return true;
    }

    @Override
    public void onPause() {
        // Pairs with registration in onResume, so callbacks stop updating views while the activity
        // is paused.
        if (remoteMediaClient != null) {
            remoteMediaClient.unregisterCallback(mediaCallback);
        }
        castContext.getSessionManager().removeSessionManagerListener(sessionListener, CastSession.class);

        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CastDiscoveryPermissions.handlePermissionResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        castContext.getSessionManager().addSessionManagerListener(sessionListener, CastSession.class);
        // A client kept from before a pause is reused; otherwise one is looked up, which gives
        // null when no session is connected.
        if (remoteMediaClient == null) {
            remoteMediaClient = findRemoteMediaClient();
        }
        if (remoteMediaClient != null) {
            remoteMediaClient.registerCallback(mediaCallback);

            List<MediaQueueItem> queueItems;
            queueItems = getQueueItems(remoteMediaClient.getMediaStatus());

            // This only hides the empty view: an empty remote queue leaves its visibility
            // unchanged, while the count still drops to 0.
            if (queueItems != null && !queueItems.isEmpty()) {
                emptyView.setVisibility(View.GONE);
            }
            updateLabels(queueItems != null ? queueItems.size() : 0);

        } else {
            updateLabels(QueueDataProvider.getInstance(getApplicationContext()).getSize());
        }

        super.onResume();
    }


    private RemoteMediaClient findRemoteMediaClient() {
        CastSession session = castContext.getSessionManager().getCurrentCastSession();
        // A session that exists but is not connected yields null, so callers treat it the same as
        // having no session.
        return session != null && session.isConnected() ? session.getRemoteMediaClient() : null;

    }

    /**
     * Sets the count text, clamped so a negative count shows as 0 (-2 shows 0). Then it sets the
     * device label to the connected device's friendly name if that is not blank, else to a fixed
     * no-device label. A missing view is skipped, and a null castContext counts as no session.
     */
    public final void updateLabels(int queueItemCount) {
        if (countView != null) {
            countView.setText(getString(ResourceIds5.queueItemCountFormat, Math.max(queueItemCount, 0)));
        }

        if (deviceNameView == null) {
            return;
        }

        CastSession castSession = castContext != null
                ? castContext.getSessionManager().getCurrentCastSession()
                : null;
        String deviceName = castSession != null
                && castSession.isConnected()
                && castSession.getCastDevice() != null
                ? castSession.getCastDevice().getFriendlyName()
                : null;

        if (deviceName != null && !deviceName.trim().isEmpty()) {
            deviceNameView.setText(getString(ResourceIds5.castingToDeviceFormat, deviceName));
        } else {
            deviceNameView.setText(ResourceIds5.noCastDeviceLabel);
        }
    }

    /**
     * Returns null for a missing status, for a lookup that throws (which is logged) or for a null
     * list; callers treat null as an empty queue of size 0.
     */
    public final List<MediaQueueItem> getQueueItems(MediaStatus mediaStatus) {
        if (mediaStatus == null)
            return null;

        List<MediaQueueItem> queueItems;
        try {
            queueItems =  mediaStatus.getQueueItems();
        } catch (Exception e) {
            Logger7.error(e, "Unable to query remote media queue");
            return null;
        }

        if (queueItems == null)
            return null;

        return queueItems;
    }

    public final void setUpToolbar() {
        Toolbar toolbar = findViewById(ViewIds5.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Status and queue-status updates both run the same refresh, which reads remoteMediaClient.
     * The callback is registered only on a non-null client and unregistered before that field is
     * cleared.
     */
    public class QueueCallback extends RemoteMediaClient.Callback {
        @Override
        public void onStatusUpdated() {
            refreshQueueState();
        }

        @Override
        public void onQueueStatusUpdated() {
            refreshQueueState();
        }

        private void refreshQueueState() {
            List<MediaQueueItem> queueItems = getQueueItems(remoteMediaClient.getMediaStatus());
            // Unlike onResume, a null or empty queue here also shows the empty view.
            if (queueItems == null || queueItems.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
            updateLabels(queueItems != null ? queueItems.size() : 0);
        }
    }

    /**
     * Drives dialogs and labels from Cast session events. Starting or resuming shows a connecting
     * dialog, success fetches the client and registers mediaCallback, and a failure shows an error
     * dialog. Suspend or end drops the client.
     */
    public class SessionListener implements SessionManagerListener {
        @Override
        public void onSessionStarting(Session session) {
            CastConnectionDialogs.showConnectingDialog(QueueListViewActivity.this, (CastSession) session);
        }

        @Override
        public void onSessionStarted(Session session, String sessionId) {
            remoteMediaClient = findRemoteMediaClient();
            if (remoteMediaClient != null) {
                remoteMediaClient.registerCallback(mediaCallback);
            }
            // After connecting, the count shows the local queue size until a media status callback
            // replaces it with the remote count.
            updateLabels(QueueDataProvider.getInstance(getApplicationContext()).getSize());
            CastConnectionDialogs.showConnectedDialog(QueueListViewActivity.this, (CastSession) session);
        }

        @Override
        public void onSessionStartFailed(Session session, int error) {
            CastConnectionDialogs.showErrorDialog(QueueListViewActivity.this);
        }

        @Override
        public void onSessionEnding(Session session) { }

        @Override
        public void onSessionEnded(Session session, int error) {
            // Unregistering before the field is nulled matters, because a callback left registered
            // would run refreshQueueState, which reads remoteMediaClient.
            if (remoteMediaClient != null) {
                remoteMediaClient.unregisterCallback(mediaCallback);
            }
            remoteMediaClient = null;
            emptyView.setVisibility(View.VISIBLE);
            updateLabels(0);
            CastConnectionDialogs.dismissDialog(QueueListViewActivity.this);
        }

        @Override
        public void onSessionResuming(Session session, String sessionId) {
            CastConnectionDialogs.showConnectingDialog(QueueListViewActivity.this, (CastSession) session);
        }

        @Override
        public void onSessionResumed(Session session, boolean wasSuspended) {
            remoteMediaClient = findRemoteMediaClient();
            if (remoteMediaClient != null) {
                remoteMediaClient.registerCallback(mediaCallback);
            }
            updateLabels(QueueDataProvider.getInstance(getApplicationContext()).getSize());
            CastConnectionDialogs.showConnectedDialog(QueueListViewActivity.this, (CastSession) session);
        }

        @Override
        public void onSessionResumeFailed(Session session, int error) {
            CastConnectionDialogs.showErrorDialog(QueueListViewActivity.this);
        }

        @Override
        public void onSessionSuspended(Session session, int reason) {
            if (remoteMediaClient != null) {
                remoteMediaClient.unregisterCallback(mediaCallback);
            }
            // Unlike onSessionEnded, a suspension leaves the empty view as it is and shows the
            // local queue size instead of 0.
            remoteMediaClient = null;
            updateLabels(QueueDataProvider.getInstance(getApplicationContext()).getSize());
        }
    }
}
