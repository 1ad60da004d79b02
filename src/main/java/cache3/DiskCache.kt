/*
 * Wraps a DiskLruCache behind CacheApi, hashing each caller key to a SHA-256 hex string so any key
 * becomes a fixed-length entry name. Each entry holds two files, index 0 for metadata and index 1
 * for data. Reads return Snapshots and writes go through Editors. Snapshot.edit closes the
 * snapshot before opening an editor, and Editor.commit returns a fresh Snapshot, while abort
 * completes the entry with false.
 */
package cache3

import filesystem.ByteString
import filesystem.FileSystem
import filesystem.Path
import filesystem.SystemFileSystem
import kotlinx.coroutines.scheduling.a_2

class DiskCache(
    maxSize: Long,
    directory: Path,
    private val fileSystem: SystemFileSystem,
    dispatcher: a_2
) : CacheApi {
    private val cache =
        DiskLruCache(
            fileSystem = fileSystem,
            directory = directory,
            cleanupDispatcher = dispatcher,
            maxSize = maxSize
        )

    override fun get(key: String): DiskCache.Snapshot? {
        // get and edit must hash keys identically, or entries written through edit would never be
        // found by get.
        val hashedKey = ByteString.encodeUtf8(key).digest("SHA-256").hex()
        return cache[hashedKey]?.let { DiskCache.Snapshot(it) }
    }

    override fun edit(key: String): DiskCache.Editor? {
        val hashedKey = ByteString.encodeUtf8(key).digest("SHA-256").hex()
        return cache.edit(hashedKey)?.let { DiskCache.Editor(it) }
    }

    override fun getFileSystem(): FileSystem = fileSystem

    class Snapshot(
        private val snapshot: DiskLruCache.SnapshotImpl
    ) : CacheApi.Snapshot {

        override fun getMetadata(): Path = snapshot.getSource(0)

        override fun getData(): Path = snapshot.getSource(1)

        override fun edit(): DiskCache.Editor? = snapshot.closeAndEdit()?.let {
            DiskCache.Editor(it)
        }

        override fun close() {
            snapshot.close()
        }
    }

    class Editor(
        private val entry: DiskLruCache.EditorImpl
    ) {

        fun getMetadata(): Path = entry.newSink(0)

        fun getData(): Path = entry.newSink(1)

        fun commit(): DiskCache.Snapshot? = entry.commitAndGet()?.let {
            DiskCache.Snapshot(it)
        }

        fun abort() {
            entry.complete(false)
        }
    }
}
