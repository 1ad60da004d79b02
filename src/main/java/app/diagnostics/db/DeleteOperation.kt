package app.diagnostics.db

import android.database.sqlite.SQLiteDatabase
import database.QueryArg

/**
 * A delete operation.
 *
 * @property table the table name.
 * @property whereClause the where clause.
 * @property whereArgs the where arguments.
 */
internal class DeleteOperation(
    private val table: String,
    private val whereClause: String?,
    private val whereArgs: List<Any?>?
) : (SQLiteDatabase) -> Int {

    /**
     * Returns the number of rows deleted; a null where clause deletes every row.
     */
    override fun invoke(db: SQLiteDatabase): Int {
        return db.delete(table, whereClause, QueryArg.buildSelectionArgs(whereArgs))
    }
}
