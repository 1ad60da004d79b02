/*
 * Deletes every row of apm_session_table except the keepCount rows with the highest session_id,
 * and returns the number of rows deleted.
 */
package session;

import app.foreground.LaunchRegistry;
import db.DatabaseManager;
import util.ViewHierarchySupplier;

public final class OldSessionDeleter implements ViewHierarchySupplier {
    public final int keepCount;

    public OldSessionDeleter(int keepCount) {
        this.keepCount = keepCount;
    }

    @Override
    public final Object get() {
        Object result;
        DatabaseManager databaseManager = LaunchRegistry.getDatabaseManager();
        if (databaseManager != null) {
            int count = this.keepCount;
            StringBuilder sb = new StringBuilder();
            // For keepCount 5 the clause is session_id NOT IN (SELECT ... LIMIT 5), keeping the
            // five largest ids; with 0 the subquery is empty and every row is deleted.
            sb.append("session_id NOT IN (");
            StringBuilder sb2 = new StringBuilder();
            sb2.append("SELECT session_id FROM apm_session_table ORDER BY session_id DESC LIMIT ");
            sb2.append(count);
            sb.append(sb2.toString());
            sb.append(')');
            result = Integer.valueOf(databaseManager.getDatabase().delete("apm_session_table", sb.toString(), null));
        } else {
            result = null;
        }
        // With no registered database manager nothing is deleted and 0 is returned.
        return result != null ? result : 0;
    }
}
