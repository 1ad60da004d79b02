/*
 * Lazily builds the shared EventDatabase from a DiagnosticsDbHelper on the first call;
 * @Synchronized keeps concurrent first callers from initializing it twice.
 */
package app.diagnostics.db

import com.instabug.library.d_2

object CoreDatabaseProvider {

    @Synchronized
    @JvmStatic
    fun getInstance(): EventDatabase {
        var database = EventDatabase.instance
        if (database == null) {
            val context = d_2.b()
            database = if (context == null) {
                null
            } else {
                EventDatabase.init(DiagnosticsDbHelper(context))
                EventDatabase.instance
            }
            if (database == null) {
                // Reached when no Context is available or init left the instance null.
                throw IllegalStateException("IBG-Core is not initialized, call init(..) method first.")
            }
        }
        return database
    }
}
