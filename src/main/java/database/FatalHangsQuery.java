/*
 * Reads every row and column of fatal_hangs_table, because the selection, grouping, having and
 * ordering parameters are all null, and returns the result wrapped in a DecryptingCursor. run()
 * opens the database if needed and queries only when it is open. If the database is not open, or
 * the query throws an Exception or OutOfMemoryError, it logs the failure and returns null instead
 * of a cursor.
 */
package database;

import android.annotation.SuppressLint;

import java.util.Arrays;
import java.util.List;

import app.safe.ResultTask;
import crashes.Logger;

public final class FatalHangsQuery implements ResultTask {
    public final String table, selection, groupBy, having, orderBy;
    public final String[] columns;
    public final List selectionArgs;
    public final DatabaseManager database;

    public FatalHangsQuery(DatabaseManager databaseManager) {
        table = "fatal_hangs_table";
        selection = null;
        selectionArgs = null;
        columns = null;
        groupBy = null;
        having = null;
        orderBy = null;
        database = databaseManager;
    }

    @SuppressLint("ERADICATE_NULLABLE_DEREFERENCE")
    @Override
    public Object run() {
        DecryptingCursor cursor = null;
        database.openDatabaseIfNeeded();
        try {
            if (database.isDatabaseOpen()) {
                cursor = new DecryptingCursor(database.sqliteDatabase.query(table, columns, selection, QueryArg.buildSelectionArgs(selectionArgs), groupBy, having, orderBy));
            } else {
                database.logError("DB query faile");
            }
        } catch (Exception e) {
            Logger.log(0, "DB query failed: " + e.getMessage() + Arrays.toString(e.getStackTrace()), e);
            database.logError("DB query faile due to: " + e.getMessage() + Arrays.toString(e.getStackTrace()));
        } catch (OutOfMemoryError e) {
            Logger.log(0, "DB query failed: " + e.getMessage() + Arrays.toString(e.getStackTrace()), e);
            database.logError("DB query faile due to: " + e.getMessage() + Arrays.toString(e.getStackTrace()));
        }
        return cursor;
    }
}
