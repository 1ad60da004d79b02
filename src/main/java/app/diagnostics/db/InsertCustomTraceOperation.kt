/*
 * Inserts one row built from the given ContentValuesBuilder into diagnostics_custom_traces and
 * returns the new row id, or -1 on error as SQLiteDatabase.insert does.
 */
package app.diagnostics.db

import android.database.sqlite.SQLiteDatabase
import database.ContentValuesBuilder

internal class InsertCustomTraceOperation(private val contentProvider: ContentValuesBuilder) :
    (SQLiteDatabase) -> Long {

    private val table = "diagnostics_custom_traces"
    private val nullColumnHack: String? = null

    override fun invoke(db: SQLiteDatabase): Long {
        return db.insert(table, nullColumnHack, contentProvider.toContentValues())
    }
}
