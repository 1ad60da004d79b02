/*
 * Records how a session ended by writing termination_code and duration to the rows whose
 * core_session_id equals the given id. Returns the number of rows updated, or 0 when no database
 * manager is registered.
 */
package session;

import android.content.ContentValues;
import app.foreground.LaunchRegistry;
import db.CursorDatabase;
import db.DatabaseManager;
import util.ViewHierarchySupplier;

public final class SessionTerminationUpdate implements ViewHierarchySupplier {
    public final long duration;
    public final int terminationCode;
    public final String sessionId;

    public SessionTerminationUpdate(int terminationCode, long duration, String sessionId) {
        this.terminationCode = terminationCode;
        this.duration = duration;
        this.sessionId = sessionId;
    }

    @Override
    public final Object get() {
        Object result;
        DatabaseManager databaseManager = LaunchRegistry.getDatabaseManager();
        // The id is bound as a selection argument for the ? in the where clause rather than
        // written into the SQL text.
        String[] whereArgs = {this.sessionId};
        if (databaseManager != null) {
            int code = this.terminationCode;
            long elapsed = this.duration;
            ContentValues contentValues = new ContentValues();
            contentValues.put("termination_code", Integer.valueOf(code));
            contentValues.put("duration", Long.valueOf(elapsed));
            CursorDatabase database = databaseManager.getDatabase();
            try {
                // Matches on core_session_id, not the session_id row key, so every row sharing
                // that core id gets the same code and duration.
                result = Integer.valueOf(database.update("apm_session_table", contentValues, "core_session_id = ?", whereArgs));
            } finally {
                synchronized (database) {
                }
            }
        } else {
            result = null;
        }
        // With no manager nothing is written, and 0 is returned, just as when no row matches.
        return result != null ? result : 0;
    }
}
