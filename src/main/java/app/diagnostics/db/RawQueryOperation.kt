/*
 * Runs caller-written SQL with positional arguments converted by QueryArg.buildSelectionArgs, and
 * wraps the resulting cursor in a DecryptingCursor.
 */
package app.diagnostics.db

import android.database.sqlite.SQLiteDatabase
import database.DecryptingCursor
import database.QueryArg

internal class RawQueryOperation(val sql: String, val selectionArgs: List<Any?>) :
    (SQLiteDatabase) -> DecryptingCursor {
    override fun invoke(db: SQLiteDatabase): DecryptingCursor {
        return DecryptingCursor(db.rawQuery(sql, QueryArg.buildSelectionArgs(selectionArgs)))
    }
}
