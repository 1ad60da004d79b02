/*
 * Completable action that rewrites the uuid column of session_table inside one transaction, then
 * completes the emitter. Rows whose uuid equals sessionId receive the uuid value held here.
 */
package app.session;

import android.content.ContentValues;

import completable.CompletableTask;
import database.CursorDatabase;
import database.DatabaseManager;
import reactive.CompletableAction;

public final class SessionDeleteAction implements CompletableAction {
    public final String uuid;
    public final String sessionId;

    public SessionDeleteAction(String uuid, String sessionId) {
        this.uuid = uuid;
        this.sessionId = sessionId;
    }

    @Override // reactive.CompletableAction
    public final void execute(CompletableTask.Emitter emitter) {
        CursorDatabase database = DatabaseManager.getInstance().getDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("uuid", this.uuid);
        // The single ? in the where clause binds to sessionId, so sessionId "a" with uuid "b"
        // turns the row keyed "a" into a row keyed "b".
        String[] whereArgs = {this.sessionId};
        try {
            database.beginTransaction();
            database.update("session_table", contentValues, "uuid = ? ", whereArgs);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            synchronized (database) {}
        }
        // Reached only when the update did not throw; a thrown exception leaves execute after
        // endTransaction without completing the emitter.
        emitter.onComplete();
    }
}
