/*
 * Drops bugs_table from the database owned by the given DatabaseManager. run opens the database if
 * needed and executes the drop only when it is open; otherwise it reports through logError.
 * Exceptions and OutOfMemoryError are logged and swallowed, so the caller gets no sign of failure.
 */
package database;

import android.annotation.SuppressLint;

import crashes.Logger;

import java.util.Arrays;

public final class DropBugsTableTask implements Runnable {
    public final DatabaseManager store;
    public final String dropQuery;

    public DropBugsTableTask(DatabaseManager store) {
        this.store = store;
        // IF EXISTS makes a repeated run a no-op instead of an SQL error.
        this.dropQuery = "DROP TABLE IF EXISTS bugs_table";
    }

    @SuppressLint("ERADICATE_NULLABLE_DEREFERENCE")
    @Override
    public void run() {
        DatabaseManager store = this.store;
        // Must come before the open check, since the database may still be null or closed.
        store.openDatabaseIfNeeded();
        try {
            if (store.isDatabaseOpen()) {
                store.database.execSQL(dropQuery);
            } else {
                store.logError("DB execution a sql failed");
            }
        } catch (Exception e) {
            Logger.log(0, "DB execution a sql failed: " + e.getMessage() + Arrays.toString(e.getStackTrace()), e);
            store.logError("DB execution a sql failed due to: " + e.getMessage() + Arrays.toString(e.getStackTrace()));
        } catch (OutOfMemoryError e) {
            Logger.log(0, "DB execution a sql failed: " + e.getMessage() + Arrays.toString(e.getStackTrace()), e);
            store.logError("DB execution a sql failed due to: " + e.getMessage() + Arrays.toString(e.getStackTrace()));
        }
    }
}
