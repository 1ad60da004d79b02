/*
 * Builds a snapshot of the stored sessions, stamped with the given time, and writes it as one row
 * into session_experiment_table. When the experiment configuration is disabled, no snapshot is
 * built and only a log line is written. The row is written by an InsertOrReplaceTask handed to an
 * executor from PoolProvider. Any exception thrown while building or running that insert is
 * reported as a non-fatal and logged rather than propagated to the caller.
 */
package session2

import com.google.android.gms.internal.firebase_auth_api.ej_2
import com.instabug.library.util.threading.PoolProvider
import app.timing.SessionExperiments
import database.InsertOrReplaceTask
import nl.SessionRepository
import app.surveys.toContentValues
import crashes.NonFatals
import pn.ExperimentsManager
import app.registry.ExperimentConfigurations
import rn.ConfigHolder

class ExperimentsSaveTask(private val sessionExperimentsTimeStamp: Long) : Runnable {
    override fun run() {
        val configLazy = ConfigHolder.configLazy
        val instance = ExperimentConfigurations
        var experiment: SessionExperiments? = null

        if (instance.isEnabled) {
            val maxExperimentsCount = instance.maxExperiments()
            // A null session list is treated as empty, so the snapshot can hold zero sessions.
            val listOfSessions = SessionRepository.getInstance().sessions ?: listOf()

            // Only the newest entries are kept; the number of dropped ones is recorded
            val shouldTrim = listOfSessions.size > maxExperimentsCount
            // Example: with 12 sessions and a maximum of 10, the last 10 are kept and 2 is
            // recorded as dropped; with 8 sessions, all 8 are kept and 0 is recorded.
            experiment = SessionExperiments(
                sessionExperimentsTimeStamp,
                if (shouldTrim)
                    listOfSessions.takeLast(maxExperimentsCount)
                else
                    listOfSessions ?: emptyList(),
                if (shouldTrim)
                    (listOfSessions?.size ?: 0) - maxExperimentsCount
                else
                    0
            )
        }

        if (experiment == null) {
            ej_2.f(
                "IBG-Core",
                "experiments weren't saved as Experiments seems to be disabled for your Instabug company account. Please contact support for more information."
            )
            return
        }

        val experimentsManager = SessionExperimentsHolder.experimentsManager.value
        experimentsManager.javaClass

        val databaseManager = ExperimentsManager.databaseManager.value

        runCatching {
            databaseManager.javaClass

            val insertCommand = InsertOrReplaceTask(
                databaseManager,
                "session_experiment_table",
                experiment.toContentValues()
            )

            val executor = PoolProvider.b()

            executor.a<Long>(insertCommand) ?: -1L
        }.onFailure {
            NonFatals.report(0, "something went wrong while inserting experiments${it.message ?: ""}", it)
            ej_2.h("IBG-Core", "something went wrong while inserting experiments${it.message ?: ""}", it)
        }.exceptionOrNull()

    }
}
