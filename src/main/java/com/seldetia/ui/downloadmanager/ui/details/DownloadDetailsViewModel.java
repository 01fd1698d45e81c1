/*
 * Feeds the details screen from a DownloadInfo: setDownload copies its values into info and
 * mutableParams, and each calculate method digests the file on disk on a new thread, reporting
 * progress through its hash state in info. Both digests find the file the same way, from the path
 * part of dirPath plus fileName.
 */
package com.seldetia.ui.downloadmanager.ui.details;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModel;

import com.seldetia.ui.downloadmanager.core.model.data.entity.DownloadInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** A download's details: its info, the editable params, and the MD5 (primary) and SHA-256 (secondary) sums of its file. */
public class DownloadDetailsViewModel extends ViewModel {
    public final DownloadDetailsInfo info = new DownloadDetailsInfo();
    public final DownloadDetailsMutableParams mutableParams = new DownloadDetailsMutableParams();
    public final ObservableBoolean showActionButtons = new ObservableBoolean(false);

    /** Shows the given download: its info, size and file, with the editable fields filled from it. */
    public void setDownload(DownloadInfo download) {
        info.setDownloadInfo(download);
        File file = file(download);
        info.setSize(download.totalBytes);
        // The length of the file on disk; File.length gives 0 for a missing file, so a download
        // not yet written shows 0.
        info.setDownloadedBytes(file.length());
        mutableParams.setUrl(download.url);
        mutableParams.setFileName(download.fileName);
        mutableParams.setDirPath(download.dirPath.getPath());
    }

    public void calculatePrimaryHash() {
        DownloadInfo download = info.getDownloadInfo();
        // With no download set this does nothing and the state stays as it was.
        if (download == null) return;
        // Set on the caller's thread before the worker starts, so the screen shows the calculation
        // at once; the worker sets the hash before CALCULATED.
        info.setPrimaryHashState(DownloadDetailsInfo.HashSumState.CALCULATION);
        new Thread(() -> {
            info.setPrimaryHash(hash(file(download), "MD5"));
            info.setPrimaryHashState(DownloadDetailsInfo.HashSumState.CALCULATED);
        }).start();
    }

    public void calculateSecondaryHash() {
        DownloadInfo download = info.getDownloadInfo();
        if (download == null) return;
        info.setSecondaryHashState(DownloadDetailsInfo.HashSumState.CALCULATION);
        new Thread(() -> {
            info.setSecondaryHash(hash(file(download), "SHA-256"));
            info.setSecondaryHashState(DownloadDetailsInfo.HashSumState.CALCULATED);
        }).start();
    }

    private static File file(DownloadInfo download) {
        return new File(download.dirPath.getPath(), download.fileName);
    }

    /** The file's digest in lower-case hex, or null when it can't be read. */
    private static String hash(File file, String algorithm) {
        // Feeds the file to the digest in 8192-byte chunks; a missing file throws IOException and
        // the answer is null.
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) digest.update(buffer, 0, n);
            StringBuilder hex = new StringBuilder();
            // Each byte becomes two hex digits, a byte of -1 printing as "ff", so MD5 gives 32
            // characters and SHA-256 gives 64.
            for (byte b : digest.digest()) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        }
    }
}
