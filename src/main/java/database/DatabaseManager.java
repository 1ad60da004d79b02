package database;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.internal.firebase_auth_api.ej_2;
import com.instabug.library.d_2;
import com.instabug.library.p0_2;
import com.instabug.library.util.threading.h_2;

import crashes.Logger;

import java.util.Arrays;
import java.util.List;

import prefs.PrefsProvider;

import app.safe.ResultTask;

import storage.PreferenceReader;

/**
 * Process-wide entry point for database access; every failure is logged and turned into a neutral
 * return value.
 */
public final class DatabaseManager {
    public static DatabaseManager instance;
    public SQLiteDatabase database;
    public Boolean transactionsEnabled;
    public static ChatHost openHelper;

    /**
     * The method is synchronized, so the inner lock on the class is already held and the second
     * check never changes the outcome.
     */
    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            Context context = d_2.b();
            if (context != null) {
                // A fresh helper is made on each call until the instance exists, but only the
                // first one is kept.
                @SuppressLint("RESOURCE_LEAK") ChatHost helper = new ChatHost(context);
                synchronized (DatabaseManager.class) {
                    if (instance == null) {
                        instance = new DatabaseManager();
                        openHelper = helper;
                    }
                }
            } else {
                // The database cannot be used before the core library has a context.
                throw new IllegalStateException("IBG-Core is not initialized, call init(..) method first.");
            }
        }

        return instance;
    }

    /**
     * Initiate a transaction
     */
    @SuppressLint("ERADICATE_NULLABLE_DEREFERENCE")
    public synchronized void beginTransaction() {
        openDatabaseIfNeeded();
        try {
            if (isDatabaseOpen()) {
                if (isTransactionsEnabled()) {
                    database.beginTransaction();
                }
            } else {
                logError("DB transaction failed");
            }
        } catch (Exception e) {
            Logger.log(0, "DB transaction failed: " + e.getMessage(), e);
            logError("DB transaction failed due to:" + e.getMessage());
        } catch (OutOfMemoryError e) {
            Logger.log(0, "DB transaction failed: " + e.getMessage(), e);
            logError("DB transaction failed due to: " + e.getMessage());
        }

    }

    public synchronized boolean isDatabaseOpen() {
        return database != null && database.isOpen();
    }

    /**
     * <p>
     * Question mark in whereClause will be replaced with its corresponding index in whereArgs,
     * e.g. whereClause = "table_id = ? AND date ?" & whereArgs = "111,22/01/2019"
     * <p/>
     *
     * @param table       The table to delete from
     * @param whereClause a WHERE clause to match rows (may be null)
     * @param whereArgs   a list of {@link QueryArg} to match the WHERE clause vars
     * @return the number of affected rows (zero if a DB access failed)
     */
    public int delete(final String table, final String whereClause, final List<QueryArg> whereArgs) {
        // Runs on the executor from h_2.b(); a null result is treated as zero rows deleted.
        Integer count = (Integer) h_2.b().a(new ResultTask<Integer>() {
            @SuppressLint("ERADICATE_NULLABLE_DEREFERENCE")
            @Override
            public Integer run() {
                openDatabaseIfNeeded();
                int rowsAffected = 0;
                try {
                    if (isDatabaseOpen()) {
                        rowsAffected = database.delete(table, whereClause, QueryArg.buildSelectionArgs(whereArgs));
                    } else {
                        logError("DB deletion failed");
                    }
                } catch (Exception e) {
                    Logger.log(0, "DB deletion failed: " + e.getMessage() + Arrays.toString(e.getStackTrace()), e);
                    logError("DB deletion failed due to: " + e.getMessage() + Arrays.toString(e.getStackTrace()));
                } catch (OutOfMemoryError e) {
                    Logger.log(0, "DB deletion failed: " + e.getMessage() + Arrays.toString(e.getStackTrace()), e);
                    logError("DB deletion failed due to: " + e.getMessage() + Arrays.toString(e.getStackTrace()));
                }

                return rowsAffected;
            }
        });
        // A null result reads as 0, so a failed delete looks the same as a delete that matched no
        // rows.
        return count == null ? 0 : count;
    }

    /**
     * the changes will be automatically rolled back if this transaction is not set to successful
     */
    @SuppressLint("ERADICATE_NULLABLE_DEREFERENCE")
    public synchronized void endTransaction() {
        try {
            if (isDatabaseOpen()) {
                if (isTransactionsEnabled()) {
                    database.endTransaction();
                }
            } else {
                logError("DB end transaction not successful");
            }
        } catch (Exception e) {
            Logger.log(0, "DB end transaction not successful due to: " + e.getMessage(), e);
            logError("DB end transaction not successful due to: " + e.getMessage());
        } catch (OutOfMemoryError e) {
            Logger.log(0, "DB end transaction not successful due to: " + e.getMessage(), e);
            logError("DB end transaction not successful due to: " + e.getMessage());
        }
    }

    /**
     * insert data in a table
     *
     * @param table  The name of the table to insert into
     * @param values that will be inserted
     * @return The row ID of the inserted row, or -1 if an error occurred
     */
    public long insert(String table, ContentValuesBuilder values) {
        // A null result from the executor maps to -1, the same value as a failed insert.
        Long id = (Long) h_2.b().a(new InsertRowTask(this, table, values));
        return id == null ? -1 : id;
    }

    /**
     * query data from a table
     *
     * @param table          The table name to compile the query against.
     * @param columns        A list of which columns to return.
     * @param whereClause    A filter declaring which rows to return, formatted as an SQL WHERE clause
     * @param whereArgs      a list of {@link QueryArg}, We include the ? in
     *                       whereClause, they will be replaced by the values from whereArgs.
     *                       The values will be bound as Strings.
     * @param groupBy        A filter declaring how to group rows
     * @param having         A filter declare which row groups to include in the cursor
     * @param orderBy        orderBy How to order the rows, formatted as an SQL ORDER BY clause
     * @param limit          Limits the number of rows returned by the query
     * @return a {@link DecryptingCursor} positioned before the first entry, or null if a DB access failed
     */
    public DecryptingCursor query(final String table, final String[] columns, final String whereClause, final List<QueryArg> whereArgs, final String groupBy, final String having, final String orderBy, final String limit) {
        // May return null, and the caller owns the returned cursor and must close it.
        return (DecryptingCursor) h_2.b().a(new ResultTask<DecryptingCursor>() {

            @SuppressLint("ERADICATE_NULLABLE_DEREFERENCE")
            @Override
            public DecryptingCursor run() {
                openDatabaseIfNeeded();
                DecryptingCursor cursor = null;
                try {
                    if (isDatabaseOpen()) {
                        cursor = new DecryptingCursor(database.query(table, columns, whereClause, QueryArg.buildSelectionArgs(whereArgs), groupBy, having, orderBy, limit));
                    } else {
                        logError("DB query failed");
                    }
                } catch (Exception e) {
                    Logger.log(0, "DB query failed: " + e.getMessage() + Arrays.toString(e.getStackTrace()), e);
                    logError("DB query failed due to: " + e.getMessage() + Arrays.toString(e.getStackTrace()));
                } catch (OutOfMemoryError e) {
                    Logger.log(0, "DB query failed: " + e.getMessage() + Arrays.toString(e.getStackTrace()), e);
                    logError("DB query failed due to: " + e.getMessage() + Arrays.toString(e.getStackTrace()));
                }
                return cursor;
            }
        });
    }

    /**
     * Marks the current transaction as successful.
     */
    @SuppressLint("ERADICATE_NULLABLE_DEREFERENCE")
    public synchronized void setTransactionSuccessful() {
        try {
            if (isDatabaseOpen()) {
                if (isTransactionsEnabled()) {
                    database.setTransactionSuccessful();
                }
            } else {
                logError("DB transaction not successful");
            }
        } catch (Exception e) {
            Logger.log(0, "DB transaction not successful due to: " + e.getMessage() + Arrays.toString(e.getStackTrace()), e);
            logError("DB transaction not successful due to: " + e.getMessage() + Arrays.toString(e.getStackTrace()));
        } catch (OutOfMemoryError e) {
            Logger.log(0, "DB transaction not successful due to: " + e.getMessage() + Arrays.toString(e.getStackTrace()), e);
            logError("DB transaction not successful due to: " + e.getMessage() + Arrays.toString(e.getStackTrace()));
        }
    }

    /**
     * <p>
     * Question mark in whereClause will be replaced with its corresponding index in whereArgs,
     * e.g. whereClause = "table_id = ? AND date ?" & whereArgs = "111,22/01/2019"
     * <p/>
     *
     * @param table       The table to update in
     * @param values      A map from column names to new column values.
     * @param whereClause the optional WHERE clause to apply when updating.
     *                    Passing null will update all rows.
     * @param whereArgs   the optional list of {@link QueryArg} to replace the ? in whereClause
     * @return int the number of affected rows, -1 if a DB error, 0 if no result was returned
     */
    public int update(final String table, final ContentValuesBuilder values, final String whereClause, final List<QueryArg> whereArgs) {
        Integer count = (Integer) h_2.b().a(new ResultTask<Integer>() {
            @SuppressLint("ERADICATE_NULLABLE_DEREFERENCE")
            @Override
            public Integer run() {
                openDatabaseIfNeeded();
                // 0 means no rows matched, and -1 means the database was closed or the update
                // threw.
                int rowsAffected = 0;
                try {
                    if (isDatabaseOpen()) {
                        rowsAffected = database.update(table, values.toContentValues(), whereClause, QueryArg.buildSelectionArgs(whereArgs));
                    } else {
                        logError("DB update failed");
                        rowsAffected = -1;
                    }
                } catch (Exception e) {
                    Logger.log(0, "DB update failed: " + e.getMessage() + Arrays.toString(e.getStackTrace()), e);
                    logError("DB update failed due to: " + e.getMessage() + Arrays.toString(e.getStackTrace()));
                    rowsAffected = -1;
                } catch (OutOfMemoryError e) {
                    Logger.log(0, "DB update failed: " + e.getMessage() + Arrays.toString(e.getStackTrace()), e);
                    logError("DB update failed due to: " + e.getMessage() + Arrays.toString(e.getStackTrace()));
                    rowsAffected = -1;
                }

                return rowsAffected;
            }
        });
        // A null result from the executor maps to 0, not to -1.
        return count == null ? 0 : count;
    }

    /**
     * Reads once from the "instabug" preferences whether database transactions are enabled.
     *
     * @return true if transactions are enabled, false if disabled.
     */
    public synchronized boolean isTransactionsEnabled() {
        // The answer is cached after the first read; without a context nothing is cached and false
        // is returned.
        if (transactionsEnabled == null) {
            if (d_2.b() != null) {
                Context context = d_2.b();
                p0_2.h();
                PreferenceReader preferences = PrefsProvider.getPreferences(context, "instabug");
                // The preference is a "disabled" flag that defaults to true, so a missing flag or
                // missing preferences mean transactions are off.
                transactionsEnabled = !(preferences == null ? true : preferences.getBoolean("DATABASE_TRANSACTIONS_DISABLED", true));
            }
        }
        return transactionsEnabled != null ? transactionsEnabled : false;
    }

    /**
     * Logs the given message, or a notice instead when the database is uninitialized or closed.
     *
     * @param message the message to be logged.
     */
    public synchronized void logError(String message) {
        // When the database is null or closed, a generic notice is logged instead of the caller's
        // message.
        if (database == null) {
            ej_2.g("IBG-Core", "Attempted to do operation on an uninitialized database. Falling back silently");
        } else if (!database.isOpen()) {
            ej_2.g("IBG-Core", "Attempted to do operation on a closed database. Falling back silently");
        } else {
            ej_2.p("IBG-Core", message);
        }
    }

    /**
     * Get the writable database, and open a new instance if needed.
     */
    public synchronized void openDatabaseIfNeeded() {
        // openHelper is assigned only in getInstance, so the instance must be obtained through it
        // before this is called.
        if (database == null || !database.isOpen()) {
            database = openHelper.getWritableDatabase();
        }
    }
}
