/*
 * Runs a structured SQLiteDatabase.query from the stored table, columns, selection, grouping,
 * ordering and limit, and wraps the resulting cursor in a DecryptingCursor.
 */
package app.diagnostics.db

import android.database.sqlite.SQLiteDatabase
import database.DecryptingCursor
import database.QueryArg

internal class QueryOperation(
    val table: String,
    val columns: Array<String>?,
    val selection: String?,
    val selectionArgs: List<Any?>?,
    val groupBy: String?,
    val having: String?,
    val orderBy: String?,
    val limit: String?
) : (SQLiteDatabase) -> DecryptingCursor {
    override fun invoke(db: SQLiteDatabase): DecryptingCursor {
        // QueryArg.buildSelectionArgs converts the untyped list into the arguments query takes,
        // and any null clause here is simply left out of the SQL.
        return DecryptingCursor(
            db.query(
                table,
                columns,
                selection,
                QueryArg.buildSelectionArgs(selectionArgs),
                groupBy,
                having,
                orderBy,
                limit
            )
        )
    }
}
