/*
 * A plain mutable record of one download; the constructor sets source, folder and file name, and
 * every other field starts at its default.
 */
package com.seldetia.ui.downloadmanager.core.model.data.entity;

import android.net.Uri;

import com.seldetia.ui.downloadmanager.core.model.data.StatusCode;

/** One download: where it comes from and goes to, its size and status. */
public class DownloadInfo {
    public String url;
    public Uri dirPath;
    public String fileName;
    /**
     * -1 while the size is unknown; the size formatters print "?" for any negative size.
     */
    public long totalBytes = -1;
    public int numPieces = 1;
    public int statusCode = StatusCode.STATUS_PENDING;
    public String statusMessage;
    /**
     * The creation time, in milliseconds since the epoch.
     */
    public long dateAdded = System.currentTimeMillis();

    public DownloadInfo(Uri dirPath, String url, String fileName) {
        this.dirPath = dirPath;
        this.url = url;
        this.fileName = fileName;
    }

    public int getPartsCount() {
        return numPieces;
    }
}
