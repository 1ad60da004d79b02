package app.diagnostics.db

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteStatement

/**
 * A [SQLiteStatement] operation.
 *
 * @property sql the sql statement.
 * @property block the operation code block.
 */
internal class CompileStatementOperation<T>(
    private val sql: String,
    private val block: (SQLiteStatement) -> T
) : (SQLiteDatabase) -> T? {

    /**
     * Returns null instead of running the block when no statement is compiled.
     */
    override fun invoke(db: SQLiteDatabase): T? {
        val statement = db.compileStatement(sql)
        return statement?.let(block)
    }
}
