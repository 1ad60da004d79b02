package app.diagnostics.db

import android.database.sqlite.SQLiteDatabase
import app.safe.ResultTask

/**
 * A callable that executes an operation on a [EventDatabase]
 *
 * @property errorMessage the error message passed to the database along with the operation
 * @property operation the operation to invoke
 * @property db the database this operation is invoked on.
 */
internal class DbOperationCallable(
    private val db: EventDatabase,
    private val errorMessage: String,
    private val operation: (SQLiteDatabase) -> Any?
) : ResultTask<Any?> {

    /**
     * Opens the database before running, then returns the operation result through the database
     * wrapper.
     */
    override fun run(): Any? {
        db.openIfNeeded()
        return db.makeReturnableDBOperation(errorMessage, operation)
    }
}
