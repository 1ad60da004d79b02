/*
 * Uses one untyped target in one of three ways, depending on which members are called: as an
 * SQLite database whose non-internal tables are dropped, as an array of media loaders whose
 * positions and loading are merged, or as a task holder that receives a location task's outcome.
 * Each member casts target when it runs, so calling a member meant for another kind throws
 * ClassCastException. The loader members treat Long.MIN_VALUE as meaning that a child is finished.
 */
package app.storage2

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.location.Location

import com.google.android.gms.internal.firebase_auth_api.ej_2
import com.google.android.exoplayer2.source.SequenceableLoader

import kotlin.math.min

import app.tasks.Continuation2
import app.tasks.Task
import app.tasks.TaskHolder

// target is a database, an array of loaders or a task holder, depending on which members are used
class WrappedTarget(@JvmField val target: Any) : SequenceableLoader, Continuation2 {

    fun dropAllTables() {
        val db: SQLiteDatabase = (target as SQLiteDatabase)
        var cursor: Cursor? = null
        try {
            cursor =
                db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null)
            // All names are read into a list before any drop runs, so sqlite_master is never
            // changed while its cursor is still being walked.
            val tables: MutableList<String> = ArrayList(cursor.getCount())
            while (cursor.moveToNext()) {
                val tableName: String = cursor.getString(0)
                tables.add(tableName)
            }
            for (table in tables) {
                // SQLite's internal tables are left alone
                if (table.startsWith("sqlite_")) {
                    continue
                }
                db.execSQL("DROP TABLE IF EXISTS $table")
                ej_2.o(
                    "IBG-Core",
                    "Dropped table $table"
                )
            }
        } catch (e: Exception) {
            // Any failure stops the remaining drops, and tables already dropped stay dropped; the
            // error is only logged.
            ej_2.g(
                "IBG-Core",
                "error dropping DB tables"
            )
        } finally {
            if (cursor != null) {
                cursor.close()
            }
        }
    }

    override fun getNextLoadPositionUs(): Long {
        // Finished children are skipped, and the minimum of the others is taken; for example, 500,
        // MIN_VALUE and 300 give 300, while all MIN_VALUE leaves MAX_VALUE, which is returned as
        // MIN_VALUE.
        var result: Long = Long.Companion.MAX_VALUE
        for (sampleStream in target as Array<SequenceableLoader>) {
            val c: Long = sampleStream.getNextLoadPositionUs()
            if (c != Long.Companion.MIN_VALUE) {
                result = min(result, c)
            }
        }
        return if (result == Long.Companion.MAX_VALUE) Long.Companion.MIN_VALUE else result
    }

    override fun continueLoading(positionUs: Long): Boolean {
        var loadingChanged = false
        while (true) {
            val nextLoadPositionUs: Long = getNextLoadPositionUs()
            if (nextLoadPositionUs == Long.Companion.MIN_VALUE) {
                break
            }
            var madeProgress = false
            for (sampleStream in target as Array<SequenceableLoader>) {
                val streamNextLoadPositionUs: Long = sampleStream.getNextLoadPositionUs()
                // A child is advanced if it is the furthest behind, or if it is not finished and
                // its next position is at or before positionUs; with children at 100 and 200 and
                // positionUs 150, only the first is advanced.
                if (streamNextLoadPositionUs == nextLoadPositionUs
                    || ((streamNextLoadPositionUs
                            != Long.Companion.MIN_VALUE)
                            && (streamNextLoadPositionUs <= positionUs))
                ) {
                    madeProgress = madeProgress or sampleStream.continueLoading(positionUs)
                }
            }
            loadingChanged = loadingChanged or madeProgress
            // The loop repeats while a pass makes progress, so it ends on a pass that loads
            // nothing or once every child is finished.
            if (!madeProgress) {
                break
            }
        }
        return loadingChanged
    }

    override fun isLoading(): Boolean {
        for (sampleStream in target as Array<SequenceableLoader>) {
            if (sampleStream.isLoading()) {
                return true
            }
        }
        return false
    }

    override fun getBufferedPositionUs(): Long {
        var result: Long = Long.Companion.MAX_VALUE
        for (sampleStream in target as Array<SequenceableLoader>) {
            val q: Long = sampleStream.getBufferedPositionUs()
            if (q != Long.Companion.MIN_VALUE) {
                result = min(result, q)
            }
        }
        return if (result == Long.Companion.MAX_VALUE) Long.Companion.MIN_VALUE else result
    }

    override fun reevaluateBuffer(positionUs: Long) {
        for (sampleStream in target as Array<SequenceableLoader>) {
            sampleStream.reevaluateBuffer(positionUs)
        }
    }

    override fun then(task: Task<*>?): Any? {
        val taskCompletionSource: TaskHolder = target as TaskHolder
        // A successful result must be a Location. A failure with no exception leaves the holder
        // unset, but its task is still returned.
        if (task!!.isSuccessful) {
            taskCompletionSource.setResult(task.getResult() as Location)
        } else {
            val exception: Exception? = task.getException()
            if (exception != null) {
                taskCompletionSource.setException(exception)
            }
        }
        return taskCompletionSource.task
    }

    constructor(db: SQLiteDatabase) : this(db as Any)
}
