/*
 * Ties background ANR handling to the SDK lifecycle callbacks. Every callback except pause returns
 * at once when BackgroundAnrSupport reports no support. The others hand their work to runAsync.
 * Most of them end in syncEnabledState, which acts only when the feature flag differs from
 * bgAnrEnabled, and switches task 3 on or off in both stores. On enabling, it runs
 * migrateSessions, which reads each cached session's start time, migrates the sessions in sorted
 * order, saves the resulting incidents through the reporter and finishes task 3 in the secondary
 * store.
 */
package anr.background

import analytics.AnalyticsEvent
import android.content.Context
import app.crash4.CrashFiles
import app.instabug.services.ServiceLocator
import app.crash3.SdkHelper
import app.terminations.TerminationUtils
import com.google.android.gms.internal.firebase_auth_api.ej_2
import com.google.android.gms.internal.firebase_auth_api.mi_2
import com.instabug.commons.models.Incident
import com.instabug.library.d_2
import com.instabug.library.util.threading.h_2
import events.ExitInfoExtractor
import events.SessionController
import levels.Levels
import logging.Logger
import scheduling.Priority
import storage.SessionDirFilter
import support.BackgroundAnrSupport
import tracking.Tracker

private typealias BgAnrOp = () -> Unit

class BgAnrPlugin : SessionController {
    /**
     * Holds the last applied feature state. It starts false, so a feature that is still disabled
     * at init changes nothing, and the first enabled check triggers migration.
     */
    private var bgAnrEnabled: Boolean = false

    override fun init(context: Context) {
        if (!BackgroundAnrSupport.isSupported()) return
        runAsync {
            syncEnabledState(this)
        }
    }

    override fun attach(context: Context) {
        if (!BackgroundAnrSupport.isSupported()) {
            ej_2.p("IBG-CR", "Instabug Background ANR is disabled because It's supported starting from Android 11.")
            return
        }
        // Task 3 is started on every supported attach, whatever bgAnrEnabled holds.
        ServiceLocator.getSecondaryStore().startTask(3)
    }

    override fun start() {
        if (!BackgroundAnrSupport.isSupported()) return
        runAsync {
            if (bgAnrEnabled) {
                CrashFiles.log("BG ANRs-> Started bg-anr listener for application")
            } else {
                CrashFiles.log("BG ANRs-> bg-anr disabled, not starting listener")
            }
        }
    }

    override fun setOptions(sdkCoreEvent: AnalyticsEvent) {
        if (!BackgroundAnrSupport.isSupported()) return
        when (sdkCoreEvent) {
            is AnalyticsEvent.FeaturesEvent -> {
                CrashFiles.log("BG ANRs-> received features")
                runAsync { syncEnabledState(this) }
            }
            is AnalyticsEvent.NetworkEvent -> {
                CrashFiles.log("BG ANRs-> received network activated")
                // This path only flushes the tracker when the plugin is enabled; it does not
                // re-read the feature state.
                runAsync {
                    if (bgAnrEnabled) {
                        Tracker.getInstance().flush()
                    }
                }
            }
            is AnalyticsEvent.FeaturesFetchedEvent -> {
                CrashFiles.log("BG ANRs-> received features fetched")
                runAsync { syncEnabledState(this) }
            }
            else -> Unit
        }
    }

    override fun resume() {
        if (!BackgroundAnrSupport.isSupported()) return
        CrashFiles.log("BG ANRs-> Plugin is waking..")
        runAsync {
            syncEnabledState(this)
        }
    }

    override fun pause() {
    }

    private fun runAsync(op: BgAnrOp) {
        h_2.n({ op() }, "bg-anr-op")
    }

    /**
     * Returns the migrated incidents plus the name of every session dir. If the whole block
     * throws, the incident list is empty, so each listed session is later saved with no incident.
     */
    private fun migrateSessions(context: Context): MigrationResult {
        val migrator = BgAnrMigrator(ServiceLocator.getSecondaryStore(), ExitInfoExtractor())
        val crashesCacheDir = migrator.crashesCacheDir
        val sessionDirs = crashesCacheDir.listSessionDirs()
        val result = CrashFiles.getOrLog(
            runCatching {
                val currentSessionDir = crashesCacheDir.currentSessionDir()
                CrashFiles.log("BG ANRs-> Current session id: ${currentSessionDir?.name}")

                // A failure to create the baseline file is only logged and does not stop
                // migration.
                if (currentSessionDir != null) {
                    CrashFiles.logIfFailed(
                        runCatching {
                            CrashFiles.log("BG ANRs-> Creating baseline file for session ${currentSessionDir.name}")
                            mi_2.a(currentSessionDir)
                        },
                        "BG ANRs-> Couldn't create baseline file for current session."
                    )
                }

                // Upper bound passed to each migration: the start time of the session processed
                // just before it. For example, with sessions sorted as 300 then 200, the first
                // migrates with until = Long.MAX_VALUE and the second with until = 300.
                var until = Long.MAX_VALUE
                // sortedWith pulls every element first, so all timeless sessions are marked before
                // any migration. After it, elements flow one at a time, so until changes only
                // after that session's migrateSessionIfNeeded call.
                val migratedIncidents = sessionDirs
                    .asSequence()
                    .map { dir ->
                        CrashFiles.getOrLog(
                            runCatching {
                                // The start time is the name of the first file matching
                                // SessionDirFilter with its "-sst" suffix removed. "1700-sst"
                                // gives 1700, a non-numeric name gives null, and a thrown error
                                // falls back to dir to null.
                                dir to dir.listFiles(SessionDirFilter())?.firstOrNull()
                                    ?.name?.removeSuffix("-sst")?.toLongOrNull()
                            },
                            dir to null,
                            "BG ANRs-> Couldn't extract session start time",
                            false,
                        )
                    }
                    // Sessions without a start time can't be migrated, so they are only marked.
                    .onEach { (dir, startTime) ->
                        if (startTime == null) {
                            CrashFiles.logIfFailed(
                                runCatching {
                                    mi_2.d(dir)?.let { TerminationUtils.renameFile(it, "trace-mig.txt") }
                                    CrashFiles.log("BG ANRs-> Session ${dir.name} marked as migrated (no start time available)")
                                },
                                "BG ANRs-> Couldn't mark timeless session as migrated",
                            )
                        }
                    }
                    .filterNot(NoStartTimeFilter)
                    .sortedWith(SessionComparator())
                    .onEach { (dir, startTime) ->
                        CrashFiles.log("BG ANRs-> session ${dir.name} started at $startTime")
                    }
                    .onEach { (dir, startTime) ->
                        migrator.migrateSessionIfNeeded(context, dir, startTime, until)
                    }
                    .onEach { (_, startTime) ->
                        until = startTime ?: until
                    }
                    .mapNotNull { (dir, startTime) ->
                        migrator.toIncident(context, dir, startTime)
                    }
                    .toList()

                MigrationResult(migratedIncidents, sessionDirs.map { it.name })
            },
            MigrationResult(emptyList(), sessionDirs.map { it.name }),
            "Failed to migrate Background ANRs",
            false,
        )

        CrashFiles.log("BG ANRs-> migration result $result")
        // Runs even when migration failed, because that failure is caught into the fallback
        // result.
        ServiceLocator.getSecondaryStore().finishTask(3)

        for (anr in result.incidents) {
            ServiceLocator.getReporter().saveIncident(anr.stackTrace, anr.reportData.content, anr.type)
        }

        // Sessions that produced no background ANR are reported without one.
        val migratedSessionIds = result.incidents.map { it.stackTrace }.toSet()
        for (sessionId in result.oldId - migratedSessionIds) {
            ServiceLocator.getReporter().saveIncident(sessionId, null, Incident.Type.BG_ANR)
        }

        // Verbose logging is chosen only when at least one incident was migrated.
        val logLevel = when {
            result.incidents.isNotEmpty() -> Levels.VERBOSE
            else -> Levels.BASIC
        }

        Logger.setLevel(logLevel)

        if (bgAnrEnabled) {
            Tracker.getInstance().flush()
        }

        return result
    }

    private fun syncEnabledState(action: BgAnrPlugin) {
        // Acts only on a transition, so repeated events with an unchanged flag return here and
        // migration runs once per switch to enabled.
        if (BgAnrServiceLocator.backgroundAnrFeature().isEnabled() == action.bgAnrEnabled) return

        if (BgAnrServiceLocator.backgroundAnrFeature().isEnabled()) {
            action.bgAnrEnabled = true
            CrashFiles.log("BG ANRs-> enabled")

            SdkHelper.getAppCore()?.let { session ->
                ServiceLocator.getReporter().markReported(session.id, Incident.Type.BG_ANR)
            }

            // Task 3 is scheduled in the primary store before migration and started in the
            // secondary store after it. migrateSessions finishes it in the secondary store in
            // between.
            ServiceLocator.getPrimaryStore().schedule(3, Priority.current())

            // When d_2.b() yields null, migration is skipped, but the flag stays true. It is then
            // not retried until the feature is disabled and enabled again.
            d_2.b()?.let { context ->
                action.migrateSessions(context)
            }

            ServiceLocator.getSecondaryStore().startTask(3)
        } else {
            action.bgAnrEnabled = false
            CrashFiles.log("BG ANRs-> disabled")

            // When the feature turns off, the current session is saved with no incident, stored
            // directories are cleaned up and task 3 is cancelled.
            SdkHelper.getAppCore()?.let { session ->
                ServiceLocator.getReporter().saveIncident(session.id, null, Incident.Type.BG_ANR)
            }

            ServiceLocator.getPrimaryStore().update(3, 1)
            BgAnrServiceLocator.storageDirectoriesLazy.value.cleanUp()
            ServiceLocator.getSecondaryStore().cancelTask(3)

            if (!BgAnrServiceLocator.backgroundAnrFeature().isAvailable()) {
                ej_2.p("IBG-CR", "Background ANR wasn't enabled as the feature seems to be disabled for your Instabug company account. Please contact support for more information.")
            }
        }
    }
}
