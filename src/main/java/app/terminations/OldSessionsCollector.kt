/*
 * Turns legacy session cache directories into termination records when they hold a readable
 * old-format snapshot. invoke reads the directory list and first-foreground time, then passes each
 * directory through SessionInspector and then migrate. migrate builds the record, saves it through
 * CachingManager and adds the "-mig" suffix to the directory. Directory names that no migrated
 * record's sessionId matches are returned as remaining. ChatViewHolder.Empty is returned when no
 * first-foreground time exists, even though the migration side effects have already happened.
 */
package app.terminations

import android.content.Context
import app.screenshot.ReportHelper
import app.tracking.StartedAtProvider
import app.tracking.TimestampAdapter
import app.cache.CrashesCacheDir
import app.model.Termination
import app.model.TerminationRecordFactory
import app.files.FileUtils
import com.instabug.library.model.State
import app.validation.SessionValidator
import app.state.StateFileLocator
import app.caching.CachingManager
import java.io.File
import java.io.FileInputStream
import java.io.ObjectInputStream

internal class OldSessionsCollector(
    private val context: Context?,
    private val crashesCacheDir: CrashesCacheDir,
    private val validator: SessionValidator,
    firstFGProvider: TimestampAdapter,
    private val cachingManager: CachingManager
) : SessionsSource {
    /**
     * Refreshed on every invoke; a null value here selects the Empty result at the end.
     */
    private var firstForegroundTime: Long? = null
    private val firstForegroundProvider: StartedAtProvider = firstFGProvider
    /**
     * Assigned only in invoke, so reading it before the first invoke throws.
     */
    private lateinit var oldSessionsDirectories: List<File>

    override fun invoke(): ReportHelper {
        // Both fields are set before the pipeline runs because the inspector is handed this
        // collector.
        oldSessionsDirectories = crashesCacheDir.oldSessionDirectories
        firstForegroundTime = firstForegroundProvider.startedAt
        // The sequence handles one directory at a time, inspector then migrate, and toList forces
        // it to run; directories whose migrate returns null drop out.
        val migratedIds = oldSessionsDirectories
            .asSequence()
            .onEach(SessionInspector(this))
            .mapNotNull(::migrate)
            .toList()
        val migratedIds2 = migratedIds
            .mapNotNull(Termination::sessionId)
        // Names come from the list taken before any rename, so a migrated directory is excluded
        // only when a record's sessionId equals its name.
        val oldIds = oldSessionsDirectories.map(File::getName)
        val remainingIds = oldIds.filter { !migratedIds2.contains(it) }
        return if (firstForegroundTime != null) {
            MigratedIncidents(
                incidents = migratedIds,
                ArrayList(remainingIds),
            )
        } else {
            ChatViewHolder.Empty
        }
    }

    /**
     * Returns null, leaving the directory among the remaining ids, when there is no legacy
     * snapshot, the snapshot gives no timestamp, or any step throws.
     */
    private fun migrate(sessionDirectory: File): Termination? {
        // An unreadable snapshot counts as none; any other failure skips the directory
        return runCatching {
            FileUtils.getLegacySnapshotFile(sessionDirectory)
                ?.let { snapshotFile ->
                    runCatching {
                        ObjectInputStream(FileInputStream(snapshotFile)).use { input ->
                            input.readObject() as? PreAndroidRTerminationSnapshot
                        }
                    }.getOrNull()
                }
                ?.timestamp
                ?.let { timestamp ->
                    TerminationRecordFactory.create(
                        context,
                        timestamp,
                        sessionDirectory.name,
                        sessionDirectory.loadState(),
                    )
                }?.also { termination ->
                    context?.let { cachingManager.save(it, termination) }
                    // The rename comes after saving, so a save that throws skips the rename and
                    // the whole result becomes null.
                    FileUtils.addSuffix(sessionDirectory, "-mig")
                }
        }.getOrNull()
    }


    private companion object {
        private fun File.listNdkEntries(): List<String> {
            val ndkFolder = File("${absolutePath}${File.separator}ndk")
            if (!ndkFolder.exists()) return emptyList()

            return ndkFolder.list()?.toList() ?: emptyList()
        }

        /**
         * Prefers the primary state file and falls back to the backup; returns null when neither
         * exists, reading fails or the object is not a State.
         */
        private fun File.loadState(): State? {
            val stateFile = StateFileLocator.getStateFile(this).takeIf { it.exists() }
                ?: StateFileLocator.getStateBackupFile(this).takeIf { it.exists() }
                ?: return null

            return runCatching {
                ObjectInputStream(FileInputStream(stateFile)).use { input ->
                    input.readObject() as? State
                }
            }.getOrNull()
        }

        private fun File.loadSnapshot(): PreAndroidRTerminationSnapshot? {
            val snapshots =
                FileUtils.getSnapshotsDir(this).takeIf { it.exists() } ?: return null

            val snapshotsFile = FileUtils.getSnapshotFile(snapshots).takeIf { it.exists() }
                ?: FileUtils.getSnapshotBackupFile(snapshots).takeIf { it.exists() }
                ?: return null

            return runCatching {
                ObjectInputStream(FileInputStream(snapshotsFile)).use { input ->
                    input.readObject() as? PreAndroidRTerminationSnapshot
                }
            }.getOrNull()
        }
    }

}
