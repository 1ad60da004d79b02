/*
 * Clears the cached experiments, then commits the latest session metadata to the database.
 */
package apm.experiments

internal class ClearExperimentsTask(private val manager: ExperimentsRepository) : Runnable {

    override fun run() {
        manager.experimentsCache.clearExperiments()
        manager.metaDataCache.commitLatestToDB()
    }
}
