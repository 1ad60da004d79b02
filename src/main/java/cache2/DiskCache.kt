/*
 * Holds an optional journal for a cache directory behind a closed flag; getJournal and close both
 * synchronize on the instance, so a close cannot interleave with a lookup, and the constructor
 * rejects a path that is not a directory.
 */
package cache2

import io.Closeables
import storage.Journal
import storage.Journals
import java.io.File

internal class DiskCache(
    journal: Journal?,
    cacheDirectory: File,
    private val config: ChatViewHolder.BindServiceCompat,
) : ChatViewHolder() {
    init {
        require(cacheDirectory.isDirectory) { "cacheDirectory must be a directory." }
    }

    private var closed = false
    private var journal: Journal? = journal

    override fun getConfig(): ChatViewHolder.BindServiceCompat = config

    @Synchronized
    override fun getJournal(): Journal {
        check(!closed) { "closed" }
        val current = this.journal
        if (current == null) {
            // Without an opened journal this path always ends in a NullPointerException.
            val factory = Journals.factory
            factory.open(null!!)
            throw NullPointerException()
        }
        return current
    }

    @Synchronized
    override fun close() {
        // The flag is set before the journal is closed, so every getJournal call from then on
        // fails with IllegalStateException.
        closed = true
        journal?.let { Closeables.close(it) }
    }

}
