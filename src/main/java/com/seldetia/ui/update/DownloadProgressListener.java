/*
 * Relays download events into UpdateActivity's screen: onStart resets the status and bar,
 * onProgress shows percent and sizes, and onComplete either installs the APK or offers a retry.
 * Every view change is posted through runOnUiThread, so it runs on the main thread whichever
 * thread calls the listener. Each override calls the superclass first, and onComplete returns the
 * superclass result. The listener shares the activity's binding and calls its getLocalizedString
 * and installApk.
 */
package com.seldetia.ui.update;

import android.net.Uri;
import android.widget.Toast;

import unnamed.DownloadCallback;
import unnamed.MediaUtils;
import unnamed.ResourceIds5;
import unnamed.Logger7;
import unnamed.DownloadTask;

public class DownloadProgressListener extends DownloadCallback {
    /**
     * The activity whose binding, strings and installApk this listener drives.
     */
    public final UpdateActivity activity;

    public DownloadProgressListener(UpdateActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onStart(String downloadId, String eTag, String fileName, String folder, long totalBytes, DownloadTask config) {
        super.onStart(downloadId, eTag, fileName, folder, totalBytes, config);
        activity.runOnUiThread(() -> {
            activity.binding.textStatus.setText(activity.getLocalizedString(ResourceIds5.connecting));
            activity.binding.progressBar.setProgress(0);
        });
    }

    @Override
    public void onProgress(String downloadId, long downloadedBytes, long totalBytes, long bytesPerSecond) {
        super.onProgress(downloadId, downloadedBytes, totalBytes, bytesPerSecond);
        // Declared final so the UI lambda below can capture it.
        final int progress;
        // Zero or negative totals mean the length is unknown; percent stays 0 instead of dividing
        // by zero.
        if (totalBytes > 0) {
            // The float division keeps the fraction; for example 512 of 2048 bytes gives 0.25 *
            // 100 = 25, where integer division would give 0.
            progress = (int) ((float) downloadedBytes / totalBytes * 100);
        } else {
            progress = 0;
        }
        String downloadedSize = MediaUtils.formatSize(downloadedBytes);
        // With no known total the localized unknown-size text is shown in place of a formatted
        // size.
        String totalSize = totalBytes > 0 ? MediaUtils.formatSize(totalBytes) : activity.getLocalizedString(ResourceIds5.unknown_size);
        activity.runOnUiThread(() -> {
            activity.binding.progressBar.setProgress(progress);
            activity.binding.textStatus.setText(
                    activity.getLocalizedString(ResourceIds5.download_progress, downloadedSize, totalSize, progress)
            );
            activity.binding.textPercent.setText(progress + "%");
        });
        // Logging happens on the calling thread, outside the posted UI work.
        Logger7.debug("Download progress: %d%% - %s/%s", progress, downloadedSize, totalSize);
    }

    @Override
    public boolean onComplete(Throwable error, Uri fileUri, String downloadId, DownloadTask config) {
        activity.runOnUiThread(() -> {
            // Success forces the bar to a full 100% and passes the finished file's Uri to
            // installApk, which may leave the screen.
            if (error == null) {
                activity.binding.textStatus.setText(activity.getLocalizedString(ResourceIds5.download_complete));
                activity.binding.progressBar.setProgress(100);
                activity.binding.textPercent.setText("100%");
                activity.installApk(fileUri);
            } else {
                Logger7.error(error, "Download failed");
                activity.binding.textStatus.setText(activity.getLocalizedString(ResourceIds5.download_failed));
                activity.binding.buttonUpdate.setEnabled(true);
                activity.binding.buttonUpdate.setText(activity.getLocalizedString(ResourceIds5.retry));
                Toast.makeText(
                        activity,
                        ResourceIds5.download_failed,
                        Toast.LENGTH_SHORT
                ).show();
            }
        });
        return super.onComplete(error, fileUri, downloadId, config);
    }
}
