/*
 * Holds the add-download form's values as an observable bean for data binding. Each setter stores
 * the value and then calls notifyPropertyChanged, so the binding re-reads it through the getter;
 * the id passed must equal the one the generated binding registers, or the bound view won't
 * refresh.
 */
package com.seldetia.ui.downloadmanager.ui.adddownload;

import androidx.databinding.BaseObservable;

/**
 * The add-download form, bound two-way by AddDownloadBindingImpl. Each setter notifies the
 * property id that binding listens to (url 28, password 10, timeout 5, size 24, space 25,
 * autoStart 20, wifi 19, secure 27, category 18, folder 3, numPieces 17, fileName 1).
 */
public class AddDownloadParams extends BaseObservable {
    private String url;
    private String fileName;
    private String folder;
    private String category;
    private String password;
    private String timeout;
    /**
     * Size and space start at -1 and numPieces at 1; these fields have no setter here.
     */
    private long size = -1;
    private long space = -1;
    private int numPieces = 1;
    /**
     * autoStart starts on; wifi and secure start off.
     */
    private boolean autoStart = true;
    private boolean wifi;
    private boolean secure;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        // Stored before notifying: reversed, the binding would read back the old value.
        this.url = url;
        notifyPropertyChanged(28);
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
        notifyPropertyChanged(1);
    }

    public String getFolder() {
        return folder;
    }

    public void setFolder(String folder) {
        this.folder = folder;
        notifyPropertyChanged(3);
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
        notifyPropertyChanged(18);
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
        notifyPropertyChanged(10);
    }

    public String getTimeout() {
        return timeout;
    }

    public long getSize() {
        return size;
    }

    public long getSpace() {
        return space;
    }

    public int getNumPieces() {
        return numPieces;
    }

    public boolean isAutoStart() {
        return autoStart;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
        notifyPropertyChanged(20);
    }

    public boolean isWifi() {
        return wifi;
    }

    public void setWifi(boolean wifi) {
        this.wifi = wifi;
        notifyPropertyChanged(19);
    }

    public boolean isSecure() {
        return secure;
    }

    public void setSecure(boolean secure) {
        this.secure = secure;
        notifyPropertyChanged(27);
    }
}
