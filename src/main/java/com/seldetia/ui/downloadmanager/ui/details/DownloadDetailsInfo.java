/*
 * Observable holder for the details screen's read-only values; setters store the value, then
 * notify so the binding re-reads through the getters. Each hash state moves from UNKNOWN to
 * CALCULATION to CALCULATED as DownloadDetailsViewModel computes that sum, and the hash is set
 * before its state turns CALCULATED.
 */
package com.seldetia.ui.downloadmanager.ui.details;

import androidx.databinding.BaseObservable;

import com.seldetia.ui.downloadmanager.core.model.data.entity.DownloadInfo;

/**
 * What the details screen shows of a download. Each setter notifies the property id
 * DownloadDetailsBinding listens to (downloadInfo 7, description 5, size 24, downloadedBytes 8,
 * primary hash state 12 and hash 11, secondary hash state 23 and hash 22).
 */
public class DownloadDetailsInfo extends BaseObservable {
    /**
     * CALCULATED doesn't promise a hash: an unreadable file leaves the hash null with the state
     * CALCULATED.
     */
    public enum HashSumState {UNKNOWN, CALCULATION, CALCULATED}

    private DownloadInfo downloadInfo;
    private String description;
    /**
     * -1 until setSize; the view model copies totalBytes into it, which is itself -1 while the
     * size is unknown.
     */
    private long size = -1;
    /**
     * 0 until set; the view model fills it from the file's length on disk.
     */
    private long downloadedBytes;
    private HashSumState primaryHashState = HashSumState.UNKNOWN;
    /**
     * Null until its calculation finishes, and still null if the file could not be read.
     */
    private String primaryHash;
    private HashSumState secondaryHashState = HashSumState.UNKNOWN;
    private String secondaryHash;

    public DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }

    public void setDownloadInfo(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
        notifyPropertyChanged(7);
    }

    public String getDescription() {
        return description;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
        notifyPropertyChanged(24);
    }

    public long getDownloadedBytes() {
        return downloadedBytes;
    }

    public void setDownloadedBytes(long downloadedBytes) {
        this.downloadedBytes = downloadedBytes;
        notifyPropertyChanged(8);
    }

    public HashSumState getPrimaryHashState() {
        return primaryHashState;
    }

    public void setPrimaryHashState(HashSumState state) {
        this.primaryHashState = state;
        notifyPropertyChanged(12);
    }

    public String getPrimaryHash() {
        return primaryHash;
    }

    public void setPrimaryHash(String hash) {
        this.primaryHash = hash;
        notifyPropertyChanged(11);
    }

    public HashSumState getSecondaryHashState() {
        return secondaryHashState;
    }

    public void setSecondaryHashState(HashSumState state) {
        this.secondaryHashState = state;
        notifyPropertyChanged(23);
    }

    public String getSecondaryHash() {
        return secondaryHash;
    }

    public void setSecondaryHash(String hash) {
        this.secondaryHash = hash;
        notifyPropertyChanged(22);
    }
}
