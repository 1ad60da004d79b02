/*
 * Inserts one row with conflict-replace through the DatabaseManager's database and returns the new
 * row id. run opens the database if needed and converts the builder to ContentValues. If a unique
 * or primary-key constraint clashes, the clashing row is removed and the new one inserted. The
 * result is -1 when the database is not open, when SQLite reports an error or when an exception or
 * OutOfMemoryError is caught; each failure is logged and not rethrown.
 */
package database;

import android.annotation.SuppressLint;
import android.database.sqlite.SQLiteDatabase;

import crashes.Logger;

import java.util.Arrays;

import app.safe.ResultTask;

public final class InsertOrReplaceTask implements ResultTask<Long> {

    public final DatabaseManager store;
    public final String table;

    public final String nullColumnHack;
    public final ContentValuesBuilder values;

    public InsertOrReplaceTask(DatabaseManager store, String table, ContentValuesBuilder values) {
        this.store = store;
        this.table = table;
        // Always null, so no column is named for SQLite to fill when the content values are empty.
        this.nullColumnHack = null;
        this.values = values;
    }

    @SuppressLint("ERADICATE_NULLABLE_DEREFERENCE")
    @Override
    public Long run() {
        // Stays -1 on every failure path, matching the -1 that insertWithOnConflict itself returns
        // on error.
        long insertedID = -1;
        DatabaseManager store = this.store;
        store.openDatabaseIfNeeded();
        try {
            if (store.isDatabaseOpen()) {
                // Builds the ContentValues only here, so the row reflects the builder's contents
                // at the time the task runs.
                insertedID = store.database.insertWithOnConflict(table, nullColumnHack, values.toContentValues(), SQLiteDatabase.CONFLICT_REPLACE);
            } else {
                store.logError("DB insertion with on conflict replace failed");
            }
        } catch (Exception e) {
            Logger.log(0, "DB insertion with on conflict replace failed: " + e.getMessage() + Arrays.toString(e.getStackTrace()), e);
            store.logError("DB insertion with on conflict replace failed due to: " + e.getMessage() + Arrays.toString(e.getStackTrace()));
        } catch (OutOfMemoryError e) {
            Logger.log(0, "DB insertion with on conflict replace failed: " + e.getMessage() + Arrays.toString(e.getStackTrace()), e);
            store.logError("DB insertion with on conflict replace failed due to: " + e.getMessage() + Arrays.toString(e.getStackTrace()));
        }

        return insertedID;
    }
}
