/*
 * Keeps one process-wide holder for download notifications: getInstance creates it lazily under
 * the class lock, prepare registers a low-importance channel with id "downloads", and start only
 * sets the started flag.
 */
package com.seldetia.ui.downloadmanager.core;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

/** The downloads' notification channel, set up at start when downloads are enabled. */
public final class DownloadNotifier {
    public static final String CHANNEL_ID = "downloads";
    private static DownloadNotifier instance;
    public final Context context;
    public boolean started;

    private DownloadNotifier(Context context) {
        // Keeps the application context, so the shared instance holds no activity alive.
        this.context = context.getApplicationContext();
    }

    public static synchronized DownloadNotifier getInstance(Context context) {
        if (instance == null) instance = new DownloadNotifier(context);
        return instance;
    }

    public void prepare() {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Downloads", NotificationManager.IMPORTANCE_LOW));
    }

    public void start() {
        started = true;
    }
}
