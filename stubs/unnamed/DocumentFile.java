// Stand-in for androidx.documentfile.provider.DocumentFile (documentfile is not on the classpath; its constructor is
// package-private there): the parent and the abstract members FileDocumentFile and ContentUriDocumentFile override.
package unnamed;

import android.net.Uri;

public abstract class DocumentFile {
    private final DocumentFile parent;

    protected DocumentFile(DocumentFile parent) {
        this.parent = parent;
    }

    public DocumentFile getParentFile() {
        return parent;
    }

    public abstract DocumentFile createFile(String mimeType, String displayName);

    public abstract String getName();

    public abstract Uri getUri();

    public abstract boolean isDirectory();

    public abstract boolean isFile();

    public abstract long lastModified();

    public abstract long length();

    public abstract DocumentFile[] listFiles();
}
