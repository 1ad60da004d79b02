/*
 * Turns apm_session_table cursor rows into SessionData and builds parenthesised SQL placeholder
 * lists.
 */
package session;

import android.database.Cursor;
import logging.DebugLogger;
import storage.DatabaseProvider;
import telemetry.SessionData;

public final class SessionMapper {
    public final DatabaseProvider database;
    public final DebugLogger clock;

    public SessionMapper(DatabaseProvider database, DebugLogger clock) {
        this.database = database;
        this.clock = clock;
    }

    /**
     * Reads the row the cursor currently points at, looking each column up by name, so the caller
     * must first move the cursor onto a row.
     */
    public static SessionData fromCursor(Cursor cursor) {
        int columnIndex = cursor.getColumnIndex("session_id");
        int columnIndex2 = cursor.getColumnIndex("core_session_id");
        int columnIndex3 = cursor.getColumnIndex("core_session_version");
        int columnIndex4 = cursor.getColumnIndex("os");
        int columnIndex5 = cursor.getColumnIndex("app_version");
        int columnIndex6 = cursor.getColumnIndex("uuid");
        int columnIndex7 = cursor.getColumnIndex("duration");
        int columnIndex8 = cursor.getColumnIndex("started_at");
        int columnIndex9 = cursor.getColumnIndex("termination_code");
        int columnIndex10 = cursor.getColumnIndex("sync_status");
        String string = cursor.getString(columnIndex);
        String string2 = cursor.getString(columnIndex2);
        String string3 = cursor.getString(columnIndex4);
        String string4 = cursor.getString(columnIndex5);
        String string5 = cursor.getString(columnIndex6);
        long duration = cursor.getLong(columnIndex7);
        long startedAt = cursor.getLong(columnIndex8);
        String string6 = cursor.getString(columnIndex3);
        int terminationCode = cursor.getInt(columnIndex9);
        cursor.getInt(columnIndex10);
        // The table holds no nanoTime start, so 0 is passed for it; the argument order matches
        // SessionInserter: row id, core id, os, app version, uuid, duration, start micros, nano
        // start, version, termination code.
        return new SessionData(string, string2, string3, string4, string5, duration, startedAt, 0L, string6, terminationCode);
    }

    /**
     * Builds a list of i question marks, e.g. 3 gives (?,?,?) and 0 gives ().
     */
    public static String placeholders(int i) {
        StringBuilder sb = new StringBuilder();
        sb.append("(");
        for (int i2 = 0; i2 < i; i2++) {
            sb.append("?");
            // A comma follows every mark except the last.
            if (i2 < i - 1) {
                sb.append(",");
            }
        }
        sb.append(")");
        String string = sb.toString();
        return string;
    }
}
