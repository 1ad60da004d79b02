/*
 * Applies a freshly built SchemaUpdater to the given database; ResultForwarder calls this when its
 * step array is empty.
 */
package app.tasks;

import android.database.sqlite.SQLiteDatabase;

import database.SchemaUpdater;

public final class DatabaseInit {

    public static void initDatabase(SQLiteDatabase db) {
        final SchemaUpdater updater = new SchemaUpdater();
        updater.apply(db);
    }
}
