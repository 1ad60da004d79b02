package app.diagnostics.db

import android.database.sqlite.SQLiteDatabase

/**
 * A runnable that executes an operation on a [EventDatabase]
 *
 * @property db the database this runnable is invoked on.
 * @property operation the operation to invoke.
 */
internal class DbOperationRunnable(
    private val db: EventDatabase,
    private val operation: (SQLiteDatabase) -> Any?
) : Runnable {

    private val errorMessage = "DB execution a sql failed"

    /**
     * Same as the callable but drops the result; the fixed message goes with any failure.
     */
    override fun run() {
        db.openIfNeeded()
        db.makeReturnableDBOperation(errorMessage, operation)
    }
}
