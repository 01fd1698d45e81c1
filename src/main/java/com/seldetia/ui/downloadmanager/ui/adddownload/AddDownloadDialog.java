/*
 * Shows a confirm dialog built from the AddInitParams given to newInstance and, when the user
 * confirms, copies the linked file to local storage on a new thread. newInstance puts the params
 * in the arguments bundle and onCreateDialog reads them back from there. download does the
 * blocking HTTP GET and writes the body to a file.
 */
package com.seldetia.ui.downloadmanager.ui.adddownload;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import unnamed.StringIds;

/** Asks to download a title's stream; on yes, fetches it over HTTP into the download folder. */
public class AddDownloadDialog extends DialogFragment {
    public AddInitParams params;

    public static AddDownloadDialog newInstance(AddInitParams params) {
        AddDownloadDialog dialog = new AddDownloadDialog();
        Bundle args = new Bundle();
        args.putParcelable("init_params", params);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Read from the arguments rather than kept from newInstance, so a dialog recreated after a
        // configuration change finds them again.
        params = requireArguments().getParcelable("init_params");
        Context context = requireContext().getApplicationContext();
        return new AlertDialog.Builder(requireContext())
                .setTitle(params.title != null ? params.title : params.mediaName)
                .setMessage(params.fileName)
                .setPositiveButton(StringIds.downloadStart, (d, which) -> new Thread(() -> download(context, params)).start())
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    /** Fetches the link into directory/fileName; a failed fetch leaves no file. Returns the file, or null on failure. */
    public static File download(Context context, AddInitParams params) {
        // link wins over url, and directory over dirPath; with link null and url set, url is
        // fetched.
        String link = params.link != null ? params.link : params.url;
        Uri directory = params.directory != null ? params.directory : params.dirPath;
        // Only the Uri's path part is used; the result of mkdirs is ignored, so a folder that
        // cannot be made fails later at FileOutputStream.
        File dir = new File(directory.getPath());
        dir.mkdirs();
        File file = new File(dir, params.fileName);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(link).openConnection();
            if (params.userAgent != null) connection.setRequestProperty("User-Agent", params.userAgent);
            // Any 2xx passes, for example 206 / 100 = 2; a 404 gives 4 and throws, which sends
            // control to the catch.
            if (connection.getResponseCode() / 100 != 2) throw new IOException("HTTP " + connection.getResponseCode());
            // FileOutputStream truncates a file already there with this name, and both streams
            // close before the file is returned.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            }
            return file;
        } catch (IOException e) {
            // Removes whatever file sits at the target name, including a partial copy.
            file.delete();
            return null;
        } finally {
            // Runs on every path, success or failure, so the connection is always released.
            if (connection != null) connection.disconnect();
        }
    }
}
