// Stand-in for androidx.documentfile.provider.DocumentFile (documentfile is not on the classpath; its constructor is
// package-private there): the parent and the abstract members FileDocumentFile overrides.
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

    public abstract String getDisplayName();

    public abstract Uri getUri();

    public abstract boolean isDirectory();

    public abstract boolean isFile();

    public abstract long getLastModified();

    public abstract long getSize();

    public abstract DocumentFile[] listFiles();
}
