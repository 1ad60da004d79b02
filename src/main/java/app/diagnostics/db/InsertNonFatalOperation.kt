package app.diagnostics.db

import android.database.sqlite.SQLiteDatabase
import database.ContentValuesBuilder

/**
 * Inserts a row into the non_fatal table.
 *
 * @property contentProvider builder to use to convert type to content values.
 */
internal class InsertNonFatalOperation(private val contentProvider: ContentValuesBuilder) :
    (SQLiteDatabase) -> Long {

    private val table = "non_fatal"
    private val nullColumnHack: String? = null

    /**
     * CONFLICT_REPLACE deletes the conflicting row and inserts the new one, so the row id may
     * change.
     */
    override fun invoke(db: SQLiteDatabase): Long {
        return db.insertWithOnConflict(
            table,
            nullColumnHack,
            contentProvider.toContentValues(),
            SQLiteDatabase.CONFLICT_REPLACE
        )
    }
}
