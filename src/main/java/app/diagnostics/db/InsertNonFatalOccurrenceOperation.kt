/*
 * Adds one occurrence row to non_fatal_occurrence as a function applied to an open SQLiteDatabase.
 */
package app.diagnostics.db

import android.database.sqlite.SQLiteDatabase
import database.ContentValuesBuilder

/**
 * Inserts a row into the non_fatal_occurrence table.
 *
 * @property contentProvider values to insert.
 */
internal class InsertNonFatalOccurrenceOperation(private val contentProvider: ContentValuesBuilder) :
    (SQLiteDatabase) -> Long {

    private val table = "non_fatal_occurrence"
    private val nullColumnHack: String? = null

    override fun invoke(db: SQLiteDatabase): Long {
        // CONFLICT_IGNORE keeps the existing row when a constraint clashes, and the call then
        // returns -1 instead of a new row id.
        return db.insertWithOnConflict(
            table,
            nullColumnHack,
            contentProvider.toContentValues(),
            SQLiteDatabase.CONFLICT_IGNORE
        )
    }
}
