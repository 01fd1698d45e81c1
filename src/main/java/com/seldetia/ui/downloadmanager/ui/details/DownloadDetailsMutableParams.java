/*
 * Holds the details screen's editable values for two-way binding; every setter stores the value
 * and then notifies its property id so the bound field refreshes.
 */
package com.seldetia.ui.downloadmanager.ui.details;

import androidx.databinding.BaseObservable;

/**
 * The editable fields of the details screen, bound two-way by DownloadDetailsBinding. Each setter
 * notifies the property id that binding listens to (url 28, referer 10, fileName 3, verify 27,
 * sequential 20, dirPath 1).
 */
public class DownloadDetailsMutableParams extends BaseObservable {
    private String url;
    /**
     * setDownload never fills referer, verifyEnabled or sequential, so they keep whatever they
     * held before.
     */
    private String referer;
    private String fileName;
    /**
     * A filesystem path rather than a Uri: the view model puts in the path part of the download's
     * dirPath.
     */
    private String dirPath;
    private boolean verifyEnabled;
    private boolean sequential;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
        notifyPropertyChanged(28);
    }

    public String getReferer() {
        return referer;
    }

    public void setReferer(String referer) {
        this.referer = referer;
        notifyPropertyChanged(10);
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
        notifyPropertyChanged(3);
    }

    public String getDirPath() {
        return dirPath;
    }

    public void setDirPath(String dirPath) {
        this.dirPath = dirPath;
        notifyPropertyChanged(1);
    }

    public boolean isVerifyEnabled() {
        return verifyEnabled;
    }

    public void setVerifyEnabled(boolean verifyEnabled) {
        this.verifyEnabled = verifyEnabled;
        notifyPropertyChanged(27);
    }

    public boolean isSequential() {
        return sequential;
    }

    public void setSequential(boolean sequential) {
        this.sequential = sequential;
        notifyPropertyChanged(20);
    }
}
