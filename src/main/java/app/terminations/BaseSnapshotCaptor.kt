/*
 * Rotates a termination snapshot kept in a directory taken from the configurations. On each
 * capture, the current snapshot file is renamed with a -old suffix. The file named by
 * FileUtils.oldSnapshotFile is then deserialized and passed to the subclass's getSnapshot, the
 * result is written as the new snapshot, and that old file is deleted. capture() reaches
 * getSnapshot through SnapshotGetterReference, which casts the captor back to this class.
 */
package app.terminations

import android.content.Context
import captors.SnapshotCaptor
import com.google.android.gms.internal.firebase_auth_api.p0_2
import files.FileUtils
import java.io.File
import java.io.FileInputStream
import java.io.ObjectInputStream

internal abstract class BaseSnapshotCaptor(val configurations: p0_2) :
    SnapshotCaptor(configurations.c) {

    override fun capture() {
        // An interrupted capture thread skips the whole rotation, so the files on disk stay as
        // they were.
        if (Thread.currentThread().isInterrupted) {
            return
        }

        captureAndSave(SnapshotGetterReference(this))
    }

    abstract fun getSnapshot(context: Context, savedSnapshot: Any?): TerminationSnapshot?

    fun captureAndSave(snapshotGetter: (Context, Any?) -> TerminationSnapshot?) {
        // A null directory makes captureAndSave do nothing at all, not even delete the old file.
        val file = configurations.b() as File?
        file?.let {
            // Check if there is an existing snapshot file so store it as the
            // old snapshot file.
            FileUtils.snapshotFile(it).let { snapshotFile ->
                if (snapshotFile.exists().not()) { null } else { snapshotFile }
            }?.let {
                // Renaming comes before the new write: for example, a snapshot file named X
                // becomes X-old, so saving to the snapshot path below does not overwrite the
                // previous state.
                TerminationUtils.renameFile(it, "${it.name}-old")
            }
            (configurations.a() as Context?)?.let { context ->
                // create the base snapshot
                if (!file.exists()) {
                    // Created here so the snapshot written below has a parent directory.
                    file.mkdirs()
                }
                val savedTerminationSnapshot: Any? =
                    FileUtils.oldSnapshotFile(file).let { oldTerminationSnapshots ->
                        if (oldTerminationSnapshots.exists()) {
                            oldTerminationSnapshots
                        } else {
                            null
                        }
                    }?.let { oldSnapshotFile ->
                        try {
                            // Any failure while opening or deserializing yields null, so
                            // getSnapshot sees the same input as when no old file exists.
                            ObjectInputStream(FileInputStream(oldSnapshotFile)).use { input ->
                                input.readObject()
                            }
                        } catch (e: Throwable) {
                            // An unreadable old snapshot is treated as missing
                            null
                        }
                    }

                // The getter's result, which may be null, is passed straight to saveSerializable
                // at the snapshot path.
                TerminationUtils.saveSerializable(
                    FileUtils.snapshotFile(file),
                    snapshotGetter(context, savedTerminationSnapshot)
                )
            }
            // This delete runs even when no context was available and nothing new was written.
            FileUtils.oldSnapshotFile(it).let { oldSnapshotFile ->
                if (oldSnapshotFile.exists()) {
                    oldSnapshotFile
                } else {
                    null
                }
            }?.let { file ->
                file.delete()
            }
        }
    }

    /**
     * A fixed tag, priority 2 and id 2 are what this captor reports to its SnapshotCaptor base.
     */
    override fun getTag(): String = "TerminationSnapshot"

    override fun getPriority(): Long = 2L

    override fun getId(): Int = 2
}
