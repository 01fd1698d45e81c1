/*
 * Adapts a disk LRU cache to the DiskStore interface, keeping each entry as two files inside
 * directory, metadata at index 0 and data at index 1, with the total bounded by maxSize. Caller
 * keys are hashed before every lookup, so the underlying cache only sees hex digests. Snapshots
 * and editors are wrapped so that reading an entry can turn into editing it, and committing an
 * edit hands back a new snapshot.
 */
package unnamed

import coil.disk.DiskLruCache as EntryCache
import kotlinx.coroutines.CoroutineDispatcher
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path

internal class FileSystemDiskCache(
    val maxSize: Long,
    val directory: Path,
    override val fileSystem: FileSystem,
    dispatcher: CoroutineDispatcher,
) : DiskStore {
    private val cache = EntryCache(
        fileSystem = fileSystem,
        directory = directory,
        cleanupDispatcher = dispatcher,
        maxSize = maxSize,
        1,
        // Two files per entry: metadata and data
        2,
    )

    override fun get(key: String): DiskStore.Snapshot? {
        return cache[key.hash()]?.let(::SnapshotImpl)
    }

    override fun openEditor(key: String): DiskStore.Editor? {
        return cache.edit(key.hash())?.let(::EditorImpl)
    }

    class SnapshotImpl(private val snapshot: EntryCache.Snapshot) : DiskStore.Snapshot {

        override val metadata get() = snapshot.file(ENTRY_METADATA)

        override val data get() = snapshot.file(ENTRY_DATA)

        override fun edit() = snapshot.closeAndEdit()?.let(::EditorImpl)

        override fun close() = snapshot.close()
    }

    class EditorImpl(private val editor: EntryCache.Editor) : DiskStore.Editor {

        override val metadata get() = editor.file(ENTRY_METADATA)

        override val data get() = editor.file(ENTRY_DATA)

        override fun commit() = editor.commitAndGet()?.let(::SnapshotImpl)

        override fun abort() = editor.abort()
    }

    /**
     * Gives the SHA-256 of the key's UTF-8 bytes as hex, which is always 64 characters whatever
     * the key length.
     */
    fun String.hash() = encodeUtf8().sha256().hex()

    companion object {
        private const val ENTRY_METADATA = 0
        private const val ENTRY_DATA = 1
    }
}
