/*
 * Declares the operations on stored sessions: open, close, commit, rollback and flush around the
 * work, plus lookup, insert, removal, marking and per-field updates, each keyed by a string.
 */
package session;

import telemetry.SessionRecord;

public interface SessionDao {
    void clearAll();

    void close();

    void commit();

    SessionRecord getSession(String str);

    void insertSession(String str);

    void markDeleted(String str);

    void markSynced(String str);

    void open();

    void removeSession(String str);

    void rollback();

    void updateCount(int i, String str);

    void updateDuration(int i, String str);

    void updateSessionState(String str);

    void updateStatus(int i, String str);

    void updateSyncStatus(int i, String str);

    void updateTerminationCode(int i, String str);

    void flush();
}
