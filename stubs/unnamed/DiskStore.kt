// Stand-in for Coil's DiskCache as the copied disk cache implements it (coil.disk.DiskCache; the served coil-base 2.7.0
// also asks for size, remove, clear and the renamed openSnapshot/closeAndOpenEditor/commitAndOpenSnapshot, and its
// Editor.commit returns nothing): the file system, a snapshot by key and an editor by key.
package unnamed

import okio.FileSystem
import okio.Path

interface DiskStore {
    val fileSystem: FileSystem

    operator fun get(key: String): Snapshot?

    fun openEditor(key: String): Editor?

    interface Snapshot : java.io.Closeable {
        val metadata: Path
        val data: Path

        fun edit(): Editor?

        override fun close()
    }

    interface Editor {
        val metadata: Path
        val data: Path

        fun commit(): Snapshot?

        fun abort()
    }
}
