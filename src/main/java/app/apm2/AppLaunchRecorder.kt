/*
 * Stores one app launch record and its attributes in a local database, then trims older launch
 * rows so that each session and the whole table stay within configured counts. Constructing the
 * recorder binds it to a shared AppStartState held in LaunchRegistry, creating that state only
 * once, and sets its enabled flag from the foreground check. recordAppLaunch first inserts the
 * launch row and then the attribute rows that point at its id. It then runs a per-session trim
 * whose deleted count feeds the session DAO, then a global trim, and finally clears the shared
 * session info.
 */
package app.apm2

import android.content.ContentValues
import com.google.android.gms.internal.firebase_auth_api.t7_2
import diagnostics.ErrorReporter
import app.foreground.ForegroundCheck
import app.foreground.LaunchRegistry
import launchmodel.AppLaunchModel

class AppLaunchRecorder(
    appStartedInBackground: ForegroundCheck,
    val isAppLaunchBackground: Boolean,
    val appLaunchModelFactory: t7_2,
) {
    val state: AppStartState

    val sessionContext: SessionContext by lazy { LaunchContextProvider.instance() }
    val dbConfigHolder by lazy { LaunchProviderFactory.instance() }

    init {
        // Locking on the LaunchRegistry class makes concurrent constructions agree on one
        // AppStartState, so every recorder shares the same instance.
        this.state = synchronized(LaunchRegistry::class.java) {
            var statusTracker = LaunchRegistry.instance
            if (statusTracker == null) {
                statusTracker = AppStartState()
                LaunchRegistry.instance = statusTracker
            }
            statusTracker
        }

        // Recording is enabled only when the app did not start in the background; because the
        // state is shared, the most recently constructed recorder sets this flag for all of them.
        this.state.enabled = !appStartedInBackground()
    }

    fun recordAppLaunch(sessionId: String, record: AppLaunchModel) {
        // Stays -1 when the wrapper has no databaseManager, and in that case all the trimming
        // below is skipped.
        var recordId = -1L
        val dbConfig = LaunchRegistry.getDatabaseHolder()

        dbConfig.databaseWrapper.databaseManager?.let { db ->
            dbConfig.databaseWrapper.logger.log("inserting app launch")
            db.openDatabase().also { database ->
                val values = ContentValues()

                values.put("session_id", sessionId)
                // The name and screen_name columns are set only when the record has them; a null
                // value is left out of the insert.
                var dateValue = record.name
                if (dateValue != null) {
                    values.put("name", dateValue)
                }

                dateValue = record.type
                if (dateValue != null) {
                    values.put("screen_name", dateValue)
                }

                values.put("start_time", record.startTime)
                values.put("duration", record.endTime)

                // The launch row goes in first because each attribute row needs its generated id
                // in app_launch_id.
                recordId = database.insert("app_launch", values)

                // Each entry of the attribute map becomes one app_launch_attributes row; a null
                // map adds no rows.
                record.attributes?.let { attributes ->
                    attributes.forEach { (key, value) ->
                        val attrValues = ContentValues()

                        attrValues.put("app_launch_id", recordId)
                        attrValues.put("attribute_key", key)
                        attrValues.put("attribute_value", value)
                        database.insert(
                            "app_launch_attributes",
                            attrValues,
                        )
                    }
                }

                // waits until no other operation holds the database lock
                synchronized(database) {}
                dbConfig.databaseWrapper.logger.log("inserting app launch done with id $recordId")
            }
        }

        if (recordId != -1L) {
            val launchName = record.name
            // Skipped when there is no sessionDao; markSynced runs before the trim, and the trim's
            // deleted count may then be passed to updateSyncStatus.
            dbConfig.sessionDao?.let { dao ->
                dao.markSynced(sessionId)

                // The when yields the number of rows deleted, or -1 when there is no
                // databaseManager or the delete throws, and only a positive count reaches
                // updateSyncStatus. A null name does not equal warm, so it takes the else branch.
                when {
                    "warm" == launchName -> {
                        // keeps only the newest warm launches of this session
                        val limitForWarm = dbConfig.configStore.lookupDuration(launchName)
                        val wrapper = dbConfig.databaseWrapper
                        val manager = wrapper.databaseManager
                        if (manager != null) {
                            // Example: with a limit of 3 and warm rows 10, 11, 12 and 13 in this
                            // session, the subquery keeps rows 11 to 13 and row 10 is deleted.
                            val args = arrayOf(sessionId, launchName, sessionId, launchName, limitForWarm.toString())
                            try {
                                manager.openDatabase().delete(
                                    "app_launch",
                                    "session_id = ? AND name = ? AND app_launch_id NOT IN (SELECT app_launch_id FROM app_launch where session_id = ? AND name = ? ORDER BY app_launch_id DESC LIMIT ?)",
                                    args,
                                )
                            } catch (e: Exception) {
                                wrapper.logger.logError("Error while trimming app launches: " + e.message, e)
                                ErrorReporter.report(0, "Error while trimming app launches: " + e.message, e)
                                -1
                            }
                        } else {
                            -1
                        }
                    }

                    else -> {
                        // keeps only the newest launches of this session
                        val recordsLimit = dbConfig.configStore.getTotal()
                        val wrapper = dbConfig.databaseWrapper
                        val manager = wrapper.databaseManager
                        if (manager != null) {
                            // Rows of every name count here, warm ones included, so with a total
                            // of 5 and six rows in the session, the row with the lowest id is
                            // deleted.
                            val args = arrayOf(sessionId, sessionId, recordsLimit.toString())
                            try {
                                manager.openDatabase().delete(
                                    "app_launch",
                                    "session_id = ? AND app_launch_id NOT IN (SELECT app_launch_id FROM app_launch where session_id = ? ORDER BY app_launch_id DESC LIMIT ?)",
                                    args,
                                )
                            } catch (e: Exception) {
                                wrapper.logger.logError("Error while trimming app launches: " + e.message, e)
                                ErrorReporter.report(0, "Error while trimming app launches: " + e.message, e)
                                -1
                            }
                        } else {
                            -1
                        }
                    }
                }.let {
                    if (it > 0) {
                        dao.updateSyncStatus(it, sessionId)
                    }
                }
            }

            // The global trim runs whether or not a sessionDao exists, and its failures are logged
            // and reported but not rethrown.
            when (launchName) {
                "warm" -> {
                    // keeps only the newest warm launches overall
                    val warmRecordsCount = dbConfig.configStore.lookupOffset(launchName)
                    val wrapper = dbConfig.databaseWrapper
                    val manager = wrapper.databaseManager
                    if (manager != null) {
                        // In SQLite a LIMIT of -1 means no upper bound, so the subquery selects
                        // every warm row after the newest N across all sessions; with N = 20, the
                        // 21st newest warm row and all older ones are deleted.
                        val args = arrayOf(launchName, "-1", warmRecordsCount.toString())
                        val database = manager.openDatabase()
                        try {
                            database.delete(
                                "app_launch",
                                "app_launch_id IN (SELECT app_launch_id FROM app_launch WHERE name = ? ORDER BY app_launch_id DESC LIMIT ? OFFSET ?)",
                                args,
                            )
                        } catch (e: Exception) {
                            wrapper.logger.logError("Error while trimming app launches: " + e.message, e)
                            ErrorReporter.report(0, "Error while trimming app launches: " + e.message, e)
                        }
                    }
                }

                else -> {
                    // keeps only the newest launches overall
                    val allRecordsHeadroom = dbConfig.configStore.getEndTime()
                    val wrapper = dbConfig.databaseWrapper
                    val manager = wrapper.databaseManager
                    if (manager != null) {
                        // Works the same way over all names and sessions: every row beyond the
                        // newest getEndTime() count is deleted.
                        val args = arrayOf("-1", allRecordsHeadroom.toString())
                        val database = manager.openDatabase()
                        try {
                            database.delete(
                                "app_launch",
                                "app_launch_id IN (SELECT app_launch_id FROM app_launch ORDER BY app_launch_id DESC LIMIT ? OFFSET ?)",
                                args,
                            )
                        } catch (e: Exception) {
                            wrapper.logger.logError("Error while trimming app launches: " + e.message, e)
                            ErrorReporter.report(0, "Error while trimming app launches: " + e.message, e)
                        }
                    }
                }
            }
        }

        // Cleared on every call that returns normally, even when nothing was inserted; if an
        // insert throws, this line is not reached.
        state.sessionInfo = null
    }

}
