package anr.background

import cache.CacheFiles.StateFileLocator
import cachedir.CrashesCacheDir
import com.instabug.library.model.State
import exitinfo.DefaultExitInfoExtractor
import events.ExitInfoExtractor
import events.ExitInfoStream
import java.io.File
import java.io.FileInputStream
import java.io.ObjectInputStream

class CrashStateLoader(
    private val crashesCacheDir: CrashesCacheDir,
    exitInfoExtractor: DefaultExitInfoExtractor
) {
    private val exitInfoExtractor: ExitInfoExtractor = exitInfoExtractor

    companion object {
        /**
         * Reads the crash state persisted for [location], preferring the snapshot state file
         * over the state file. Returns null when none exists or it can't be read.
         */
        @JvmStatic
        fun readCrashState(location: File): State? {
            // Snapshot state file wins; the state file is used only when no snapshot exists.
            val stateFile = StateFileLocator.getSnapshotStateFile(location)
                .takeIf { it.exists() } ?: StateFileLocator.getStateFile(location)
                .takeIf { it.exists() } ?: return null
            // Any read or deserialization failure yields null instead of throwing.
            return runCatching {
                ObjectInputStream(FileInputStream(stateFile)).use {
                    // An object of another type yields null rather than a ClassCastException.
                    it.readObject() as? State
                }
            }.getOrNull()
        }

        /** Hands the exit info stream to [destination]'s writer; false when there is no stream. */
        @JvmStatic
        fun copyFromStream(destination: File, source: ExitInfoStream): Boolean {
            val action = StreamToFileAction(destination)
            // The stream is closed after the write; true only when a stream was provided.
            return source.inputStreamProvider()?.use { action(it) } != null
        }
    }
}
