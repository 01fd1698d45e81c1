/*
 * Adapts a java.io.File to the DocumentFile API, answering name, Uri, type, size and timestamp
 * queries straight from the wrapped File. createFile and listFiles create new FileDocumentFile
 * objects for children of this one, passing this object as their parent so each child links back
 * to it.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * DocumentFile representation of a single file or directory in a filesystem.
 */
public class FileDocumentFile extends DocumentFile {
    public File file;

    public FileDocumentFile(DocumentFile parent, File file) {
        super(parent);
        this.file = file;
    }

    @Override
    public DocumentFile createFile(String mimeType, String displayName) {
        // The MIME type picks an extension that is appended to the name, so "image/png" with
        // "photo" gives "photo.png". A type the map does not know leaves the name unchanged.
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        if (extension != null) {
            displayName += "." + extension;
        }
        File target = new File(file, displayName);
        try {
            // If a file of that name already exists, createNewFile returns false and that existing
            // file is still wrapped and returned.
            target.createNewFile();
            return new FileDocumentFile(this, target);
        } catch (IOException e) {
            // An I/O failure, such as this object not being a directory, is logged as a warning
            // and turned into a null result.
            Log.w("DocumentFile", "Failed to createFile: " + e);
            return null;
        }
    }

    @Override
    public String getName() {
        return this.file.getName();
    }

    @Override
    public Uri getUri() {
        return Uri.fromFile(this.file);
    }

    @Override
    public boolean isDirectory() {
        return this.file.isDirectory();
    }

    @Override
    public boolean isFile() {
        return this.file.isFile();
    }

    @Override
    public long lastModified() {
        return this.file.lastModified();
    }

    @Override
    public long length() {
        return this.file.length();
    }

    @Override
    public DocumentFile[] listFiles() {
        ArrayList<DocumentFile> results = new ArrayList<>();
        File[] files = file.listFiles();
        // File.listFiles gives null for a non-directory or on an I/O error, which yields an empty
        // array here.
        if (files != null) {
            for (File child : files) {
                results.add(new FileDocumentFile(this, child));
            }
        }
        return results.toArray(new DocumentFile[results.size()]);
    }
}
