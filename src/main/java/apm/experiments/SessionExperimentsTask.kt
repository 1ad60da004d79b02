/*
 * Returns the cached experiments of one session and turns an empty list into null, so an empty
 * result and a missing result both come back as null.
 */
package apm.experiments

import app.safe.ResultTask

internal class SessionExperimentsTask(
    private val manager: ExperimentsRepository,
    private val sessionId: String
) : ResultTask<List<ExperimentInfo>?> {

    override fun run(): List<ExperimentInfo>? {
        val experiments = manager.experimentsCache.getExperiments(sessionId)
        return experiments.ifEmpty { null }
    }
}
