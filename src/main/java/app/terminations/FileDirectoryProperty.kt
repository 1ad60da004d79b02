/*
 * Wraps StorageDirectories so its fileDirectory can be read later through get().
 */
package app.terminations

import storage.StorageDirectories

internal class FileDirectoryProperty(private val receiver: StorageDirectories) {
    fun get(): Any? {
        return receiver.fileDirectory
    }
}
