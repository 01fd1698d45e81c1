// Stand-in for androidx.documentfile.provider.DocumentFile as ContentUriDocumentFile names it (documentfile is not on the
// classpath): the parent and the abstract members it overrides.
package unnamed;

import android.net.Uri;

public abstract class DocumentFileBase {
    private final DocumentFileBase parent;

    protected DocumentFileBase(DocumentFileBase parent) {
        this.parent = parent;
    }

    public DocumentFileBase getParentFile() {
        return parent;
    }

    public abstract DocumentFileBase createFile(String mimeType, String displayName);

    public abstract String getName();

    public abstract Uri getUri();

    public abstract boolean isDirectory();

    public abstract boolean isFile();

    public abstract long lastModified();

    public abstract long length();

    public abstract DocumentFileBase[] listFiles();
}
