/*
 * Copies the whole stream into destFile, overwriting it; only the file stream is closed.
 */
package anr.background

import java.io.File
import java.io.InputStream

class StreamToFileWriter(val destFile: File) : (InputStream) -> Unit {
    override fun invoke(traceInput: InputStream) {
        destFile.outputStream().use { traceInput.copyTo(it) }
    }
}
