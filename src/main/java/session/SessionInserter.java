/*
 * Inserts a row for a core session into apm_session_table and returns a SessionData built from the
 * same session values. Returns null when no database manager is registered. The insert's row id,
 * turned into a string, becomes the SessionData's first field.
 */
package session;

import android.content.ContentValues;
import app.foreground.LaunchRegistry;
import core.CoreSession;
import db.CursorDatabase;
import db.DatabaseManager;
import telemetry.SessionData;
import util.ViewHierarchySupplier;

public final class SessionInserter implements ViewHierarchySupplier {
    public final CoreSession session;
    public final SessionMapper mapper;

    public SessionInserter(SessionMapper mapper, CoreSession session) {
        this.mapper = mapper;
        this.session = session;
    }

    @Override
    public final Object get() {
        Object result;
        SessionMapper sessionMapper = this.mapper;
        CoreSession coreSession = this.session;
        // This only checks the mapper for null: a null mapper throws NullPointerException before
        // any database work.
        sessionMapper.getClass();
        DatabaseManager databaseManager = LaunchRegistry.getDatabaseManager();
        if (databaseManager != null) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("core_session_id", coreSession.getId());
            contentValues.put("os", coreSession.getOs());
            contentValues.put("uuid", coreSession.getUuid());
            contentValues.put("core_session_version", coreSession.getVersion());
            contentValues.put("app_version", coreSession.getAppVersion());
            // The start time is stored in microseconds; the nanoTime start is not written to the
            // row and lives only in the returned object.
            contentValues.put("started_at", Long.valueOf(coreSession.getStartTimestampMicros()));
            CursorDatabase database = databaseManager.getDatabase();
            try {
                // If insert fails without throwing, its row id is still turned into a string and
                // used as the id.
                String rowId = String.valueOf(database.insert("apm_session_table", contentValues));
                String id = coreSession.getId();
                String os = coreSession.getOs();
                String appVersion = coreSession.getAppVersion();
                // A null app version becomes an empty string in the returned object only; the row
                // keeps whatever getAppVersion returned.
                if (appVersion == null) {
                    appVersion = "";
                }
                String appVersionOrEmpty = appVersion;
                String uuid = coreSession.getUuid();
                String version = coreSession.getVersion();
                long startTimestampMicros = coreSession.getStartTimestampMicros();
                long startNanoTime = coreSession.getStartNanoTime();
                // A freshly inserted session has zero duration and termination code -1.
                result = new SessionData(rowId, id, os, appVersionOrEmpty, uuid, 0L, startTimestampMicros, startNanoTime, version, -1);
            } finally {
                synchronized (database) {
                }
            }
        } else {
            result = null;
        }
        return result;
    }
}
