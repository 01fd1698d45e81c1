/*
 * Directory and metadata helpers over a FileStore, built on its exists, metadataOrNull and
 * createDirectory calls.
 */
package unnamed;

import java.util.Iterator;

import kotlin.collections.ArrayDeque;

public abstract class FileSystemUtils {
    /**
     * Walks up from path until an ancestor exists, then creates each missing directory in
     * parent-to-child order; with mustCreate, an already existing path is reported as an error.
     */
    public static final void createDirectories(FileStore fileStore, FilePath path, boolean mustCreate) {
        ArrayDeque arrayDeque = new ArrayDeque();
        // Collect the missing ancestors, outermost first.
        for (FilePath current = path; current != null && !fileStore.exists(current); current = current.parent()) {
            // addFirst puts parents ahead of children: if /a exists and path is /a/b/c, the deque
            // becomes [/a/b, /a/b/c].
            arrayDeque.addFirst(current);
        }
        // An empty deque means path itself already exists.
        if (mustCreate && arrayDeque.isEmpty()) {
            SuffixedErrors.fail(path, " already exists.");
            return;
        }
        Iterator it = arrayDeque.iterator();
        while (it.hasNext()) {
            FileStore.createDirectoryDefault(fileStore, (FilePath) it.next(), false, 2, null);
        }
    }

    public static final boolean fileExists(FileStore fileStore, FilePath path) {
        return fileStore.metadataOrNull(path) != null;
    }

    public static final FileMetadata getMetadataOrThrow(FileStore fileStore, FilePath path) {
        FileMetadata metadata = fileStore.metadataOrNull(path);
        if (metadata != null) {
            return metadata;
        }
        // Null is returned only if that failure call returns normally.
        PrefixedErrors.fail("no such file: ", path);
        return null;
    }
}
